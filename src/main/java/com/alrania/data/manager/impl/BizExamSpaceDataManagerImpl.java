/*
 * Handles training-site records and the training-support dashboard. It offers a batch save for
 * imports and a summary that counts the rows in four tables through their DAOs. It also builds a
 * site-type pie chart whose codes are labeled from dictionary type cdlx.
 */
package com.alrania.data.manager.impl;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.util.DictionaryUtils;
import com.alrania.data.dao.BizEquipmentBaseDataDao;
import com.alrania.data.dao.BizExamIndexDataDao;
import com.alrania.data.dao.BizExamSpaceDataDao;
import com.alrania.data.dao.BizTrainEquipmentDataDao;
import com.alrania.data.manager.BizExamSpaceDataManager;
import com.alrania.data.model.BizExamSpaceData;
import com.alrania.data.vo.TrainReqVo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 训练场地数据 服务实现类
 *
 */
@Service
public class BizExamSpaceDataManagerImpl extends BaseManagerImpl<BizExamSpaceDataDao, BizExamSpaceData> implements BizExamSpaceDataManager {

    /**
     * Index, training-equipment and equipment-base DAOs, each used here only to count all rows in
     * its table.
     */
    @Resource
    private BizExamIndexDataDao bizExamIndexDataDao;

    @Resource
    private BizTrainEquipmentDataDao bizTrainEquipmentDataDao;

    @Resource
    private BizEquipmentBaseDataDao bizEquipmentBaseDataDao;

    /**
     * One transaction that rolls back on any Exception, so the import is saved in full or not at
     * all.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveList(List<BizExamSpaceData> list) {
        saveBatch(list);
    }

    /**
     * 训练保障汇总：场地、消耗指标、训练器材、装备基础资源的条数
     */
    @Override
    public JSONObject trainSafeguard() {
        JSONObject result = new JSONObject();
        // count() counts this manager's own site table. selectCount(null) counts every row of its
        // table with no condition. The result looks like {"spaceNum":12,"indexNum":30,...}, each
        // value a row count.
        result.put("spaceNum", count());
        result.put("indexNum", bizExamIndexDataDao.selectCount(null));
        result.put("trainEquipmentNum", bizTrainEquipmentDataDao.selectCount(null));
        result.put("equipmentBaseNum", bizEquipmentBaseDataDao.selectCount(null));
        return result;
    }

    /**
     * 场地类型饼图：每个类型一行（code、name、value = 场地数）
     */
    @Override
    public List<JSONObject> spacePancake(TrainReqVo trainReqVo) {
        // The mapper returns one JSON object per site type, with its code and the number of sites.
        List<JSONObject> list = baseMapper.spacePancake(trainReqVo);
        list.forEach(data -> {
            String code = data.getString("code");
            // Uses the cdlx dictionary label when an item matches the code, and keeps the raw code
            // otherwise. Each row runs its own dictionary queries.
            data.put("name", null != DictionaryUtils.findByDictValue("cdlx", code) ? DictionaryUtils.findByDictValue("cdlx", code).getName() : code);
        });
        return list;
    }
}
