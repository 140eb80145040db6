package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamUserRecordDetailDao;
import com.alrania.examine.manager.ExamUserRecordDetailManager;
import com.alrania.examine.model.ExamUserRecordDetail;

import org.springframework.stereotype.Service;

/**
 * 考试结果记录详情管理
 */
@Service
public class ExamUserRecordDetailManagerImpl extends BaseManagerImpl<ExamUserRecordDetailDao, ExamUserRecordDetail> implements ExamUserRecordDetailManager {
}
