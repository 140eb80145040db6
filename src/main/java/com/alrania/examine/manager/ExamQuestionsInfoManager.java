/*
 * Extends BaseManager for ExamQuestionsInfo with create and update that return a String, fetch by
 * id and paging, and random drawing by bank and type. It also groups questions per subject into
 * SubjectQuestionTypeVo, builds an analysis from a StatisticalReqVo, imports a single object and
 * lists questions for several subject ids.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.examine.model.ExamQuestionsInfo;
import com.alrania.examine.vo.QuestionAnalysisVo;
import com.alrania.examine.vo.StatisticalReqVo;
import com.alrania.examine.vo.SubjectQuestionTypeVo;

import java.util.List;

/**
 * 考试题库表 处理接口
 *
 */
public interface ExamQuestionsInfoManager extends BaseManager<ExamQuestionsInfo> {

    String createInfo(ExamQuestionsInfo questionsInfo);

    String updateInfo(ExamQuestionsInfo questionsInfo);

    ExamQuestionsInfo findById(String id);

    List<ExamQuestionsInfo> randomQuestion(String bankId, String type, Integer sum);

    List<SubjectQuestionTypeVo> findBySubjectId(String subjectId);

    PageList<ExamQuestionsInfo> findByPage(QueryFilter<ExamQuestionsInfo> queryFilter);

    QuestionAnalysisVo questionAnalysis(StatisticalReqVo req);

    /**
     * Unlike the importExcel calls of ExamEquipmentSysManager and ExamSubjectInfoManager, this one
     * takes a single ExamQuestionsInfo rather than a list.
     */
    boolean importExcel(ExamQuestionsInfo questionsInfo);

    List<ExamQuestionsInfo> getQuestionList(List<String> subjectIds);
}
