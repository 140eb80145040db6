/*
 * Persists training equipment usage details, and its one override passes the record straight to
 * the base save, with no fields filled or checked first, and returns whether the insert succeeded.
 */
package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizTrainEquipmentDetailDao;
import com.alrania.data.manager.BizTrainEquipmentDetailManager;
import com.alrania.data.model.BizTrainEquipmentDetail;

import org.springframework.stereotype.Service;

/**
 * 训练器材使用明细 服务实现类
 *
 */
@Service
public class BizTrainEquipmentDetailManagerImpl extends BaseManagerImpl<BizTrainEquipmentDetailDao, BizTrainEquipmentDetail> implements BizTrainEquipmentDetailManager {

    @Override
    public boolean saveInfo(BizTrainEquipmentDetail bizTrainEquipmentDetail) {
        return save(bizTrainEquipmentDetail);
    }
}
