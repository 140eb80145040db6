/*
 * Extends BaseManager for ExamMaterialInfo. createInfo and updateInfo return a String rather than
 * a boolean, and reads come as a paged query, a fetch by id and viewFile, which also yields a
 * whole ExamMaterialInfo.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.examine.model.ExamMaterialInfo;

public interface ExamMaterialInfoManager extends BaseManager<ExamMaterialInfo> {

    String createInfo(ExamMaterialInfo materialInfo);

    String updateInfo(ExamMaterialInfo materialInfo);

    PageList<ExamMaterialInfo> findByPage(QueryFilter<ExamMaterialInfo> queryFilter);

    ExamMaterialInfo findById(String id);

    ExamMaterialInfo viewFile(String id);
}
