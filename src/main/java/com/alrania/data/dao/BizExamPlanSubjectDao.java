package com.alrania.data.dao;

import com.alrania.data.model.BizExamPlanSubject;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 计划对应的科目表 Mapper 接口
 * </p>
 *
 */
public interface BizExamPlanSubjectDao extends BaseMapper<BizExamPlanSubject> {

}
