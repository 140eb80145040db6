package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizUserAchieveDetailDao;
import com.alrania.data.manager.BizUserAchieveDetailManager;
import com.alrania.data.model.BizUserAchieveDetail;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 人员考核成绩明细，每次考核的记录 服务实现类
 * </p>
 *
 */
@Service
public class BizUserAchieveDetailManagerImpl extends BaseManagerImpl<BizUserAchieveDetailDao, BizUserAchieveDetail> implements BizUserAchieveDetailManager {

}
