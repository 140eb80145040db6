/*
 * Binds BaseManager to ExamUserRecordDetail and adds no methods of its own.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamUserRecordDetail;

public interface ExamUserRecordDetailManager extends BaseManager<ExamUserRecordDetail> {

}
