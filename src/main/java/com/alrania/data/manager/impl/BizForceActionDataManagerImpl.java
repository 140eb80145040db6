/*
 * Persists force action records through the shared base manager and adds one batch save that runs
 * in a single transaction.
 */
package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizForceActionDataDao;
import com.alrania.data.manager.BizForceActionDataManager;
import com.alrania.data.model.BizForceActionData;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 部队行动数据 服务实现类
 *
 */
@Service
public class BizForceActionDataManagerImpl extends BaseManagerImpl<BizForceActionDataDao, BizForceActionData> implements BizForceActionDataManager {

    /**
     * Any exception, checked or not, rolls back the whole batch, so a failing row leaves none of
     * the list stored.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveList(List<BizForceActionData> list) {
        saveBatch(list);
    }
}
