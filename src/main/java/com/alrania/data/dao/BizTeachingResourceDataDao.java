package com.alrania.data.dao;

import com.alrania.data.model.BizTeachingResourceData;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 教学与训练资源维度数据表 Mapper 接口
 * </p>
 *
 */
public interface BizTeachingResourceDataDao extends BaseMapper<BizTeachingResourceData> {

}
