package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.data.manager.BizSubjectScoreCountManager;
import com.alrania.data.model.BizSubjectScoreCount;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 个人档案-课目成绩统计 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/bizSubjectScoreCount/v1/")
@ApiGroup(group = "group_biz")
@Api(tags = "个人档案-课目成绩统计")
public class BizSubjectScoreCountController extends BaseController<BizSubjectScoreCountManager, BizSubjectScoreCount> {



}
