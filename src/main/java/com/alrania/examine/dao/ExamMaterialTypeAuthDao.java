package com.alrania.examine.dao;

import com.alrania.examine.model.ExamMaterialAuth;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 文件配置权限 Mapper 接口
 * </p>
 *
 */
public interface ExamMaterialTypeAuthDao extends BaseMapper<ExamMaterialAuth> {

}
