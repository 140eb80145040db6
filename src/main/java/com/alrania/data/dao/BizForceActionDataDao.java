package com.alrania.data.dao;

import com.alrania.data.model.BizForceActionData;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 体力动作维度数据表 Mapper 接口
 * </p>
 *
 */
public interface BizForceActionDataDao extends BaseMapper<BizForceActionData> {

}
