/*
 * Stores command-and-control data rows. The only thing it adds to what BaseManagerImpl offers is a
 * batch save.
 */
package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizControlDataDao;
import com.alrania.data.manager.BizControlDataManager;
import com.alrania.data.model.BizControlData;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 指挥控制数据 服务实现类
 *
 */
@Service
public class BizControlDataManagerImpl extends BaseManagerImpl<BizControlDataDao, BizControlData> implements BizControlDataManager {

    /**
     * Runs in one transaction that rolls back on any Exception, so either every row in list is
     * saved or none is.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveList(List<BizControlData> list) {
        saveBatch(list);
    }
}
