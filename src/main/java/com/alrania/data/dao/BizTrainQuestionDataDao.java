package com.alrania.data.dao;

import com.alrania.data.model.BizTrainQuestionData;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 题库维度数据表 Mapper 接口
 * </p>
 *
 */
public interface BizTrainQuestionDataDao extends BaseMapper<BizTrainQuestionData> {

}
