/*
 * Service interface for BizEquipmentOperationData that extends BaseManager with a void saveList
 * over a list.
 */
package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizEquipmentOperationData;

import java.util.List;

/**
 * <p>
 * 设备操作数据实体类 服务类
 * </p>
 *
 */
public interface BizEquipmentOperationDataManager extends BaseManager<BizEquipmentOperationData> {

    void saveList(List<BizEquipmentOperationData> list);
}
