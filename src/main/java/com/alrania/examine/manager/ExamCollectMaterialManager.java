/*
 * Binds BaseManager to ExamCollectMaterial and adds no methods of its own.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamCollectMaterial;

public interface ExamCollectMaterialManager extends BaseManager<ExamCollectMaterial> {

}
