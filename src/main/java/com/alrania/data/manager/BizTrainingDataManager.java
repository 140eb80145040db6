/*
 * Service interface for BizTrainingData covering single-record save and update, batch saveList and
 * paged lookup.
 */
package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.data.model.BizTrainingData;

import java.util.List;

/**
 * <p>
 * 训练数据 服务类
 * </p>
 *
 */
public interface BizTrainingDataManager extends BaseManager<BizTrainingData> {

    boolean saveInfo(BizTrainingData bizTrainingData);

    boolean updateInfo(BizTrainingData bizTrainingData);

    void saveList(List<BizTrainingData> list);

    /**
     * Takes a typed QueryFilter and returns a PageList of BizTrainingData.
     */
    PageList<BizTrainingData> findByPage(QueryFilter<BizTrainingData> queryFilter);
}
