/*
 * Extends BaseManager for ExamSubjectInfo with subject create, update, fetch and paging, and a
 * subject-type tree. It binds subjects to positions and reads those bindings back as
 * ExamSubjectPos, offers filtered lists driven by SubjectReqVo and user lists as UserInfoVo, and
 * imports from a list.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.examine.model.ExamSubjectInfo;
import com.alrania.examine.model.ExamSubjectPos;
import com.alrania.examine.model.ExamSubjectType;
import com.alrania.examine.vo.SubjectReqVo;
import com.alrania.examine.vo.UserInfoVo;

import java.util.List;

/**
 * 科目基础表 处理接口
 *
 */
public interface ExamSubjectInfoManager extends BaseManager<ExamSubjectInfo> {

    List<ExamSubjectType> getTree(ExamSubjectInfo subjectInfo);

    void subjectBindPosition(ExamSubjectInfo subjectInfo);

    boolean updateInfo(ExamSubjectInfo subjectInfo);

    List<ExamSubjectPos> findByBindPos(String subjectId);

    boolean createInfo(ExamSubjectInfo subjectInfo);

    /**
     * Both findBySubjectIds and findByMajorIds take the whole SubjectReqVo; the ids to filter by
     * travel inside it.
     */
    List<ExamSubjectPos> findBySubjectIds(SubjectReqVo subjectReqVo);

    List<ExamSubjectInfo> findByMajorIds(SubjectReqVo subjectReqVo);

    ExamSubjectInfo findById(String id);

    PageList<ExamSubjectInfo> findByPage(QueryFilter<ExamSubjectInfo> queryFilter);

    List<ExamSubjectInfo> getSubjectList(SubjectReqVo subjectInfo);

    List<UserInfoVo> getSubjectUserList(SubjectReqVo subjectInfo);

    PageList<ExamSubjectInfo> notSubjectPage(QueryFilter<ExamSubjectInfo> queryFilter);

    boolean importExcel(List<ExamSubjectInfo> infoList);

    /**
     * Takes a subject filter but pages UserInfoVo rows, not subjects.
     */
    PageList<UserInfoVo> coachSubjectList(QueryFilter<ExamSubjectInfo> queryFilter);
}
