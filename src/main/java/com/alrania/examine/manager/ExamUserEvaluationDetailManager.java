/*
 * Extends BaseManager for ExamUserEvaluationDetail with a paged query, an export written into an
 * HttpServletResponse, a paged analysis that yields UserExamVo rows, and a lookup of subject
 * names.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.data.vo.UserExamVo;
import com.alrania.examine.model.ExamUserEvaluationDetail;

import javax.servlet.http.HttpServletResponse;

public interface ExamUserEvaluationDetailManager extends BaseManager<ExamUserEvaluationDetail> {

    PageList<ExamUserEvaluationDetail> findByPage(QueryFilter<ExamUserEvaluationDetail> queryFilter);

    /**
     * Returns void: the result reaches the client only through the response that is passed in.
     */
    void personArchivesExport(QueryFilter<ExamUserEvaluationDetail> queryFilter, HttpServletResponse response);

    PageList<UserExamVo> userStudyAnalyse(QueryFilter<ExamUserEvaluationDetail> queryFilter);

    /**
     * Returns subject names joined into one String for the position, user and year.
     */
    String getSubjectNames(String positionId, String userId, String yearVal);
}
