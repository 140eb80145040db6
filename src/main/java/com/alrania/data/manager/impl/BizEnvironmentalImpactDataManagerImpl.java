/*
 * Saves imported environmental-impact data records. Apart from the batch save below, all its
 * behavior comes from BaseManagerImpl.
 */
package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizEnvironmentalImpactDataDao;
import com.alrania.data.manager.BizEnvironmentalImpactDataManager;
import com.alrania.data.model.BizEnvironmentalImpactData;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 环境影响数据 服务实现类
 *
 */
@Service
public class BizEnvironmentalImpactDataManagerImpl extends BaseManagerImpl<BizEnvironmentalImpactDataDao, BizEnvironmentalImpactData> implements BizEnvironmentalImpactDataManager {

    /**
     * The batch runs in one transaction that rolls back on any Exception, checked or unchecked, so
     * an import is all or nothing.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveList(List<BizEnvironmentalImpactData> list) {
        saveBatch(list);
    }
}
