package com.alrania.examine.dao;

import com.alrania.examine.model.ExamMaterialType;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 文件类型 Mapper 接口
 * </p>
 *
 */
public interface ExamMaterialTypeDao extends BaseMapper<ExamMaterialType> {

}
