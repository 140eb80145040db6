/*
 * Binds BaseManager to ExamImitateRecordDetail and adds no methods of its own.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamImitateRecordDetail;

public interface ExamImitateRecordDetailManager extends BaseManager<ExamImitateRecordDetail> {

}
