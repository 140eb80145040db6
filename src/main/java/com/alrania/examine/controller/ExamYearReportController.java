/*
 * Serves year report records over REST under /exam/year/report/. The class declares no handler
 * methods, so every endpoint comes from BaseController, typed with ExamYearReportManager and the
 * ExamYearReport entity.
 */
package com.alrania.examine.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.examine.manager.ExamYearReportManager;
import com.alrania.examine.model.ExamYearReport;

import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 年度上报 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "基础数据-年度上报")
@RequestMapping("/exam/year/report/")
@ApiGroup(group = "group_biz")
public class ExamYearReportController extends BaseController<ExamYearReportManager, ExamYearReport> {

    /**
     * SLF4J logger tied to this class, so its log lines carry the controller's name.
     */
    private static final Logger log = LoggerFactory.getLogger(ExamYearReportController.class);


}
