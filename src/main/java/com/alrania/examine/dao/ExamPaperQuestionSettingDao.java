package com.alrania.examine.dao;

import com.alrania.examine.model.ExamPaperQuestionSetting;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 问题设置 Mapper 接口
 * </p>
 *
 */
public interface ExamPaperQuestionSettingDao extends BaseMapper<ExamPaperQuestionSetting> {

}
