/*
 * Service interface for BizExamSpaceData with a batch saveList and two JSONObject-returning
 * queries.
 */
package com.alrania.data.manager;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizExamSpaceData;
import com.alrania.data.vo.TrainReqVo;

import java.util.List;

/**
 * <p>
 * 训练保障数据 服务类
 * </p>
 *
 */
public interface BizExamSpaceDataManager extends BaseManager<BizExamSpaceData> {

    void saveList(List<BizExamSpaceData> list);

    /**
     * Takes no arguments and returns a single JSONObject rather than a list.
     */
    JSONObject trainSafeguard();

    List<JSONObject> spacePancake(TrainReqVo trainReqVo);
}
