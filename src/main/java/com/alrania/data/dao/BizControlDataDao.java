package com.alrania.data.dao;

import com.alrania.data.model.BizControlData;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 构建管控数据表 Mapper 接口
 * </p>
 *
 */
public interface BizControlDataDao extends BaseMapper<BizControlData> {

}
