/*
 * Moves an exam task through its states: creation stores it as not released, editing is refused
 * once it has left that state, and startTask moves it to the in-test state only inside its planned
 * time window. Blank ids and missing tasks throw IllegalArgumentException from the asserts; state
 * and time violations throw RuntimeException; either rolls the transaction back.
 */
package com.alrania.examine.manager.impl;

import com.alrania.base.enums.PaperStatusEnum;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.util.time.DateUtil;
import com.alrania.examine.dao.ExamPaperTaskDao;
import com.alrania.examine.manager.ExamPaperTaskManager;
import com.alrania.examine.model.ExamPaperTask;

import java.time.LocalDateTime;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * <p>
 * 考试任务 服务实现类
 * </p>
 */
@Service
public class ExamPaperTaskManagerImpl extends BaseManagerImpl<ExamPaperTaskDao, ExamPaperTask> implements ExamPaperTaskManager {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String createTask(ExamPaperTask task) {
        // Any status sent in the request is overwritten.
        task.setStatus(PaperStatusEnum.notRelease.getType());
        baseMapper.insert(task);
        return task.getId();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String updateTask(ExamPaperTask task) {
        ExamPaperTask examPaperTask = baseMapper.selectById(task.getId());
        Assert.notNull(examPaperTask, "考试任务不存在");
        if (!PaperStatusEnum.notRelease.getType().equals(examPaperTask.getStatus())) {
            throw new RuntimeException("任务已发布，不能进行编辑");
        }
        baseMapper.updateById(task);
        return task.getId();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void startTask(String id) {
        Assert.hasText(id, "请选择要发布的考试任务");
        ExamPaperTask examPaperTask = baseMapper.selectById(id);
        Assert.notNull(examPaperTask, "考试任务不存在");
        if (!PaperStatusEnum.notRelease.getType().equals(examPaperTask.getStatus())) {
            throw new RuntimeException("任务已发布，不能再次发布");
        }
        // Publishing needs isDateLittle(now, planStartTime) false and isDateLittle(now,
        // planEndTime) true; the status changes only after both checks pass.
        if (DateUtil.isDateLittle(LocalDateTime.now(), examPaperTask.getPlanStartTime())) {
            throw new RuntimeException("未到任务开始时间，不能进行发布！");
        }
        if (!DateUtil.isDateLittle(LocalDateTime.now(), examPaperTask.getPlanEndTime())) {
            throw new RuntimeException("任务结束时间已过，不能进行发布！");
        }
        examPaperTask.setStatus(PaperStatusEnum.inTets.getType());
        baseMapper.updateById(examPaperTask);
    }
}
