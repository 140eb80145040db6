package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizSubjectResourcesDao;
import com.alrania.data.manager.BizSubjectResourcesManager;
import com.alrania.data.model.BizSubjectResources;

import org.springframework.stereotype.Service;

/**
 * 科目的训练资源表 服务实现类
 *
 */
@Service
public class BizSubjectResourcesManagerImpl extends BaseManagerImpl<BizSubjectResourcesDao, BizSubjectResources> implements BizSubjectResourcesManager {

}
