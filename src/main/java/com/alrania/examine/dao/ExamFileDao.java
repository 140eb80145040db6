package com.alrania.examine.dao;

import com.alrania.examine.model.ExamFile;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 文件信息 Mapper 接口
 * </p>
 *
 */
public interface ExamFileDao extends BaseMapper<ExamFile> {

}
