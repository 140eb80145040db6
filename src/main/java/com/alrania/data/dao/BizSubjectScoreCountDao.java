package com.alrania.data.dao;

import com.alrania.data.model.BizSubjectScoreCount;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 成绩统计详情表 Mapper 接口
 * </p>
 *
 */
public interface BizSubjectScoreCountDao extends BaseMapper<BizSubjectScoreCount> {

}
