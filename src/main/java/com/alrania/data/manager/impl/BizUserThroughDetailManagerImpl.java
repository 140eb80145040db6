package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizUserThroughDetailDao;
import com.alrania.data.manager.BizUserThroughDetailManager;
import com.alrania.data.model.BizUserThroughDetail;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 人员考核疏通明细，每次考核的记录 服务实现类
 * </p>
 *
 */
@Service
public class BizUserThroughDetailManagerImpl extends BaseManagerImpl<BizUserThroughDetailDao, BizUserThroughDetail> implements BizUserThroughDetailManager {

}
