/*
 * Adds createOrgEvaluation, a call with no arguments that AsyncOrgJob runs on each scheduled
 * execution.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamOrgEvaluation;

public interface ExamOrgEvaluationManager extends BaseManager<ExamOrgEvaluation> {

    void createOrgEvaluation();
}
