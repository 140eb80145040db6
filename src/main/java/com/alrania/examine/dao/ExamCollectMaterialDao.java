package com.alrania.examine.dao;

import com.alrania.examine.model.ExamCollectMaterial;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 资料收藏 Mapper 接口
 * </p>
 *
 */
public interface ExamCollectMaterialDao extends BaseMapper<ExamCollectMaterial> {

}
