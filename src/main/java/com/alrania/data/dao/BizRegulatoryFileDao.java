package com.alrania.data.dao;

import com.alrania.data.model.BizRegulatoryFile;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 监管文件关联表 Mapper 接口
 * </p>
 *
 */
public interface BizRegulatoryFileDao extends BaseMapper<BizRegulatoryFile> {

}
