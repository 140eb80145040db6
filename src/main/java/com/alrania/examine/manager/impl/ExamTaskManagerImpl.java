package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamTaskDao;
import com.alrania.examine.manager.ExamTaskManager;
import com.alrania.examine.model.ExamTask;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * 考核任务管理 业务实现类
 *
 */
@Slf4j
@Service
public class ExamTaskManagerImpl extends BaseManagerImpl<ExamTaskDao, ExamTask> implements ExamTaskManager {

}
