package com.alrania.data.dao;

import com.alrania.data.model.BizSubjectBaseData;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 基础科目数据表 Mapper 接口
 * </p>
 *
 */
public interface BizSubjectBaseDataDao extends BaseMapper<BizSubjectBaseData> {

}
