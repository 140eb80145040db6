package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizUserAchieveStaticDao;
import com.alrania.data.manager.BizUserAchieveStaticManager;
import com.alrania.data.model.BizUserAchieveStatic;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 人员考核成绩汇总，每次考核的记录 服务实现类
 * </p>
 *
 */
@Service
public class BizUserAchieveStaticManagerImpl extends BaseManagerImpl<BizUserAchieveStaticDao, BizUserAchieveStatic> implements BizUserAchieveStaticManager {

}
