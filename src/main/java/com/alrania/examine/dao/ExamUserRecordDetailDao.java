package com.alrania.examine.dao;

import com.alrania.examine.model.ExamUserRecordDetail;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 考试记录明细 Mapper 接口
 * </p>
 *
 */
public interface ExamUserRecordDetailDao extends BaseMapper<ExamUserRecordDetail> {

}
