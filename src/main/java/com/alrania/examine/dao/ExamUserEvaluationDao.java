/*
 * Serves yearly personal evaluation data on top of BaseMapper CRUD. It offers several page queries
 * driven by a caller-built wrapper bound under Constants.WRAPPER. It also has year or position
 * lookups returning JSONObject rows or plain strings, and archive and analysis pages whose row
 * types differ from the page's type argument.
 */
package com.alrania.examine.dao;

import com.alibaba.fastjson.JSONObject;
import com.alrania.data.vo.ArchivesManagerVo;
import com.alrania.data.vo.UserExamVo;
import com.alrania.examine.model.ExamUserEvaluation;
import com.alrania.examine.vo.SettingYearVo;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 个人履职评价 Mapper 接口
 * </p>
 *
 */
public interface ExamUserEvaluationDao extends BaseMapper<ExamUserEvaluation> {

    /**
     * The IPage argument sets page and size; the wrapper supplies the conditions.
     */
    IPage<ExamUserEvaluation> findByPage(IPage<ExamUserEvaluation> of, @Param(Constants.WRAPPER) Wrapper<ExamUserEvaluation> lambdaQueryWrapper);

    IPage<ExamUserEvaluation> myYearPage(IPage<ExamUserEvaluation> of, @Param(Constants.WRAPPER) Wrapper<ExamUserEvaluation> lambdaQueryWrapper);

    /**
     * The SettingYearVo binds as "vo".
     */
    List<JSONObject> getSubjectInfo(@Param("vo") SettingYearVo settingYearVo);

    List<JSONObject> getPositionPaper(@Param("vo") SettingYearVo req);

    /**
     * Each row becomes a JSONObject keyed by column label.
     */
    List<JSONObject> findByPositionId(@Param("positionId") String positionId, @Param("type") String type);

    /**
     * The organization and year bind as "orgId" and "year".
     */
    List<JSONObject> offineInfo(@Param("orgId") String orgId, @Param("year") String year);

    /**
     * A List<String> return takes one column from each row.
     */
    List<String> gwxlSubjectNames(@Param("orgId") String orgId, @Param("type") String type);

    List<String> zygtxlSubjectNames(@Param("orgId") String orgId, @Param("type") String type);

    /**
     * The page argument is typed on ExamUserEvaluation, but the rows come back as
     * ArchivesManagerVo; the same holds for the two archive queries below.
     */
    IPage<ArchivesManagerVo> positionArchives(IPage<ExamUserEvaluation> of, @Param(Constants.WRAPPER) Wrapper<ExamUserEvaluation> lambdaQueryWrapper);

    IPage<ArchivesManagerVo> orgArchives(IPage<ExamUserEvaluation> of, @Param(Constants.WRAPPER) Wrapper<ExamUserEvaluation> lambdaQueryWrapper);

    IPage<ArchivesManagerVo> subjectArchives(IPage<ExamUserEvaluation> of, @Param(Constants.WRAPPER) Wrapper<ExamUserEvaluation> lambdaQueryWrapper);

    /**
     * The set binds as "postionIds", so the statement must use that key. Set iteration order is
     * not fixed.
     */
    List<ArchivesManagerVo> getShouldCountMap(@Param("postionIds") Set<String> positionIds);

    List<ArchivesManagerVo> getEvaluationList(@Param("year") String year);

    /**
     * Rows are UserExamVo, not the entity.
     */
    IPage<UserExamVo> userQualityAnalyse(IPage<ExamUserEvaluation> of, @Param(Constants.WRAPPER) Wrapper<ExamUserEvaluation> lambdaQueryWrapper);

}
