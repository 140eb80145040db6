package com.alrania.examine.controller;

import com.alrania.base.controller.BaseController;
import com.alrania.examine.manager.ExamImitateRecordDetailManager;
import com.alrania.examine.model.ExamImitateRecordDetail;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * ClassName : ExamImitateRecordDetailController
 * <p>
 * API控制类
 */
@RestController
@RequestMapping("/examImitateRecordDetail/v1/")
public class ExamImitateRecordDetailController extends BaseController<ExamImitateRecordDetailManager, ExamImitateRecordDetail>  {
}
