package com.alrania.examine.controller;

import com.alrania.base.controller.BaseController;
import com.alrania.examine.manager.ExamQuestionsOptionManager;
import com.alrania.examine.model.ExamQuestionsOption;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
    * 考试选项 前端控制器
    * </p>
 *
 * @className ExamQuestionsOptionController
 */
@RestController
@RequestMapping({"/examQuestionsOption/v1/"})
public class ExamQuestionsOptionController extends BaseController<ExamQuestionsOptionManager, ExamQuestionsOption> {

}
