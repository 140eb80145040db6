package com.alrania.examine.dao;

import com.alrania.examine.model.ExamYearReport;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 年度上报 Mapper 接口
 * </p>
 *
 */
public interface ExamYearReportDao extends BaseMapper<ExamYearReport> {

}
