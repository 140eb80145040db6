package com.alrania.examine.dao;

import com.alrania.examine.model.ExamUserEvaluationDetailTy;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 通用评价明细 Mapper 接口
 * </p>
 *
 */
public interface ExamUserEvaluationDetailTyDao extends BaseMapper<ExamUserEvaluationDetailTy> {

}
