/*
 * Serves question rows: BaseMapper CRUD plus random picks, per-subject type lists, paging and
 * summary statistics.
 */
package com.alrania.examine.dao;

import com.alibaba.fastjson.JSONObject;
import com.alrania.examine.model.ExamQuestionsInfo;
import com.alrania.examine.vo.SubjectQuestionTypeVo;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 试题信息 Mapper 接口
 * </p>
 *
 */
public interface ExamQuestionsInfoDao extends BaseMapper<ExamQuestionsInfo> {

    /**
     * The count binds as "numuber", so the statement must use that key and not num.
     */
    List<ExamQuestionsInfo> randomQuestion(@Param("subjectId") String subjectId, @Param("questionType") String questionType, @Param("numuber") Integer num);

    List<SubjectQuestionTypeVo> findBySubjectId(@Param("subjectId") String subjectId);

    /**
     * Conditions bind under Constants.WRAPPER; the IPage argument sets page and size.
     */
    IPage<ExamQuestionsInfo> findByPage(IPage<ExamQuestionsInfo> of, @Param(Constants.WRAPPER) Wrapper<ExamQuestionsInfo> lambdaQueryWrapper);

    List<SubjectQuestionTypeVo> selectTypeCount();

    /**
     * Each row lands in a fastjson JSONObject keyed by the statement's column labels.
     */
    List<JSONObject> selectDifficulty();
}
