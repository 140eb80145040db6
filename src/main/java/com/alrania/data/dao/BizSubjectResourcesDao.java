package com.alrania.data.dao;

import com.alrania.data.model.BizSubjectResources;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 科目资源关联表 Mapper 接口
 * </p>
 *
 */
public interface BizSubjectResourcesDao extends BaseMapper<BizSubjectResources> {

}
