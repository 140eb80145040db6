/*
 * Serves the annual-evaluation REST endpoints, mostly by delegating to ExamUserEvaluationManager
 * (the inherited baseService). detailPage is the one call that goes to ExamUserRecordManager
 * instead. The paged queries detailPage and myYearPage add server-side filters before delegating:
 * detailPage fixes paper type and finished status, and myYearPage fixes the current user and
 * organisation scope. The write endpoints log the request as JSON and turn a false result from the
 * manager into FAIL_OPTION. Other endpoints import grades from an uploaded Excel sheet, stream an
 * import template, and export grades straight into the HTTP response.
 */
package com.alrania.examine.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.context.BaseContext;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.QuestionStateEnum;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.util.AuthenticationUtil;
import com.alrania.data.vo.UserExamVo;
import com.alrania.examine.manager.ExamUserEvaluationManager;
import com.alrania.examine.manager.ExamUserRecordManager;
import com.alrania.examine.model.ExamUserEvaluation;
import com.alrania.examine.model.ExamUserEvaluationDetail;
import com.alrania.examine.model.ExamUserRecord;
import com.alrania.examine.vo.SettingYearVo;
import com.alrania.poi.util.ExcelUtils;
import com.alrania.poi.util.FileDownloadUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

/**
 * <pre>
 * 描述：年度评定 控制器类
 * </pre>
 */
@RestController
@Api(tags = "基础数据-年度评定")
@RequestMapping("/exam/user/evaluation/")
@ApiGroup(group = "group_biz")
public class ExamUserEvaluationController extends BaseController<ExamUserEvaluationManager, ExamUserEvaluation> {
    private static final Logger log = LoggerFactory.getLogger(ExamUserEvaluationController.class);
    /**
     * Only detailPage uses this manager, for answer records rather than evaluations.
     */
    @Autowired
    private ExamUserRecordManager userRecordManager;
    /**
     * Supplies the current and child organisation ids that myYearPage uses as its scope.
     */
    @Resource
    BaseContext baseContext;

    @PostMapping(value = "/detailPage", produces = "application/json; charset=utf-8")
    @ApiOperation(value = "详情记录-从年度评定分页界面弹出，入参评定id e.id_,其他参数和我的试卷一样")
    public PageList<ExamUserRecord> detailPage(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamUserRecord> queryFilter) {
            // This only touches an e.id_ entry the client already sent. A null value becomes "-1"
            // so the evaluation filter still has a concrete value. If no e.id_ entry is present,
            // no evaluation filter is added here.
            queryFilter.getQuerys().forEach(
                    queryField -> {
                        if ("e.id_".equals(queryField.getProperty())) {
                            if (null == queryField.getValue()) {
                                queryField.setValue("-1");
                            }
                        }
                    }
            );

        // Whatever the client posts, the paper type is pinned to "2" and added alongside the
        // client's own filters.
        queryFilter.addFilter("b.paper_type_", "2", QueryOP.EQUAL);
        //只能查询已经做答完成的试卷
        queryFilter.addFilter("s.status_", QuestionStateEnum.finish.getType(), QueryOP.EQUAL);
        return userRecordManager.detailPage(queryFilter);
    }
    @GetMapping(value = "/evaluationDetail/{id}", produces = "application/json; charset=utf-8")
    @ApiOperation(value = "评定详情列表，年度上报（0：未上报、1：已上报）")
    public CommonResult evaluationDetail(@ApiParam(name = "id", value = "年度评定id") @PathVariable String id) {
        // The response map has two keys. "list" holds the detail rows for this evaluation, and
        // "reportStatus" holds a value read without the id.
        Map<String,Object> map = new HashMap<>();
        List<ExamUserEvaluationDetail> list = baseService.evaluationDetail(id);
        map.put("list",list);
        // getReportStatus takes no arguments, so reportStatus does not vary with the path id.
        String reportStatus = baseService.getReportStatus();
        map.put("reportStatus",reportStatus);
        return CommonResult.success(map, "");
    }

    @PostMapping(value = "/query", produces = "application/json; charset=utf-8")
    @ApiOperation(value = "分页查询结果")
    @Override
    public PageList<ExamUserEvaluation> query(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamUserEvaluation> queryFilter){
        // This override passes the client's filter to findByPage unchanged and adds no user or
        // organisation restriction.
        return baseService.findByPage(queryFilter);
    }

    @PostMapping(value = "/myYearPage", produces = "application/json; charset=utf-8")
    @ApiOperation(value = "我的年度评定")
    public PageList<ExamUserEvaluation> myYearPage(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamUserEvaluation> queryFilter){
        // 只查询当前用户的记录
        queryFilter.addFilter("u.id_", AuthenticationUtil.getCurrentUserId(), QueryOP.EQUAL);
        // 移除试卷id
        queryFilter.getQuerys().removeIf(s -> "s.paper_id_".equals(s.getProperty()));
        // The IN filter limits results to evaluations created in the caller's organisation or one
        // of its child organisations. It is applied on top of the user filter added above.
        List<String> currentAndChildOrgIds = baseContext.getCurrentAndChildOrgIds();
        queryFilter.addFilter("e.create_org_id_", currentAndChildOrgIds, QueryOP.IN);
        return baseService.myYearPage(queryFilter);
    }

    @PostMapping("/addSubject")
    @ApiOperation(value = "考生添加年度考核课目")
    public CommonResult<String> addSubject(@ApiParam(name = "model", value = "实体信息") @RequestBody ExamUserEvaluation t){
        log.info("考生添加年度考核课目请求参数:{}", JSON.toJSONString(t));
        // A false result from addSubject becomes FAIL_OPTION. delSubject, settingYear,
        // batchSettingYear and setUserWorkEvaluation below follow the same pattern.
        boolean result = baseService.addSubject(t);
        if (!result) {
            return new CommonResult<String>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<String>();
    }

    @PostMapping("/delSubject")
    @ApiOperation(value = "考生删除年度考核课目")
    public CommonResult<String> delSubject(@ApiParam(name = "model", value = "实体信息") @RequestBody ExamUserEvaluation t){
        log.info("考生删除年度考核课目请求参数:{}", JSON.toJSONString(t));
        boolean result = baseService.delSubject(t);
        if (!result) {
            return new CommonResult<String>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<String>();
    }

    @PostMapping("/settingYear")
    @ApiOperation(value = "设置年度最终成绩")
    public CommonResult<String> settingYear(@ApiParam(name = "model", value = "实体信息") @RequestBody SettingYearVo t){
        log.info("设置年度最终成绩请求参数:{}", JSON.toJSONString(t));
        boolean result = baseService.settingYear(t);
        if (!result) {
            return new CommonResult<String>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<String>();
    }

    @ApiOperation(value = "成绩导入")
    @PostMapping(value = "/importExcel")
    public CommonResult<String> importExcel(@RequestParam("file") MultipartFile file,@RequestParam(value = "orgId",required = false) String orgId) {
        try {
            // The raw-typed constructor binds the spreadsheet rows to ExamUserEvaluationDetail,
            // and they are read from the upload stream.
            ExcelUtils<ExamUserEvaluationDetail> excelUtil = new ExcelUtils(ExamUserEvaluationDetail.class);
            List<ExamUserEvaluationDetail> list = excelUtil.importExcel(null, file.getInputStream());
            // orgId is optional, so the manager may receive null.
            boolean result = baseService.importExcel(list, orgId);
            if (!result) {
                // This exception is caught by the handler below and thrown again with a prefix. A
                // rejected import therefore reports the message "导入失败,导入失败".
                throw new IllegalArgumentException("导入失败");
            }
            return new CommonResult<String>();
        }catch (Exception e){
            // Any failure, including stream and parse errors, surfaces as an
            // IllegalArgumentException whose message carries the cause's text.
            throw new IllegalArgumentException("导入失败"+","+e.getMessage());
        }
    }

    @ApiOperation(value = "下载导入模板")
    @GetMapping(value = {"/downModel"})
    public void downTemplate(HttpServletResponse response) {
        try {
            // The template is read from the classpath path model/userEvaluationDetail.xlsx and
            // downloaded under a different, fixed file name.
            ClassPathResource classPathResource = new ClassPathResource("model/userEvaluationDetail.xlsx");
            FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(), "线下成绩导入模板.xlsx");
        } catch (Exception e) {
            // The encoding is set before throwing, and any failure (for example a missing
            // resource) becomes a RequiredException.
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }

    @ApiOperation(value = "成绩导出")
    @GetMapping("/export")
    public void export(HttpServletRequest request, HttpServletResponse response,@ApiParam(name = "model", value = "实体信息") @RequestParam(required = false) String orgId) throws Exception {
        // The yyyyMMddHHmmss pattern yields 14 digits, so each export name has the form 年度成绩信息-
        // followed by a timestamp down to the second.
        String date = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String fileName = String.format("年度成绩信息-%s", date);
        // The manager writes the file into the response itself, and orgId may be null because the
        // parameter is optional.
        baseService.export(orgId,response,fileName);
    }

    @PostMapping("/batchSettingYear")
    @ApiOperation(value = "批量设置年度最终成绩")
    public CommonResult<String> batchSettingYear(@ApiParam(name = "model", value = "实体信息") @RequestBody SettingYearVo t){
        log.info("设置年度最终成绩请求参数:{}", JSON.toJSONString(t));
        boolean result = baseService.batchSettingYear(t);
        if (!result) {
            return new CommonResult<String>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<String>();
    }

    @PostMapping(value = "/getSubjectInfo", produces = "application/json; charset=utf-8")
    @ApiOperation(value = "获取当年该岗位要考核的课目（传岗位id就可以）")
    public CommonResult getSubjectInfo(@ApiParam(name = "model", value = "实体信息") @RequestBody SettingYearVo t) {
        // Assert.hasText throws IllegalArgumentException when the position id is null, empty or
        // only whitespace, so the service is never called without one.
        Assert.hasText(t.getPositionId(), "请先选择岗位");
        List<JSONObject> list = baseService.getSubjectInfo(t);
        return CommonResult.success(list, "");
    }

    @PostMapping(value = "/getPositionPaper", produces = "application/json; charset=utf-8")
    @ApiOperation(value = "获取当前年度该课目下所有年度考核所有试卷（传课目id就可以）")
    public CommonResult getPositionPaper(@ApiParam(name = "model", value = "实体信息") @RequestBody SettingYearVo t) {
        // The same check applies to the subject id before the manager runs the paper lookup.
        Assert.hasText(t.getSubjectId(), "请先选择课目");
        List<JSONObject> list = baseService.getPositionPaper(t);
        return CommonResult.success(list, "");
    }

    @PostMapping(value = "/userQualityAnalyse", produces = "application/json; charset=utf-8")
    @ApiOperation(value = "人员素质情况分析")
    public PageList<UserExamVo> userQualityAnalyse(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamUserEvaluation> queryFilter){
        // Unlike myYearPage, no user or organisation filter is added before the query is
        // delegated.
        return baseService.userQualityAnalyse(queryFilter);
    }
    @PostMapping(value = "/setUserWorkEvaluation", produces = "application/json; charset=utf-8")
    @ApiOperation(value = "设置考生职业教育分数以及总体评价")
    public CommonResult setUserWorkEvaluation(@ApiParam(name = "model", value = "实体信息") @RequestBody ExamUserEvaluation t) {
        log.info("设置考生职业教育分数以及总体评价请求参数:{}", JSON.toJSONString(t));
        // The request is logged first, and a false result from setUserWorkEvaluation is reported
        // as FAIL_OPTION.
        boolean result = baseService.setUserWorkEvaluation(t);
        if (!result) {
            return new CommonResult<String>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<String>();
    }
}
