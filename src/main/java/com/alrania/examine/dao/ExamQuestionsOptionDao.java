package com.alrania.examine.dao;

import com.alrania.examine.model.ExamQuestionsOption;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 试题选项 Mapper 接口
 * </p>
 *
 */
public interface ExamQuestionsOptionDao extends BaseMapper<ExamQuestionsOption> {

}
