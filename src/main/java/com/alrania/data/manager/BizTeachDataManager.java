/*
 * Service interface for BizTeachData covering single-record create, lookup by string id, and
 * update.
 */
package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizTeachData;

/**
 * <p>
 * 训练资源数据 服务类
 * </p>
 *
 */
public interface BizTeachDataManager extends BaseManager<BizTeachData> {

    /**
     * createInfo and updateInfo return booleans; findById returns the entity itself.
     */
    boolean createInfo(BizTeachData bizTeachData);

    BizTeachData findById(String id);

    boolean updateInfo(BizTeachData bizTeachData);
}
