package com.alrania.data.dao;

import com.alrania.data.model.BizUserAchieveStatic;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 训练成绩统计表 Mapper 接口
 * </p>
 *
 */
public interface BizUserAchieveStaticDao extends BaseMapper<BizUserAchieveStatic> {

}
