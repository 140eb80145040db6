package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamUserEvaluationDetailTyDao;
import com.alrania.examine.manager.ExamUserEvaluationDetailTyManager;
import com.alrania.examine.model.ExamUserEvaluationDetailTy;

import org.springframework.stereotype.Service;

/**
 * 人员评价详情管理 业务实现类
 *
 */
@Service
public class ExamUserEvaluationDetailTyManagerImpl extends BaseManagerImpl<ExamUserEvaluationDetailTyDao, ExamUserEvaluationDetailTy> implements ExamUserEvaluationDetailTyManager {

}
