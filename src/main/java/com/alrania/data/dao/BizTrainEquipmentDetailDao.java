package com.alrania.data.dao;

import com.alrania.data.model.BizTrainEquipmentDetail;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 兵器数量表 Mapper 接口
 * </p>
 *
 */
public interface BizTrainEquipmentDetailDao extends BaseMapper<BizTrainEquipmentDetail> {

}
