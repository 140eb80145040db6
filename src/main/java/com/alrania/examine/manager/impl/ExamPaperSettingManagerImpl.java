package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamPaperSettingDao;
import com.alrania.examine.manager.ExamPaperSettingManager;
import com.alrania.examine.model.ExamPaperSetting;

import org.springframework.stereotype.Service;

/**
* 试卷的基本设置<p>
 *  业务实现类
 * </p>
 */
@Service
public class ExamPaperSettingManagerImpl extends BaseManagerImpl<ExamPaperSettingDao, ExamPaperSetting> implements ExamPaperSettingManager {

}
