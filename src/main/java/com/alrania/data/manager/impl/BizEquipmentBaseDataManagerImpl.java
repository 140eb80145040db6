/*
 * Stores equipment base-resource rows and builds the equipment-status pie chart. The mapper groups
 * the rows by status, and each status code gets its label from dictionary type zbzt.
 */
package com.alrania.data.manager.impl;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.util.DictionaryUtils;
import com.alrania.data.dao.BizEquipmentBaseDataDao;
import com.alrania.data.manager.BizEquipmentBaseDataManager;
import com.alrania.data.model.BizEquipmentBaseData;
import com.alrania.data.vo.TrainReqVo;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 装备基础资源数据 服务实现类
 *
 */
@Service
public class BizEquipmentBaseDataManagerImpl extends BaseManagerImpl<BizEquipmentBaseDataDao, BizEquipmentBaseData> implements BizEquipmentBaseDataManager {

    /**
     * One transaction that rolls back on any Exception, so a failed batch keeps none of its rows.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveList(List<BizEquipmentBaseData> list) {
        saveBatch(list);
    }

    /**
     * 装备状态饼图：每个状态一行（code、name、value）
     */
    @Override
    public List<JSONObject> equipmentBasePancake(TrainReqVo trainReqVo) {
        // The mapper query returns one JSON object per status, carrying its code and count; the
        // name is added below.
        List<JSONObject> list = baseMapper.equipmentBasePancake(trainReqVo);
        list.forEach(data -> {
            String code = data.getString("code");
            // Uses the zbzt dictionary label when an item matches the code, and keeps the raw code
            // as the name otherwise. Each row runs its own dictionary queries, so a chart with 5
            // statuses runs at least 5 lookups.
            data.put("name", null != DictionaryUtils.findByDictValue("zbzt", code) ? DictionaryUtils.findByDictValue("zbzt", code).getName() : code);
        });
        return list;
    }
}
