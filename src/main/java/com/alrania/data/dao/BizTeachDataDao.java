package com.alrania.data.dao;

import com.alrania.data.model.BizTeachData;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 教研能力维度数据表 Mapper 接口
 * </p>
 *
 */
public interface BizTeachDataDao extends BaseMapper<BizTeachData> {

}
