package com.alrania.examine.dao;

import com.alrania.examine.model.ExamSubjectSys;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 科目体系 Mapper 接口
 * </p>
 *
 */
public interface ExamSubjectSysDao extends BaseMapper<ExamSubjectSys> {

}
