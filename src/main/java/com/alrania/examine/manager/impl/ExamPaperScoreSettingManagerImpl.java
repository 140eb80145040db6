package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamPaperQuestionSettingDao;
import com.alrania.examine.manager.ExamPaperScoreSettingManager;
import com.alrania.examine.model.ExamPaperQuestionSetting;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 试卷题目分值设置 服务实现类
 * </p>
 */
@Service
public class ExamPaperScoreSettingManagerImpl extends BaseManagerImpl<ExamPaperQuestionSettingDao, ExamPaperQuestionSetting> implements ExamPaperScoreSettingManager {

}
