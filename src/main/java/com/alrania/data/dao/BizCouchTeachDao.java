package com.alrania.data.dao;

import com.alrania.data.model.BizCouchTeach;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 教员表 Mapper 接口
 * </p>
 *
 */
public interface BizCouchTeachDao extends BaseMapper<BizCouchTeach> {

}
