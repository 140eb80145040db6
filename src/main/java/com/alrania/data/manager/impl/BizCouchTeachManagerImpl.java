package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizCouchTeachDao;
import com.alrania.data.manager.BizCouchTeachManager;
import com.alrania.data.model.BizCouchTeach;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 训练教案 服务实现类
 * </p>
 *
 */
@Service
public class BizCouchTeachManagerImpl extends BaseManagerImpl<BizCouchTeachDao, BizCouchTeach> implements BizCouchTeachManager {

}
