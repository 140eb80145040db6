/*
 * Stores the imported after-sales support demand rows. The only method it adds to BaseManagerImpl
 * is a batch save for them.
 */
package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizDemandDataDao;
import com.alrania.data.manager.BizDemandDataManager;
import com.alrania.data.model.BizDemandData;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 后装保障需求数据 服务实现类
 *
 */
@Service
public class BizDemandDataManagerImpl extends BaseManagerImpl<BizDemandDataDao, BizDemandData> implements BizDemandDataManager {

    /**
     * One transaction rolled back on any Exception, so a failed import leaves none of its rows
     * behind.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveList(List<BizDemandData> list) {
        saveBatch(list);
    }
}
