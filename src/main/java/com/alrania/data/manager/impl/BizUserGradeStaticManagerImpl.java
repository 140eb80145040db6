package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizUserGradeStaticDao;
import com.alrania.data.manager.BizUserGradeStaticManager;
import com.alrania.data.model.BizUserGradeStatic;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 人员考核成绩汇总 服务实现类
 * </p>
 *
 */
@Service
public class BizUserGradeStaticManagerImpl extends BaseManagerImpl<BizUserGradeStaticDao, BizUserGradeStatic> implements BizUserGradeStaticManager {

}
