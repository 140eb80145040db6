package com.alrania.data.dao;

import com.alrania.data.model.BizEnvironmentalImpactData;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 环境影响维度数据表 Mapper 接口
 * </p>
 *
 */
public interface BizEnvironmentalImpactDataDao extends BaseMapper<BizEnvironmentalImpactData> {

}
