/*
 * Mapper for BizExamPlan rows: BaseMapper gives CRUD, three queries return untyped JSONObject
 * rows, and three return pages of plans filtered by a caller-built wrapper.
 */
package com.alrania.data.dao;

import com.alibaba.fastjson.JSONObject;
import com.alrania.data.model.BizExamPlan;
import com.alrania.data.vo.TrainReqVo;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 训练计划表 Mapper 接口
 * </p>
 *
 */
public interface BizExamPlanDao extends BaseMapper<BizExamPlan> {

	/**
	 * The only filter is a single user id, bound as userId.
	 */
	List<JSONObject> planStatistical(@Param("userId") String userId);
	/**
	 * Filters are read from the request object bound as vo.
	 */
	List<JSONObject> trainPlanStylolitic(@Param("vo")TrainReqVo vo);
	List<JSONObject> orgYearTrainPlan(@Param("vo")TrainReqVo vo);
	/**
	 * Each of the three paged queries takes the page first and its conditions bound as ew.
	 */
	IPage<BizExamPlan> myTrainPlan(IPage<BizExamPlan> page, @Param("ew") Wrapper<BizExamPlan> queryWrapper);
	IPage<BizExamPlan> monthPlanStatistical(IPage<BizExamPlan> page, @Param("ew") Wrapper<BizExamPlan> queryWrapper);
	IPage<BizExamPlan> findByPage(IPage<BizExamPlan> page, @Param("ew") Wrapper<BizExamPlan> queryWrapper);
}
