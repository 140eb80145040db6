package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamQuestionsOptionDao;
import com.alrania.examine.manager.ExamQuestionsOptionManager;
import com.alrania.examine.model.ExamQuestionsOption;

import org.springframework.stereotype.Service;

/**
 * 题目选项管理实现类
 */
@Service
public class ExamQuestionsOptionManagerImpl extends BaseManagerImpl<ExamQuestionsOptionDao, ExamQuestionsOption> implements ExamQuestionsOptionManager {
}
