/*
 * Binds BaseManager to ExamUserEvaluationDetailTy and adds no methods of its own.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamUserEvaluationDetailTy;

public interface ExamUserEvaluationDetailTyManager extends BaseManager<ExamUserEvaluationDetailTy> {

}
