package com.alrania.data.dao;

import com.alrania.data.model.BizTrainMaterial;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 科目材料表 Mapper 接口
 * </p>
 *
 */
public interface BizTrainMaterialDao extends BaseMapper<BizTrainMaterial> {

}
