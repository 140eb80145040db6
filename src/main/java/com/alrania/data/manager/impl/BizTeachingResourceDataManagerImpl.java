package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizTeachingResourceDataDao;
import com.alrania.data.manager.BizTeachingResourceDataManager;
import com.alrania.data.model.BizTeachingResourceData;

import org.springframework.stereotype.Service;

/**
 * 教学资源管理 服务实现类
 *
 */
@Service
public class BizTeachingResourceDataManagerImpl extends BaseManagerImpl<BizTeachingResourceDataDao, BizTeachingResourceData> implements BizTeachingResourceDataManager {

}
