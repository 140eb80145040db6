/*
 * Binds BaseManager to ExamPaperSetting and adds no methods of its own.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamPaperSetting;

public interface ExamPaperSettingManager extends BaseManager<ExamPaperSetting> {

}
