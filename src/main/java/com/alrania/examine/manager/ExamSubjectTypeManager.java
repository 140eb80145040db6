/*
 * Adds getTree, which takes an ExamSubjectType filter and returns nodes of that same type.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamSubjectType;

import java.util.List;

/**
 * 科目类型 处理接口
 *
 */
public interface ExamSubjectTypeManager extends BaseManager<ExamSubjectType> {

    List<ExamSubjectType> getTree(ExamSubjectType type);
}
