package com.alrania.data.dao;

import com.alrania.data.model.BizUserThroughStatic;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 课目通过统计表 Mapper 接口
 * </p>
 *
 */
public interface BizUserThroughStaticDao extends BaseMapper<BizUserThroughStatic> {

}
