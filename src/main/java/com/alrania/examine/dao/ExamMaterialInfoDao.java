/*
 * Pages teaching material video rows by caller-built conditions, on top of BaseMapper CRUD.
 */
package com.alrania.examine.dao;

import com.alrania.examine.model.ExamMaterialInfo;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 数字化教材视频信息 Mapper 接口
 * </p>
 *
 */
public interface ExamMaterialInfoDao extends BaseMapper<ExamMaterialInfo> {

    /**
     * The caller builds the conditions as a wrapper, bound under Constants.WRAPPER; the IPage
     * argument sets page number and size.
     */
    IPage<ExamMaterialInfo> queryPage(IPage<ExamMaterialInfo> of, @Param(Constants.WRAPPER) Wrapper<ExamMaterialInfo> lambdaQueryWrapper);
}
