/*
 * Binds BaseManager to ExamYearReport and adds no methods of its own.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamYearReport;

public interface ExamYearReportManager extends BaseManager<ExamYearReport> {

}
