/*
 * Handles exam base rows: BaseMapper CRUD plus a conditioned page query, a user list and a yearly
 * count.
 */
package com.alrania.examine.dao;

import com.alrania.examine.model.ExamPaperBase;
import com.alrania.examine.vo.UserInfoVo;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 考试信息 Mapper 接口
 * </p>
 *
 */
public interface ExamPaperBaseDao extends BaseMapper<ExamPaperBase> {

    /**
     * The wrapper binds under Constants.WRAPPER; the IPage argument fixes page and size.
     */
    IPage<ExamPaperBase> findByPage(IPage<ExamPaperBase> of, @Param(Constants.WRAPPER) Wrapper<ExamPaperBase> lambdaQueryWrapper);

    List<UserInfoVo> getAllUser();

    /**
     * The entity binds as "vo". The Long result is null if the statement yields no row.
     */
    Long getYearPaperCount(@Param("vo") ExamPaperBase vo);
}
