package com.alrania.data.dao;

import com.alrania.data.model.BizUserAchieveDetail;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 训练成绩详情表 Mapper 接口
 * </p>
 *
 */
public interface BizUserAchieveDetailDao extends BaseMapper<BizUserAchieveDetail> {

}
