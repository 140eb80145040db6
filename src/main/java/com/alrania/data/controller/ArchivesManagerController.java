/*
 * Exposes read-only training-record archives over HTTP: paged person, position, organisation and
 * subject views, plus export endpoints for each view and a per-person study analysis. Each
 * endpoint takes a JSON query filter from the request body and passes it unchanged to one of two
 * injected managers. Person-level endpoints bind the body to a filter over evaluation detail
 * records and go to the detail manager. Position, organisation and subject endpoints bind it to a
 * filter over evaluation records and go to the evaluation manager. No state is kept between
 * requests besides the two injected managers.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.data.vo.ArchivesManagerVo;
import com.alrania.data.vo.UserExamVo;
import com.alrania.examine.manager.ExamUserEvaluationDetailManager;
import com.alrania.examine.manager.ExamUserEvaluationManager;
import com.alrania.examine.model.ExamUserEvaluation;
import com.alrania.examine.model.ExamUserEvaluationDetail;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every mapping in this class sits under the "/biz/archives/" prefix and accepts POST only,
 * because the query filter must travel in the request body.
 */
@RestController
@Api(tags = "训练数据-档案管理")
@RequestMapping("/biz/archives/")
@ApiGroup(group = "group_biz")
public class ArchivesManagerController {

    private static final Logger log = LoggerFactory.getLogger(ArchivesManagerController.class);

    /**
     * Receives the position, organisation and subject queries and their exports; its methods take
     * a filter over ExamUserEvaluation.
     */
    @Autowired
    private ExamUserEvaluationManager userEvaluationManager;

    /**
     * Receives the person-level queries, the person export and the study analysis; its methods
     * take a filter over ExamUserEvaluationDetail.
     */
    @Autowired
    private ExamUserEvaluationDetailManager userEvaluationDetailManager;

    /**
     * 获取列表数据
     *
     * @param queryFilter 分页查询信息
     */
    @PostMapping(value = "/personArchives", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "个人档案")
    public PageList<ExamUserEvaluationDetail> personArchives(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamUserEvaluationDetail> queryFilter) {
        // Paging, sorting and conditions all come from the filter, and the page of detail rows
        // goes back as-is, so the response shape is whatever findByPage fills into the PageList.
        return userEvaluationDetailManager.findByPage(queryFilter);
    }

    @PostMapping(value = "/positionArchives", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "岗位档案")
    public PageList<ArchivesManagerVo> positionArchives(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamUserEvaluation> queryFilter) {
        // Unlike the person archive, this returns ArchivesManagerVo rows that the manager builds
        // from evaluation records, not the stored entities themselves.
        return userEvaluationManager.positionArchives(queryFilter);
    }

    @PostMapping(value = "/orgArchives", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "单位档案")
    public PageList<ArchivesManagerVo> orgArchives(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamUserEvaluation> queryFilter) {
        return userEvaluationManager.orgArchives(queryFilter);
    }


    /**
     * Takes the same filter type as the position and organisation archives, so one client-side
     * filter shape serves all three views.
     */
    @PostMapping(value = "/subjectArchives", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "课目档案")
    public PageList<ArchivesManagerVo> subjectArchives(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamUserEvaluation> queryFilter) {
        return userEvaluationManager.subjectArchives(queryFilter);
    }

    @PostMapping(value = "/subjectArchives/exportWord", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "导出课目档案")
    public void subjectArchivesExport(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamUserEvaluation> queryFilter, HttpServletResponse response) {
        // Returns nothing: the manager gets the raw servlet response and is responsible for
        // writing headers and the document body. Any failure inside it surfaces to the caller as
        // an error response.
        userEvaluationManager.subjectArchivesExport(queryFilter, response);
    }

    @PostMapping(value = "/orgArchives/exportWord", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "导出单位档案")
    public void orgArchivesExport(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamUserEvaluation> queryFilter, HttpServletResponse response) {
        userEvaluationManager.orgArchivesExport(queryFilter, response);
    }

    @PostMapping(value = "/positionArchives/exportWord", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "导出岗位档案")
    public void positionArchivesExport(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamUserEvaluation> queryFilter, HttpServletResponse response) {
        userEvaluationManager.positionArchivesExport(queryFilter, response);
    }

    /**
     * Same pattern as the other exports, but the filter is over detail records, so the body must
     * match the person archive query and not the position, organisation or subject ones.
     */
    @PostMapping(value = "/personArchives/exportWord", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "导出个人档案")
    public void personArchivesExport(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamUserEvaluationDetail> queryFilter,HttpServletResponse response) {
        userEvaluationDetailManager.personArchivesExport(queryFilter, response);
    }

    @PostMapping(value = "/userStudyAnalyse", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "人员学习情况分析")
    public PageList<UserExamVo> userStudyAnalyse(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamUserEvaluationDetail> queryFilter) {
        // Uses the same detail-record filter as the person archive but returns UserExamVo rows
        // assembled by the detail manager.
        return userEvaluationDetailManager.userStudyAnalyse(queryFilter);
    }


}
