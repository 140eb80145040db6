/*
 * Service interface for BizEquipmentBaseData with a batch saveList and a query method driven by
 * TrainReqVo.
 */
package com.alrania.data.manager;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizEquipmentBaseData;
import com.alrania.data.vo.TrainReqVo;

import java.util.List;

/**
 * <p>
 * 设备基础情况数据 服务类
 * </p>
 *
 */
public interface BizEquipmentBaseDataManager extends BaseManager<BizEquipmentBaseData> {

    void saveList(List<BizEquipmentBaseData> list);

    /**
     * Returns fastjson JSONObject rows rather than BizEquipmentBaseData entities, so callers read
     * results by key.
     */
    List<JSONObject> equipmentBasePancake(TrainReqVo trainReqVo);
}
