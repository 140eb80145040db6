/*
 * Binds BaseManager to the ExamPaperQuestionSetting model and adds no methods.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamPaperQuestionSetting;

public interface ExamPaperScoreSettingManager extends BaseManager<ExamPaperQuestionSetting> {

}
