/*
 * Service interface for BizEnvironmentalImpactData that extends BaseManager with a single void
 * saveList taking a list.
 */
package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizEnvironmentalImpactData;

import java.util.List;

/**
 * <p>
 * 环境影响数据 服务类
 * </p>
 *
 */
public interface BizEnvironmentalImpactDataManager extends BaseManager<BizEnvironmentalImpactData> {

    void saveList(List<BizEnvironmentalImpactData> list);
}
