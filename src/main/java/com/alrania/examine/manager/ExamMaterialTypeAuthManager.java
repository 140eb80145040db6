/*
 * Stores and reads ExamMaterialAuth data, passing it in and out wrapped in an ExamMaterialVo that
 * is looked up by type id.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamMaterialAuth;
import com.alrania.examine.vo.ExamMaterialVo;

public interface ExamMaterialTypeAuthManager extends BaseManager<ExamMaterialAuth> {

    void saveAuth(ExamMaterialVo auth);

    ExamMaterialVo findByTypeId(String typeId);
}
