/*
 * Service interface for BizTrainEquipmentData with a batch saveList and a TrainReqVo-driven query.
 */
package com.alrania.data.manager;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizTrainEquipmentData;
import com.alrania.data.vo.TrainReqVo;

import java.util.List;

/**
 * <p>
 * 模拟训练数据 服务类
 * </p>
 *
 */
public interface BizTrainEquipmentDataManager extends BaseManager<BizTrainEquipmentData> {

    void saveList(List<BizTrainEquipmentData> list);

    /**
     * Returns JSONObject rows instead of BizTrainEquipmentData entities.
     */
    List<JSONObject> trainEquipmentPancake(TrainReqVo trainReqVo);
}
