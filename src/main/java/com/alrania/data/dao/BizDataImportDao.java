package com.alrania.data.dao;

import com.alrania.data.model.BizDataImport;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 三方系统接口记录 Mapper 接口
 * </p>
 *
 */
public interface BizDataImportDao extends BaseMapper<BizDataImport> {

}
