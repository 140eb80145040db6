package com.alrania.data.dao;

import com.alrania.data.model.BizUserGrade;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
public interface BizUserGradeDao extends BaseMapper<BizUserGrade> {

}
