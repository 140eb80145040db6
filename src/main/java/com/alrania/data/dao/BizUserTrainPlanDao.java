package com.alrania.data.dao;

import com.alrania.data.model.BizUserTrainPlan;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 用户训练计划表 Mapper 接口
 * </p>
 *
 */
public interface BizUserTrainPlanDao extends BaseMapper<BizUserTrainPlan> {

}
