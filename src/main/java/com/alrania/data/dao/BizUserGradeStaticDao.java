package com.alrania.data.dao;

import com.alrania.data.model.BizUserGradeStatic;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
public interface BizUserGradeStaticDao extends BaseMapper<BizUserGradeStatic> {

}
