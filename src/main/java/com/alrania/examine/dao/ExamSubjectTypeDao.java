package com.alrania.examine.dao;

import com.alrania.examine.model.ExamSubjectType;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 科目分类 Mapper 接口
 * </p>
 *
 */
public interface ExamSubjectTypeDao extends BaseMapper<ExamSubjectType> {

}
