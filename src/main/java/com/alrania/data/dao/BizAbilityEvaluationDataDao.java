package com.alrania.data.dao;

import com.alrania.data.model.BizAbilityEvaluationData;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 能力评价维度数据表 Mapper 接口
 * </p>
 *
 */
public interface BizAbilityEvaluationDataDao extends BaseMapper<BizAbilityEvaluationData> {

}
