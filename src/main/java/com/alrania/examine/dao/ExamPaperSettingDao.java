package com.alrania.examine.dao;

import com.alrania.examine.model.ExamPaperSetting;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 试卷设置 Mapper 接口
 * </p>
 *
 */
public interface ExamPaperSettingDao extends BaseMapper<ExamPaperSetting> {

}
