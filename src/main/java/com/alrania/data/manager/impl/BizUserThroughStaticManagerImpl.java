package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizUserThroughStaticDao;
import com.alrania.data.manager.BizUserThroughStaticManager;
import com.alrania.data.model.BizUserThroughStatic;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 人员考核成绩汇总，每次考核的记录 服务实现类
 * </p>
 *
 */
@Service
public class BizUserThroughStaticManagerImpl extends BaseManagerImpl<BizUserThroughStaticDao, BizUserThroughStatic> implements BizUserThroughStaticManager {

}
