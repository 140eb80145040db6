/*
 * Mapper for BizExamGeneralPlan rows, adding one paged query to the CRUD methods that BaseMapper
 * supplies.
 */
package com.alrania.data.dao;

import com.alrania.data.model.BizExamGeneralPlan;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 训练总方案表 Mapper 接口
 * </p>
 *
 */
public interface BizExamGeneralPlanDao extends BaseMapper<BizExamGeneralPlan> {
    /**
     * Conditions bind under ew, the name MyBatis-Plus uses for a query wrapper; paging follows the
     * IPage passed first.
     */
    IPage<BizExamGeneralPlan> findByPage(IPage<BizExamGeneralPlan> page, @Param("ew") Wrapper<BizExamGeneralPlan> queryWrapper);
}
