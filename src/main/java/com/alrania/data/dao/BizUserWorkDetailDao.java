package com.alrania.data.dao;

import com.alrania.data.model.BizUserWorkDetail;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 考核详细表 Mapper 接口
 * </p>
 *
 */
public interface BizUserWorkDetailDao extends BaseMapper<BizUserWorkDetail> {

}
