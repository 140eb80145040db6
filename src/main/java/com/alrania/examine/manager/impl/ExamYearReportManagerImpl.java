package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamYearReportDao;
import com.alrania.examine.manager.ExamYearReportManager;
import com.alrania.examine.model.ExamYearReport;

import org.springframework.stereotype.Service;

/**
 * 年度考核-年度报告管理 业务实现类
 *
 */
@Service
public class ExamYearReportManagerImpl extends BaseManagerImpl<ExamYearReportDao, ExamYearReport> implements ExamYearReportManager {
}
