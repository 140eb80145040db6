package com.alrania.data.dao;

import com.alrania.data.model.BizDemandData;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 需求/规划维度数据表 Mapper 接口
 * </p>
 *
 */
public interface BizDemandDataDao extends BaseMapper<BizDemandData> {

}
