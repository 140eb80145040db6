package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamTask;

/**
 * 任务 处理接口
 *
 */
public interface ExamTaskManager extends BaseManager<ExamTask> {

}
