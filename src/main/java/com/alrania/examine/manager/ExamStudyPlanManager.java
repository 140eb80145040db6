package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamStudyPlan;

/**
 * 学习计划 处理接口
 *
 */
public interface ExamStudyPlanManager extends BaseManager<ExamStudyPlan> {

}
