package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamPaperInfoDao;
import com.alrania.examine.manager.ExamPaperInfoManager;
import com.alrania.examine.model.ExamPaperInfo;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 试卷信息 服务实现类
 * </p>
 */
@Service
public class ExamPaperInfoManagerImpl extends BaseManagerImpl<ExamPaperInfoDao, ExamPaperInfo> implements ExamPaperInfoManager {

}
