/*
 * Mapper for BizTrainingData rows, adding one paged query to the CRUD methods that BaseMapper
 * supplies.
 */
package com.alrania.data.dao;

import com.alrania.data.model.BizTrainingData;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 训练记录表 Mapper 接口
 * </p>
 *
 */
public interface BizTrainingDataDao extends BaseMapper<BizTrainingData> {
    /**
     * Conditions come from a caller-built wrapper bound as ew; the IPage argument sets which page
     * is read.
     */
    IPage<BizTrainingData> findByPage(IPage<BizTrainingData> page, @Param("ew") Wrapper<BizTrainingData> queryWrapper);
}
