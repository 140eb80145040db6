/*
 * Service interface for BizSubExamData adding a batch saveData and a single-record createInfo.
 */
package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizSubExamData;

import java.util.List;

/**
 * <p>
 * 分考目数据 服务类
 * </p>
 *
 */
public interface BizSubExamDataManager extends BaseManager<BizSubExamData> {

    void saveData(List<BizSubExamData> list);

    /**
     * Returns a boolean for one record, while saveData returns nothing.
     */
    boolean createInfo(BizSubExamData bizSubExamData);
}
