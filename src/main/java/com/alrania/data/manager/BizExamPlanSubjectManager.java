package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizExamPlanSubject;

/**
 * <p>
 * 考试计划科目关联 服务类
 * </p>
 *
 */
public interface BizExamPlanSubjectManager extends BaseManager<BizExamPlanSubject> {

}
