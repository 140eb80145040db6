/*
 * Stores imported equipment operation rows. The batch save below is its only addition to the
 * behavior inherited from BaseManagerImpl.
 */
package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizEquipmentOperationDataDao;
import com.alrania.data.manager.BizEquipmentOperationDataManager;
import com.alrania.data.model.BizEquipmentOperationData;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 装备运行数据 服务实现类
 *
 */
@Service
public class BizEquipmentOperationDataManagerImpl extends BaseManagerImpl<BizEquipmentOperationDataDao, BizEquipmentOperationData> implements BizEquipmentOperationDataManager {

    /**
     * Runs inside one transaction rolled back on any Exception, so the rows already inserted are
     * undone if a later one fails.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveList(List<BizEquipmentOperationData> list) {
        saveBatch(list);
    }
}
