/*
 * Binds BaseManager to ExamFile and adds no methods of its own.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamFile;

public interface ExamFileManager extends BaseManager<ExamFile> {

}
