package com.alrania.data.dao;

import com.alrania.data.model.BizEquipmentOperationData;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 装备操作维度数据表 Mapper 接口
 * </p>
 *
 */
public interface BizEquipmentOperationDataDao extends BaseMapper<BizEquipmentOperationData> {

}
