package com.alrania.examine.controller;

import com.alrania.base.controller.BaseController;
import com.alrania.examine.manager.ExamStudyPlanManager;
import com.alrania.examine.model.ExamStudyPlan;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
* <p>
    *  前端控制器
    * </p>
*
*/
@RestController
@RequestMapping({"/examStudyPlan/v1/"})
public class ExamStudyPlanController extends BaseController<ExamStudyPlanManager, ExamStudyPlan> {

}
