/*
 * Service interface for BizDemandData, adding a void batch saveList to the generic BaseManager
 * contract.
 */
package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizDemandData;

import java.util.List;

/**
 * <p>
 * 培训需求数据表 服务类
 * </p>
 *
 */
public interface BizDemandDataManager extends BaseManager<BizDemandData> {

    void saveList(List<BizDemandData> list);
}
