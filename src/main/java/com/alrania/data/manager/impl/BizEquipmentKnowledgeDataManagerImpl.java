package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizEquipmentKnowledgeDataDao;
import com.alrania.data.manager.BizEquipmentKnowledgeDataManager;
import com.alrania.data.model.BizEquipmentKnowledgeData;

import org.springframework.stereotype.Service;

/**
 * 装备知识管理 服务实现类
 *
 *
 */
@Service
public class BizEquipmentKnowledgeDataManagerImpl extends BaseManagerImpl<BizEquipmentKnowledgeDataDao, BizEquipmentKnowledgeData> implements BizEquipmentKnowledgeDataManager {

}
