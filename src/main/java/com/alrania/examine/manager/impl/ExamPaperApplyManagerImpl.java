package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamPaperApplyDao;
import com.alrania.examine.manager.ExamPaperApplyManager;
import com.alrania.examine.model.ExamPaperApply;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 考试申请 服务实现类
 * </p>
 */
@Service
public class ExamPaperApplyManagerImpl extends BaseManagerImpl<ExamPaperApplyDao, ExamPaperApply> implements ExamPaperApplyManager {

}
