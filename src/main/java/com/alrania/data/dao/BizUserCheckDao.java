/*
 * Mapper for BizUserCheck rows, adding one paged query to BaseMapper's CRUD methods.
 */
package com.alrania.data.dao;

import com.alrania.data.model.BizUserCheck;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 审批修改记录 Mapper 接口
 * </p>
 *
 */
public interface BizUserCheckDao extends BaseMapper<BizUserCheck> {
    /**
     * The wrapper bound as ew carries the conditions; page size and number come from the IPage
     * argument.
     */
    IPage<BizUserCheck> findByPage(IPage<BizUserCheck> page, @Param("ew") Wrapper<BizUserCheck> queryWrapper);
}
