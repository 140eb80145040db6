/*
 * Stores the training consumption index rows and builds the index-type pie chart. The mapper sums
 * quantities per type, and each type code gets its label from dictionary type zb_type.
 */
package com.alrania.data.manager.impl;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.util.DictionaryUtils;
import com.alrania.data.dao.BizExamIndexDataDao;
import com.alrania.data.manager.BizExamIndexDataManager;
import com.alrania.data.model.BizExamIndexData;
import com.alrania.data.vo.TrainReqVo;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 训练消耗指标数据 服务实现类
 *
 */
@Service
public class BizExamIndexDataManagerImpl extends BaseManagerImpl<BizExamIndexDataDao, BizExamIndexData> implements BizExamIndexDataManager {

    /**
     * Rollback on any Exception makes the batch all or nothing.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveList(List<BizExamIndexData> list) {
        saveBatch(list);
    }

    /**
     * 指标类型饼图：每个类型一行（code、name、value = 数量合计）
     */
    @Override
    public List<JSONObject> indexDataPancake(TrainReqVo trainReqVo) {
        // One JSON object per index type, with its code and the summed quantity as the value.
        List<JSONObject> list = baseMapper.indexDataPancake(trainReqVo);
        list.forEach(data -> {
            String code = data.getString("code");
            // Uses the zb_type dictionary label for the code, or the code itself when no
            // dictionary item matches. Each row costs its own dictionary queries.
            data.put("name", null != DictionaryUtils.findByDictValue("zb_type", code) ? DictionaryUtils.findByDictValue("zb_type", code).getName() : code);
        });
        return list;
    }
}
