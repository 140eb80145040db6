/*
 * Service interface for BizExamIndexData with a batch saveList and a TrainReqVo-driven query.
 */
package com.alrania.data.manager;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizExamIndexData;
import com.alrania.data.vo.TrainReqVo;

import java.util.List;

/**
 * <p>
 * 考试指标数据 服务类
 * </p>
 *
 */
public interface BizExamIndexDataManager extends BaseManager<BizExamIndexData> {

    void saveList(List<BizExamIndexData> list);

    /**
     * Yields JSONObject rows keyed by name instead of typed entities.
     */
    List<JSONObject> indexDataPancake(TrainReqVo trainReqVo);
}
