package com.alrania.examine.controller;

import com.alrania.base.controller.BaseController;
import com.alrania.examine.manager.ExamFileManager;
import com.alrania.examine.model.ExamFile;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * ClassName : ExamFileController
 * <p>
 * API控制类
 */
@RestController
@RequestMapping("/examFile/v1/")
public class ExamFileController extends BaseController<ExamFileManager, ExamFile>  {
}
