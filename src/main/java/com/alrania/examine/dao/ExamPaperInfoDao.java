package com.alrania.examine.dao;

import com.alrania.examine.model.ExamPaperInfo;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 试卷信息 Mapper 接口
 * </p>
 *
 */
public interface ExamPaperInfoDao extends BaseMapper<ExamPaperInfo> {

}
