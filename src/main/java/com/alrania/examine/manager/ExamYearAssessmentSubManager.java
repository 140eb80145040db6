/*
 * Extends BaseManager for ExamYearAssessmentSub with create, update and fetch of that type. Its
 * position lookup and its paging return ExamSubjectInfo rather than ExamYearAssessmentSub.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.examine.model.ExamSubjectInfo;
import com.alrania.examine.model.ExamYearAssessmentSub;

import java.util.List;

public interface ExamYearAssessmentSubManager extends BaseManager<ExamYearAssessmentSub> {

    boolean createInfo(ExamYearAssessmentSub yearAssessmentSub);

    boolean updateInfo(ExamYearAssessmentSub yearAssessmentSub);

    ExamYearAssessmentSub findById(String id);

    List<ExamSubjectInfo> findByPositionId(String positionId);

    PageList<ExamSubjectInfo> findByPage(QueryFilter<ExamSubjectInfo> queryFilter);
}
