package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizUserWorkDetailDao;
import com.alrania.data.manager.BizUserWorkDetailManager;
import com.alrania.data.model.BizUserWorkDetail;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 人员考核工作明细，每次考核的记录 服务实现类
 * </p>
 *
 */
@Service
public class BizUserWorkDetailManagerImpl extends BaseManagerImpl<BizUserWorkDetailDao, BizUserWorkDetail> implements BizUserWorkDetailManager {

}
