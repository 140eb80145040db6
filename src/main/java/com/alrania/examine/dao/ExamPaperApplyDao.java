package com.alrania.examine.dao;

import com.alrania.examine.model.ExamPaperApply;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 各层级申请信息 Mapper 接口
 * </p>
 *
 */
public interface ExamPaperApplyDao extends BaseMapper<ExamPaperApply> {

}
