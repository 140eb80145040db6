package com.alrania.data.dao;

import com.alrania.data.model.BizSubExamData;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 分数详细表 Mapper 接口
 * </p>
 *
 */
public interface BizSubExamDataDao extends BaseMapper<BizSubExamData> {

}
