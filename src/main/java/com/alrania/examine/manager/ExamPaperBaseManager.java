/*
 * Extends BaseManager for ExamPaperBase with paper create, update, fetch and paging, and a
 * question list built from a given paper. It also has calls that start a paper or add users to it,
 * and getEndStatus, which yields a Long for a subject id.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.examine.model.ExamPaperBase;
import com.alrania.examine.model.ExamQuestionsInfo;

import java.util.List;

/**
 * 试卷基础信息表 处理接口
 *
 */
public interface ExamPaperBaseManager extends BaseManager<ExamPaperBase> {

    String createInfo(ExamPaperBase paperBase);

    String updateInfo(ExamPaperBase paperBase);

    ExamPaperBase findById(String id);

    ExamPaperBase viewPaper(String id);

    List<ExamQuestionsInfo> processQuestionList(ExamPaperBase paper);

    void startPaper(String id);

    void addUser(ExamPaperBase paperBase);

    PageList<ExamPaperBase> findByPage(QueryFilter<ExamPaperBase> queryFilter);

    Long getEndStatus(String subjectId);
}
