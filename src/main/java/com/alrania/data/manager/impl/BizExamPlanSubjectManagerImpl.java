package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizExamPlanSubjectDao;
import com.alrania.data.manager.BizExamPlanSubjectManager;
import com.alrania.data.model.BizExamPlanSubject;

import org.springframework.stereotype.Service;

/**
 * 考核计划科目 服务实现类
 *
 */
@Service
public class BizExamPlanSubjectManagerImpl extends BaseManagerImpl<BizExamPlanSubjectDao, BizExamPlanSubject> implements BizExamPlanSubjectManager {

}
