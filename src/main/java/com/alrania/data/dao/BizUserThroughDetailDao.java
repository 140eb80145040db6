package com.alrania.data.dao;

import com.alrania.data.model.BizUserThroughDetail;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 课目通过详情表 Mapper 接口
 * </p>
 *
 */
public interface BizUserThroughDetailDao extends BaseMapper<BizUserThroughDetail> {

}
