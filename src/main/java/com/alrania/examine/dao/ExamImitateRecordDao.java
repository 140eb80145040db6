/*
 * Reads mock exam records through MyBatis-Plus, adding question lists and a paged query to
 * BaseMapper CRUD.
 */
package com.alrania.examine.dao;

import com.alrania.examine.model.ExamImitateRecord;
import com.alrania.examine.vo.ExamReqVo;
import com.alrania.examine.vo.QuestionsInfoVo;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 模拟试题主记录 Mapper 接口
 * </p>
 *
 */
public interface ExamImitateRecordDao extends BaseMapper<ExamImitateRecord> {

    /**
     * The request object binds as "vo".
     */
    List<QuestionsInfoVo> getQuestionList(@Param("vo") ExamReqVo examReqVo);

    /**
     * The first argument carries page number and size. Conditions come from the wrapper, bound
     * under Constants.WRAPPER so the statement can apply them.
     */
    IPage<ExamImitateRecord> trainingPaperQuery(IPage<ExamImitateRecord> of, @Param(Constants.WRAPPER) Wrapper<ExamImitateRecord> lambdaQueryWrapper);

    List<QuestionsInfoVo> errorQuestionsList(@Param("id") String id);

}
