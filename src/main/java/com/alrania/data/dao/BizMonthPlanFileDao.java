package com.alrania.data.dao;

import com.alrania.data.model.BizMonthPlanFile;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 月度计划文件关联表 Mapper 接口
 * </p>
 *
 */
public interface BizMonthPlanFileDao extends BaseMapper<BizMonthPlanFile> {

}
