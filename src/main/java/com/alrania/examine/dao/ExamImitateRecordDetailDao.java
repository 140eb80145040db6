package com.alrania.examine.dao;

import com.alrania.examine.model.ExamImitateRecordDetail;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 模拟试题从记录 Mapper 接口
 * </p>
 *
 */
public interface ExamImitateRecordDetailDao extends BaseMapper<ExamImitateRecordDetail> {

}
