package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizEquipmentKnowledgeData;

/**
 * <p>
 * 设备知识数据表 服务类
 * </p>
 *
 */
public interface BizEquipmentKnowledgeDataManager extends BaseManager<BizEquipmentKnowledgeData> {

}
