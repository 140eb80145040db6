/*
 * Extends BaseManager for ExamImitateRecord with a paper-keyed imitate flow. Records are created
 * from an ExamPaperBase, an exam is started from an ExamReqVo and answers arrive as a
 * SubmitAnswerReqVo, plus a paged query and an error-question list by paper id.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.examine.model.ExamImitateRecord;
import com.alrania.examine.model.ExamPaperBase;
import com.alrania.examine.vo.ExamReqVo;
import com.alrania.examine.vo.MyExamInfoVo;
import com.alrania.examine.vo.QuestionsInfoVo;
import com.alrania.examine.vo.SubmitAnswerReqVo;

import java.util.List;

public interface ExamImitateRecordManager extends BaseManager<ExamImitateRecord> {

    void startPaper(String paperId);

    void createImitate(ExamPaperBase examPaper);

    MyExamInfoVo getUserRecord(String id);

    /**
     * Returns MyExamInfoVo, the same view type that getUserRecord gives for a record id.
     */
    MyExamInfoVo startExam(ExamReqVo examReqVo);

    void submitAnswer(SubmitAnswerReqVo submitAnswerReqVo);

    PageList<ExamImitateRecord> trainingPaperQuery(QueryFilter<ExamImitateRecord> queryFilter);

    List<QuestionsInfoVo> errorQuestionsList(String paperId);
}
