/*
 * Exposes the HTTP endpoints for exam answer records: candidates list their own papers, start an
 * exam, submit answers and request a resit, while graders and administrators query, score, approve
 * resits, import and export results. Most list endpoints take a client-supplied QueryFilter, add
 * fixed conditions (the current user id, a status value, or the caller's organisation and its
 * child organisations), append a sort, and pass it to the manager's myPaper query. Calls go either
 * through the inherited baseService or through the injected userRecordManager. Answer submission
 * is serialised per record by a Redis lock that is released in a finally block once it has been
 * acquired.
 */
package com.alrania.examine.controller;

import com.alibaba.fastjson.JSON;
import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.annotation.PowerLogInfo;
import com.alrania.base.context.BaseContext;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.CommonRedisKey;
import com.alrania.base.enums.LogType;
import com.alrania.base.enums.OperationType;
import com.alrania.base.enums.QuestionStateEnum;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.exception.BaseException;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.Direction;
import com.alrania.base.query.FieldSort;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.util.AuthenticationUtil;
import com.alrania.examine.manager.ExamUserRecordManager;
import com.alrania.examine.model.ExamPaperBase;
import com.alrania.examine.model.ExamUserRecord;
import com.alrania.examine.vo.ApplyPaperReqVo;
import com.alrania.examine.vo.ExamReqVo;
import com.alrania.examine.vo.JobStatisticalVo;
import com.alrania.examine.vo.MyExamInfoVo;
import com.alrania.examine.vo.PaperAnalysisVo;
import com.alrania.examine.vo.PaperStatisticalVo;
import com.alrania.examine.vo.SubmitAnswerReqVo;
import com.alrania.examine.vo.YearSubjectScoreVO;
import com.alrania.poi.util.ExcelUtils;
import com.alrania.poi.util.FileDownloadUtil;
import com.alrania.redis.util.RedisLockUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = "考试管理-考试评卷")
@RequestMapping("/exam/user/record")
@RestController
@ApiGroup(group = "group_biz")
public class ExamUserRecordController extends BaseController<ExamUserRecordManager, ExamUserRecord> {

    private static final Logger log = LoggerFactory.getLogger(ExamUserRecordController.class);

    /**
     * Used only by submitAnswer, to hold one lock per exam record.
     */
    @Autowired
    private RedisLockUtils redisLockUtils;
    @Autowired
    private ExamUserRecordManager userRecordManager;

    /**
     * Supplies the current organisation and its child organisation ids, which limit the
     * administrative queries to data the caller's organisation tree created.
     */
    @Resource
    BaseContext baseContext;


    @PostMapping(value = "/myPaper", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "我的试卷")
    public PageList<ExamUserRecord> myPaper(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody  QueryFilter<ExamUserRecord> queryFilter) {
        // Adds a condition on the logged-in user's id, so the list holds only that user's records
        // whatever other filters the client sent.
        queryFilter.addFilter("user_id_", AuthenticationUtil.getCurrentUserId(), QueryOP.EQUAL);

        return baseService.myPaper(queryFilter);
    }

    @ApiOperation(value = "阅卷-保存分数")
    @PostMapping(value = "/saveScore")
    public CommonResult saveScore(@RequestBody SubmitAnswerReqVo reqVo) {
        log.info("保存得分》入参：{}", JSON.toJSONString(reqVo));
        // Scores for a graded record are written by the manager; the controller only logs the
        // request and returns an empty success result.
        baseService.saveScore(reqVo);
        return new CommonResult();
    }


    @GetMapping("/getTaskInfo/{id}")
    @ApiOperation(value = "我的试卷封面")
    public ExamPaperBase getTaskInfo(@ApiParam(name = "id", value = "考试记录id") @PathVariable("id") String id) {
        // Looks up the paper cover for the given record id through findByMyRecord; no user check
        // is made at this level.
        return userRecordManager.findByMyRecord(id);
    }

    @GetMapping("/getUserRecord/{id}")
    @ApiOperation(value = "答卷记录")
    public MyExamInfoVo getUserRecord(@ApiParam(name = "id", value = "考试记录id") @PathVariable("id") String id) {
        return userRecordManager.getUserRecord(id);
    }

    @GetMapping("/myPaperInfo/{id}")
    @ApiOperation(value = "我的答题记录（包括成绩信息）")
    public MyExamInfoVo myPaperInfo(@ApiParam(name = "id", value = "考试记录id") @PathVariable("id") String id) {
        return userRecordManager.myPaperInfo(id);
    }

    @PostMapping(value = "/startExam")
    @ApiOperation(value = "开始考试-进入我的试卷开始答题")
    public MyExamInfoVo startExam(@RequestBody ExamReqVo reqVo) {
        String currentUserId = AuthenticationUtil.getCurrentUserId();
        // The user id comes from the authenticated session and replaces whatever value the request
        // body carried.
        reqVo.setUserId(currentUserId);
        log.info("开始考试》入参：{}", JSON.toJSONString(reqVo));
        MyExamInfoVo myExamInfoVo = userRecordManager.startExam(reqVo);
        log.info("开始考试》响应：{}", JSON.toJSONString(myExamInfoVo));
        return myExamInfoVo;
    }

    @PostMapping(value = "/submitAnswer")
    @ApiOperation(value = "提交答卷")
    public CommonResult submitAnswer(@RequestBody SubmitAnswerReqVo vo) {
        // The record id is checked before locking because it forms part of the lock key; null,
        // empty or whitespace-only ids fail with IllegalArgumentException.
        Assert.hasText(vo.getRecordId(),"考试记录id不能为空");
        log.info("提交答卷》参数：{}", JSON.toJSONString(vo));

        CommonRedisKey commonLockType = CommonRedisKey.SUBMIT_ANSWER_KEY;
        // The key is the enum name, a colon and the record id, so for record 42 it is
        // "SUBMIT_ANSWER_KEY:42"; submissions of the same record are serialised, while different
        // records never contend.
        boolean lock = redisLockUtils.tryLock(commonLockType.name()+":"+vo.getRecordId(), 10L, TimeUnit.SECONDS);
        // A submission that cannot get the lock is rejected with a "system busy" RuntimeException
        // rather than being processed twice.
        if (!lock) {
            throw new RuntimeException("系统繁忙");
        }

        try {
            String currentUserId = AuthenticationUtil.getCurrentUserId();
            vo.setUserId(currentUserId);
            userRecordManager.submitAnswer(vo);
        } catch (BaseException e) {
            log.error("提交答卷:{}", e.getMessage());
            throw e;
        } finally {
            // The key is rebuilt the same way as at acquisition, and the release runs whether the
            // submission succeeds or throws.
            redisLockUtils.unLock(commonLockType.name()+":"+vo.getRecordId());
        }

        return new CommonResult();
    }

    @GetMapping(value = "/switchCount/{id}")
    @ApiOperation(value = "增加页面切换次数")
    public CommonResult switchCount(@ApiParam(name = "id", value = "考试记录id") @PathVariable("id") String id) {
        userRecordManager.switchCount(id);
        return new CommonResult();
    }

    @GetMapping(value = "/updateStatus/{id}")
    @ApiOperation(value = "设为作弊")
    public CommonResult updateStatus(@ApiParam(name = "id", value = "考试记录id") @PathVariable("id") String id) {
        userRecordManager.updateStatus(id);
        return new CommonResult();
    }

    @GetMapping(value = "/applyExamPaper/{id}")
    @ApiOperation(value = "申请补考（试卷已结束 显示该按钮）")
    public CommonResult applyExamPaper(@ApiParam(name = "id", value = "考试记录id") @PathVariable("id") String id) {
        userRecordManager.applyExamPaper(id);
        return new CommonResult();
    }

    @PostMapping(value = "/applyPaperRecord", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "补考申请")
    public PageList<ExamUserRecord> applyPaperRecord(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody  QueryFilter<ExamUserRecord> queryFilter) {
        // Only records whose status_ column equals the string "6" are listed.
        queryFilter.addFilter("s.status_", "6", QueryOP.EQUAL);
        // 排序
        List<FieldSort> sorter = queryFilter.getSorter();
        sorter.add(new FieldSort("s.apply_time_", Direction.DESC));
        queryFilter.setSorter(sorter);

        // 根据登录用户信息  过滤数据权限
        List<String> currentAndChildOrgIds = baseContext.getCurrentAndChildOrgIds();
        // Limits the results to papers whose create_org_id_ is in the caller's organisation or one
        // of its children.
        queryFilter.addFilter("b.create_org_id_", currentAndChildOrgIds, QueryOP.IN);

        return baseService.myPaper(queryFilter);
    }

    /**
     * 补考申请审批
     */
    @PostMapping("/modifyStatus")
    @ApiOperation(value = "补考申请审批")
    @PowerLogInfo(logType = LogType.BIZ, operaionType = OperationType.UPDATE, description = "补考申请审批")
    public CommonResult<String> modifyEnabled(@ApiParam(name = "model", value = "公告") @RequestBody ApplyPaperReqVo reqVo){
        log.info("补考申请审批请求参数:{}", JSON.toJSONString(reqVo));
        // A false result from modifyStatus is reported to the client as FAIL_OPTION; nothing is
        // thrown.
        boolean modified = baseService.modifyStatus(reqVo);
        log.info("补考申请审批响应结果:{}", modified);
        if (!modified) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null);
        }
        return new CommonResult();
    }

    @PostMapping(value = "/paperQuery", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "考试查询")
    public PageList<ExamUserRecord> paperQuery(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamUserRecord> queryFilter) {
        // 排序
        List<FieldSort> sorter = queryFilter.getSorter();
        // Adds a descending sort on status_ to the sorts the client sent; no status filter is
        // applied here.
        sorter.add(new FieldSort("s.status_", Direction.DESC));
        queryFilter.setSorter(sorter);

        // 根据登录用户信息  过滤数据权限
        List<String> currentAndChildOrgIds = baseContext.getCurrentAndChildOrgIds();
        queryFilter.addFilter("b.create_org_id_", currentAndChildOrgIds, QueryOP.IN);
        return baseService.myPaper(queryFilter);
    }

    @PostMapping(value = "/paperEvaluationQuery", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "考试评卷")
    public PageList<ExamUserRecord> paperEvaluationQuery(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamUserRecord> queryFilter) {

        // Lists only records in the haveTest state, limited to the caller's organisation tree.
        queryFilter.addFilter("s.status_", QuestionStateEnum.haveTest.getType(), QueryOP.EQUAL);

        // 根据登录用户信息  过滤数据权限
        List<String> currentAndChildOrgIds = baseContext.getCurrentAndChildOrgIds();
        queryFilter.addFilter("b.create_org_id_", currentAndChildOrgIds, QueryOP.IN);
        return baseService.myPaper(queryFilter);
    }

    @PostMapping(value = "/myResultsQuery", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "我的成绩")
    public PageList<ExamUserRecord> myResultsQuery(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamUserRecord> queryFilter) {
        // Combines the current user's id with the finish status, so candidates see only their own
        // completed exams, newest end time first.
        queryFilter.addFilter("user_id_", AuthenticationUtil.getCurrentUserId(), QueryOP.EQUAL);
        queryFilter.addFilter("s.status_", QuestionStateEnum.finish.getType(), QueryOP.EQUAL);
        // 排序
        List<FieldSort> sorter = queryFilter.getSorter();
        sorter.add(new FieldSort("s.end_time_", Direction.DESC));
        queryFilter.setSorter(sorter);
        return baseService.myPaper(queryFilter);
    }

    @PostMapping(value = "/resultsQuery", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "成绩查询")
    public PageList<ExamUserRecord> resultsQuery(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamUserRecord> queryFilter) {
        // 排序
        List<FieldSort> sorter = queryFilter.getSorter();
        // Unlike myResultsQuery, no user or status filter is added, so any record in the caller's
        // organisation tree matches, newest end time first.
        sorter.add(new FieldSort("s.end_time_", Direction.DESC));
        queryFilter.setSorter(sorter);
        // 根据登录用户信息  过滤数据权限
        List<String> currentAndChildOrgIds = baseContext.getCurrentAndChildOrgIds();
        queryFilter.addFilter("b.create_org_id_", currentAndChildOrgIds, QueryOP.IN);
        return baseService.myPaper(queryFilter);
    }

    @PostMapping(value = "/paperStatistical", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "试卷统计")
    public PageList<PaperStatisticalVo> paperStatistical(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamPaperBase> queryFilter) {
        // The filter is passed to paperStatistical unchanged; no organisation restriction is added
        // here.
        return baseService.paperStatistical(queryFilter);
    }

    @GetMapping(value = "/paperAnalysis")
    @ApiOperation(value = "试卷分析")
    public PaperAnalysisVo paperAnalysis() {
        return baseService.paperAnalysis();
    }

    @GetMapping(value = "/jobStatistical")
    @ApiOperation(value = "我的考试统计")
    public JobStatisticalVo jobStatistical() {
        return baseService.jobStatistical();
    }

    @ApiOperation(value = "成绩导入")
    @PostMapping(value = "/importExcel")
    public CommonResult<String> importExcel(@RequestParam("file") MultipartFile file) {
        try {
            ExcelUtils<ExamUserRecord> excelUtil = new ExcelUtils<>(ExamUserRecord.class);
            // The first argument to importExcel is null; the parsed rows are handed to the manager
            // as one list.
            baseService.importExcel(excelUtil.importExcel(null, file.getInputStream()));
            return new CommonResult();
        } catch (Exception e) {
            // Any failure, whether reading the upload, parsing or importing, becomes a FAIL_OPTION
            // result that carries the exception message instead of an error response.
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, e.getMessage());
        }
    }


    @ApiOperation(value = "成绩导出")
    @PostMapping(value = "/export")
    public void export(HttpServletResponse response, HttpServletRequest request,
                       @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamUserRecord> queryFilter)
            throws Exception {
        // Uses the same filters and sort as resultsQuery, plus the finish status, so only
        // completed exams are exported.
        queryFilter.addFilter("s.status_", QuestionStateEnum.finish.getType(), QueryOP.EQUAL);
        // 排序
        List<FieldSort> sorter = queryFilter.getSorter();
        sorter.add(new FieldSort("s.end_time_", Direction.DESC));
        queryFilter.setSorter(sorter);
        // 根据登录用户信息  过滤数据权限
        List<String> currentAndChildOrgIds = baseContext.getCurrentAndChildOrgIds();
        queryFilter.addFilter("b.create_org_id_", currentAndChildOrgIds, QueryOP.IN);
        // Only the rows of the returned page are written, so the paging settings in the filter
        // limit how many rows the workbook contains.
        PageList<ExamUserRecord> page = baseService.myPaper(queryFilter);
        ExcelUtils<ExamUserRecord> util = new ExcelUtils<ExamUserRecord>(ExamUserRecord.class);
        util.exportExcel(response, request, page.getRows(), "成绩信息");
    }

    @ApiOperation(value = "下载导入模板")
    @GetMapping("/downModel")
    public void downTemplate(HttpServletResponse response) {
        try {
            // The template is read from the classpath; a missing file or any failed write is
            // turned into a RequiredException.
            ClassPathResource classPathResource = new ClassPathResource("model/导入模板.xlsx");
            FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(), "导入模板.xlsx");
        } catch (Exception e) {
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }

    @ApiOperation(value = "获取用户年度科目成绩")
    @GetMapping(value = "/getSubjectScore/{userId}/{year}")
    public CommonResult<List<YearSubjectScoreVO>> getYearSubjectScore(@ApiParam(name = "userId", value = "用户ID") @PathVariable("userId") String userId,
                                                                      @ApiParam(name = "year", value = "查询的年份")@PathVariable("year") Integer year){
        // The user id comes from the path rather than the session, so any user's yearly subject
        // scores can be requested.
        List<YearSubjectScoreVO> list = baseService.getYearSubjectScore(userId,year);
        return new CommonResult<>(true,"获取成功！",list);
    }
}
