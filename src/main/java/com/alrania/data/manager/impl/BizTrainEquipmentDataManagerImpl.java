/*
 * Stores training equipment records in bulk and builds the equipment-type pie chart, whose rows
 * come from a mapper query and are given a display name from the qclx dictionary.
 */
package com.alrania.data.manager.impl;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.util.DictionaryUtils;
import com.alrania.data.dao.BizTrainEquipmentDataDao;
import com.alrania.data.manager.BizTrainEquipmentDataManager;
import com.alrania.data.model.BizTrainEquipmentData;
import com.alrania.data.vo.TrainReqVo;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 训练器材数据 服务实现类
 *
 */
@Service
public class BizTrainEquipmentDataManagerImpl extends BaseManagerImpl<BizTrainEquipmentDataDao, BizTrainEquipmentData> implements BizTrainEquipmentDataManager {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveList(List<BizTrainEquipmentData> list) {
        saveBatch(list);
    }

    /**
     * 器材类型饼图：每个类型一行（code、name、value = 总数合计）
     */
    @Override
    public List<JSONObject> trainEquipmentPancake(TrainReqVo trainReqVo) {
        List<JSONObject> list = baseMapper.trainEquipmentPancake(trainReqVo);
        list.forEach(data -> {
            String code = data.getString("code");
            // A code with a dictionary entry shows that entry's name, and a code without one keeps
            // the raw code as its name; for a matched code the lookup runs twice.
            data.put("name", null != DictionaryUtils.findByDictValue("qclx", code) ? DictionaryUtils.findByDictValue("qclx", code).getName() : code);
        });
        return list;
    }
}
