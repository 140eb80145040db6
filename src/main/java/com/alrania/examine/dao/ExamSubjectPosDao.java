package com.alrania.examine.dao;

import com.alrania.examine.model.ExamSubjectPos;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 科目岗位 Mapper 接口
 * </p>
 *
 */
public interface ExamSubjectPosDao extends BaseMapper<ExamSubjectPos> {

}
