/*
 * Extends BaseManager for ExamUserRecord with the examinee side of papers. It fetches questions
 * and starts an exam from an ExamReqVo, and submits answers or saves scores from a
 * SubmitAnswerReqVo. It also has personal paged and single views, apply and status calls by id,
 * and statistics returned as paper, analysis and job view objects.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.examine.model.ExamPaperBase;
import com.alrania.examine.model.ExamUserRecord;
import com.alrania.examine.vo.ApplyPaperReqVo;
import com.alrania.examine.vo.ExamReqVo;
import com.alrania.examine.vo.JobStatisticalVo;
import com.alrania.examine.vo.MyExamInfoVo;
import com.alrania.examine.vo.PaperAnalysisVo;
import com.alrania.examine.vo.PaperStatisticalVo;
import com.alrania.examine.vo.QuestionsInfoVo;
import com.alrania.examine.vo.SubmitAnswerReqVo;
import com.alrania.examine.vo.UserInfoVo;
import com.alrania.examine.vo.YearSubjectScoreVO;

import java.util.List;

public interface ExamUserRecordManager extends BaseManager<ExamUserRecord> {

    List<QuestionsInfoVo> getQuestionList(ExamReqVo examReqVo);

    /**
     * saveScore and submitAnswer take the same SubmitAnswerReqVo, and ExamImitateRecordManager
     * declares a submitAnswer with that type as well.
     */
    void saveScore(SubmitAnswerReqVo submitAnswerReqVo);

    /**
     * Stores the imported total scores, matched to the examinee records by account and paper name.
     */
    void importExcel(List<ExamUserRecord> list);

    ExamPaperBase findByMyRecord(String id);

    MyExamInfoVo startExam(ExamReqVo examReqVo);

    void submitAnswer(SubmitAnswerReqVo submitAnswerReqVo);

    List<UserInfoVo> findByPaperId(String paperId);

    PageList<ExamUserRecord> myPaper(QueryFilter<ExamUserRecord> queryFilter);

    MyExamInfoVo getUserRecord(String id);

    void switchCount(String id);

    void applyExamPaper(String id);

    boolean modifyStatus(ApplyPaperReqVo applyPaper);

    PageList<PaperStatisticalVo> paperStatistical(QueryFilter<ExamPaperBase> queryFilter);

    /**
     * paperAnalysis and jobStatistical take no filter, unlike paperStatistical, which pages over
     * an ExamPaperBase query.
     */
    PaperAnalysisVo paperAnalysis();

    JobStatisticalVo jobStatistical();

    void updateStatus(String id);

    PageList<ExamUserRecord> detailPage(QueryFilter<ExamUserRecord> queryFilter);

    MyExamInfoVo myPaperInfo(String id);

    /**
     * The year is an Integer here, while ExamUserEvaluationManager methods carry the year as a
     * String yearVal.
     */
    List<YearSubjectScoreVO> getYearSubjectScore(String userId, Integer year);
}
