package com.alrania.examine.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.examine.manager.ExamPaperTaskManager;
import com.alrania.examine.model.ExamPaperTask;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 实体控制器
 *
 */
@RestController
@Api(tags = {"基础数据-考试任务"})
@RequestMapping("/exam/paper/task/")
@ApiGroup(group = {"group_biz"})
public class ExamPaperTaskController extends BaseController<ExamPaperTaskManager, ExamPaperTask> {

}
