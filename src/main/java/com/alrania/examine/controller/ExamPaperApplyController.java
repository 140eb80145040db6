package com.alrania.examine.controller;

import com.alrania.base.controller.BaseController;
import com.alrania.examine.manager.ExamPaperApplyManager;
import com.alrania.examine.model.ExamPaperApply;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 实体控制器
 *
 */
@RestController
@RequestMapping("/examPaperApply/v1/")
public class ExamPaperApplyController extends BaseController<ExamPaperApplyManager, ExamPaperApply> {

}
