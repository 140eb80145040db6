/*
 * Extends BaseManager for ExamUserEvaluation with yearly evaluation work. It builds an evaluation
 * from an ExamUserRecord, adds and removes subjects, sets years one at a time or in batch through
 * SettingYearVo, reads details and imports detail rows. It also offers three archive views
 * (position, org and subject), each with a paged query and a matching export into an
 * HttpServletResponse.
 */
package com.alrania.examine.manager;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.data.vo.ArchivesManagerVo;
import com.alrania.data.vo.UserExamVo;
import com.alrania.examine.model.ExamUserEvaluation;
import com.alrania.examine.model.ExamUserEvaluationDetail;
import com.alrania.examine.model.ExamUserRecord;
import com.alrania.examine.vo.SettingYearVo;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

public interface ExamUserEvaluationManager extends BaseManager<ExamUserEvaluation> {

    PageList<ExamUserEvaluation> findByPage(QueryFilter<ExamUserEvaluation> queryFilter);

    void userEvaluation(ExamUserRecord userRecord);

    PageList<ExamUserEvaluation> myYearPage(QueryFilter<ExamUserEvaluation> queryFilter);

    boolean addSubject(ExamUserEvaluation evaluation);

    boolean delSubject(ExamUserEvaluation evaluation);

    /**
     * This and batchSettingYear take the same SettingYearVo and both return a boolean, so one
     * request object serves either call.
     */
    boolean settingYear(SettingYearVo settingYearVo);

    List<ExamUserEvaluationDetail> evaluationDetail(String evaluationId);

    /**
     * Takes no arguments, so the status it returns does not depend on any id supplied by the
     * caller.
     */
    String getReportStatus();

    /**
     * getSubjectInfo and getPositionPaper read with the same SettingYearVo and return loose
     * JSONObject rows, so no type here fixes their fields.
     */
    List<JSONObject> getSubjectInfo(SettingYearVo setting);

    List<JSONObject> getPositionPaper(SettingYearVo setting);

    /**
     * Writes this year's export of the org (all orgs when orgId is empty) to the response as the
     * file fileName; may throw IOException.
     */
    void export(String orgId, HttpServletResponse response, String fileName) throws IOException;

    boolean batchSettingYear(SettingYearVo settingYearVo);

    /**
     * Imports detail rows of the examinees of the given org (any org when empty).
     */
    boolean importExcel(List<ExamUserEvaluationDetail> detailList, String orgId);

    /**
     * Removes subjects from a position's annual subjects and evaluations of that year.
     */
    boolean delPositionSubject(String subjectIds, String positionId, String yearVal);

    /**
     * positionArchives, orgArchives and subjectArchives share the ExamUserEvaluation filter and
     * the ArchivesManagerVo rows. Each has an Export twin that takes the same filter plus the
     * response.
     */
    PageList<ArchivesManagerVo> positionArchives(QueryFilter<ExamUserEvaluation> queryFilter);

    PageList<ArchivesManagerVo> orgArchives(QueryFilter<ExamUserEvaluation> queryFilter);

    PageList<ArchivesManagerVo> subjectArchives(QueryFilter<ExamUserEvaluation> queryFilter);

    void subjectArchivesExport(QueryFilter<ExamUserEvaluation> queryFilter, HttpServletResponse response);

    void orgArchivesExport(QueryFilter<ExamUserEvaluation> queryFilter, HttpServletResponse response);

    void positionArchivesExport(QueryFilter<ExamUserEvaluation> queryFilter, HttpServletResponse response);

    /**
     * Pages UserExamVo rows, the same row type as
     * ExamUserEvaluationDetailManager.userStudyAnalyse, but it filters on ExamUserEvaluation.
     */
    PageList<UserExamVo> userQualityAnalyse(QueryFilter<ExamUserEvaluation> queryFilter);

    boolean setUserWorkEvaluation(ExamUserEvaluation evaluation);
}
