/*
 * Adds task create and update, each returning a String, and startTask, which takes only an id.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamPaperTask;

/**
 * 考试任务表 处理接口
 *
 */
public interface ExamPaperTaskManager extends BaseManager<ExamPaperTask> {

    String createTask(ExamPaperTask task);

    String updateTask(ExamPaperTask task);

    void startTask(String id);
}
