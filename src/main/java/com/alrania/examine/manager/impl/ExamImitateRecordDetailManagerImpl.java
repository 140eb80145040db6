package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamImitateRecordDetailDao;
import com.alrania.examine.manager.ExamImitateRecordDetailManager;
import com.alrania.examine.model.ExamImitateRecordDetail;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 试卷答题记录 服务实现类
 * </p>
 */
@Service
public class ExamImitateRecordDetailManagerImpl extends BaseManagerImpl<ExamImitateRecordDetailDao, ExamImitateRecordDetail> implements ExamImitateRecordDetailManager {
}
