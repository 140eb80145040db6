package com.alrania.data.dao;

import com.alrania.data.model.BizTeachingResourcesType;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 数字资源分类表 Mapper 接口
 * </p>
 *
 */
public interface BizTeachingResourcesTypeDao extends BaseMapper<BizTeachingResourcesType> {

}
