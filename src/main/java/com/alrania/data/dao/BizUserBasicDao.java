package com.alrania.data.dao;

import com.alrania.data.model.BizUserBasic;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 用户基本信息表 Mapper 接口
 * </p>
 *
 */
public interface BizUserBasicDao extends BaseMapper<BizUserBasic> {

}
