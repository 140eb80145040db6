package com.alrania.examine.dao;

import com.alrania.examine.model.ExamStudyPlan;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 学习计划 Mapper 接口
 * </p>
 *
 */
public interface ExamStudyPlanDao extends BaseMapper<ExamStudyPlan> {

}
