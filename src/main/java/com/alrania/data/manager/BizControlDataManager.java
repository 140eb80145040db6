/*
 * Service interface for BizControlData that adds a list-taking saveList to the generic BaseManager
 * contract.
 */
package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizControlData;

import java.util.List;

/**
 * <p>
 * 管控指标数据表 服务类
 * </p>
 *
 */
public interface BizControlDataManager extends BaseManager<BizControlData> {

    void saveList(List<BizControlData> list);
}
