/*
 * Service interface for BizForceActionData that extends BaseManager with a void saveList taking a
 * list.
 */
package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizForceActionData;

import java.util.List;

/**
 * <p>
 * 部队行动数据 服务类
 * </p>
 *
 */
public interface BizForceActionDataManager extends BaseManager<BizForceActionData> {

    void saveList(List<BizForceActionData> list);
}
