/*
 * Serves the REST endpoints for trainee training-plan records (BizUserTrainPlan), each linked to
 * an exam plan (BizExamPlan). An update sets the record's status by comparing the submitted hours
 * with the exam plan's required hours. If the stored record was still at status "0", the update
 * also increments the exam plan's realityNum and marks the exam plan "2" once that count equals
 * totalNum. Import, export and template download work like the other training-data controllers.
 * myTrainPlan limits exam-plan queries to the current user's non-deleted rows.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.context.BaseContext;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.DelStatusEnum;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.data.manager.BizExamPlanManager;
import com.alrania.data.manager.BizUserTrainPlanManager;
import com.alrania.data.model.BizExamPlan;
import com.alrania.data.model.BizUserTrainPlan;
import com.alrania.poi.util.ExcelUtils;
import com.alrania.poi.util.FileDownloadUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.math.BigDecimal;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.util.Assert;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * @description: 考生训练计划接口
 */
@RestController
@Api(tags = "训练数据-考生训练计划")
@RequestMapping("/biz/userTrain/plan/")
@ApiGroup(group = "group_biz")
public class BizUserTrainPlanController extends BaseController<BizUserTrainPlanManager, BizUserTrainPlan> {
    private static final Logger log = LoggerFactory.getLogger(BizUserTrainPlanController.class);
    /**
     * Reads and updates the exam plan's counters during updates and runs the myTrainPlan query.
     */
    @Autowired
    private BizExamPlanManager examPlanManager;
    /**
     * Supplies the current user id for myTrainPlan.
     */
    @Autowired
    private BaseContext baseContext;

    @Override
    @PutMapping("/")
    @ApiOperation("更新实体(修改训练状态)")
    public CommonResult<String> updateById(
            @ApiParam(name = "model", value = "实体信息") @RequestBody @Validated(UpdateGroup.class) BizUserTrainPlan t) {
        // The stored record is read before the update so its previous status can still be checked
        // after t has been written.
        BizUserTrainPlan plan = this.getById(t.getId());
        // Assert.notNull throws IllegalArgumentException with this message when the record is
        // missing.
        Assert.notNull(plan, "训练计划不存在");
        // The exam plan is found through the planId in the request body, not through the stored
        // record.
        BizExamPlan bizExamPlan = examPlanManager.getById(t.getPlanId());
        Assert.notNull(bizExamPlan, "训练计划不存在");
        // A missing required hour counts as zero, so any non-negative submitted hour gives status
        // "2"; this zero is saved with the exam plan only if the counting branch below runs.
        if (null == bizExamPlan.getHour()) {
            bizExamPlan.setHour(BigDecimal.ZERO);
        }
        // The request must include hour, or this line throws NullPointerException; for example,
        // with 8 required hours a submission of 8 gives "2" and 7.5 gives "1".
        if (t.getHour().doubleValue() >= bizExamPlan.getHour().doubleValue()) {
            t.setStatus("2");
        } else {
            t.setStatus("1");
        }
        // The request entity t is written with the computed status, not the loaded record.
        boolean result = baseService.updateById(t);
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        if (null != bizExamPlan) {
            // The counter only moves on the first update from status "0", so later edits of the
            // same record do not count it again.
            if("0".equals(plan.getStatus())){
                // A null realityNum starts at zero.
                if (null == bizExamPlan.getRealityNum()) {
                    bizExamPlan.setRealityNum(0L);
                }
                bizExamPlan.setRealityNum(bizExamPlan.getRealityNum() + 1);
                // The check is exact equality and totalNum must not be null; for example, with
                // totalNum 30 and realityNum 29 the increment gives 30 and planStatus becomes "2",
                // but a count that already exceeds 30 leaves the status unchanged.
                if (bizExamPlan.getRealityNum().doubleValue() == bizExamPlan.getTotalNum().longValue()) {
                    bizExamPlan.setPlanStatus("2");
                }
                // The exam plan is saved only in this branch, after t has already been saved.
                examPlanManager.updateById(bizExamPlan);
            }
        }
        return new CommonResult<>();
    }

    @ApiOperation("导入")
    @PostMapping("/importExcel")
    public CommonResult<String> importExcel(@RequestParam("file") MultipartFile file, String planId){
        try{
            ExcelUtils<BizUserTrainPlan> excelUtil = new ExcelUtils<>(BizUserTrainPlan.class);
            List<BizUserTrainPlan> list = excelUtil.importExcel(null,file.getInputStream());
            // planId may be null, because it is a plain optional parameter.
            baseService.importList(list, planId);
            return new CommonResult<>();
        }catch(Exception e){
            // All failures are wrapped in IllegalArgumentException, keeping only the original
            // message.
            throw new IllegalArgumentException("导入失败," + e.getMessage());
        }
    }

    @ApiOperation("导出")
    @PostMapping("/export")
    public void export(HttpServletResponse response, HttpServletRequest request,
                       @ApiParam(name="queryFilter",value="分页查询信息") @RequestBody QueryFilter<BizUserTrainPlan> queryFilter) throws Exception{
        // Uses the inherited query, so the exported rows follow the client's filter and paging.
        PageList<BizUserTrainPlan> page = this.query(queryFilter);
        ExcelUtils<BizUserTrainPlan> util = new ExcelUtils<>(BizUserTrainPlan.class);
        util.exportExcel(response, request, page.getRows(),"考生训练计划数据");
    }

    @ApiOperation("下载导入模板")
    @GetMapping("/downModel")
    public void downTemplate(HttpServletResponse response) {
        try {
            ClassPathResource classPathResource =
                    new ClassPathResource("model/训练管理数据/考生训练计划数据.xlsx");
            FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(),"考生训练计划数据模板.xlsx");
        } catch (Exception e) {
            // Sets UTF-8 on the response before reporting a missing template.
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }

    @PostMapping(value = "/myTrainPlan", produces = { "application/json; charset=utf-8" })
    @ApiOperation(value = "我的训练计划")
    public PageList<BizExamPlan> myTrainPlan(
            @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizExamPlan> queryFilter) {
        // These conditions are added to whatever filter the client sends, so the results are
        // always limited to the logged-in user's non-deleted plans.
        queryFilter.addFilter("user_id_", baseContext.getCurrentUserId(), QueryOP.EQUAL);
        queryFilter.addFilter("is_dele_", DelStatusEnum.N.getType(), QueryOP.EQUAL);
        return examPlanManager.myTrainPlan(queryFilter);
    }
}
