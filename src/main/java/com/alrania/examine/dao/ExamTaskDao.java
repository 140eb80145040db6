package com.alrania.examine.dao;

import com.alrania.examine.model.ExamTask;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 年度考核任务 Mapper 接口
 * </p>
 *
 */
public interface ExamTaskDao extends BaseMapper<ExamTask> {

}
