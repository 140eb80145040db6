package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamQuestionsOption;

/**
 * 考试试题选项表 处理接口
 *
 */
public interface ExamQuestionsOptionManager extends BaseManager<ExamQuestionsOption> {

}
