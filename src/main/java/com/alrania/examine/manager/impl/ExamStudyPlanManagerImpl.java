package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamStudyPlanDao;
import com.alrania.examine.manager.ExamStudyPlanManager;
import com.alrania.examine.model.ExamStudyPlan;

import org.springframework.stereotype.Service;

/**
 * 学习计划管理 业务实现类
 *
 */
@Service
public class ExamStudyPlanManagerImpl extends BaseManagerImpl<ExamStudyPlanDao, ExamStudyPlan> implements ExamStudyPlanManager {

}
