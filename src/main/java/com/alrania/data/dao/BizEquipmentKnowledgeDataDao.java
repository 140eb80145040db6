package com.alrania.data.dao;

import com.alrania.data.model.BizEquipmentKnowledgeData;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 知识维度数据表 Mapper 接口
 * </p>
 *
 */
public interface BizEquipmentKnowledgeDataDao extends BaseMapper<BizEquipmentKnowledgeData> {

}
