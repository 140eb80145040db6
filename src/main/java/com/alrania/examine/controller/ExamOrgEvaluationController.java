/*
 * Offers one endpoint, a GET on createOrgEvaluation under /exam/org/evaluation/, which only
 * triggers the manager's createOrgEvaluation.
 */
package com.alrania.examine.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.examine.manager.ExamOrgEvaluationManager;
import com.alrania.examine.model.ExamOrgEvaluation;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 实体控制器
 *
 */
@RestController
@Api(tags = {"成绩管理-分队年度成绩"})
@RequestMapping("/exam/org/evaluation/")
@ApiGroup(group = {"group_biz"})
public class ExamOrgEvaluationController extends BaseController<ExamOrgEvaluationManager, ExamOrgEvaluation> {
    private static final Logger log = LoggerFactory.getLogger(ExamOrgEvaluationController.class);

    /**
     * 计算组织年度得分
     */
    @GetMapping("createOrgEvaluation")
    @ApiOperation(value = "计算组织年度得分")
    public void createOrgEvaluation() {
        // Takes no parameters and returns void, so the caller gets an empty response body and no
        // score data unless the call throws.
        baseService.createOrgEvaluation();
    }

}
