package com.alrania.examine.controller;

import com.alrania.base.controller.BaseController;
import com.alrania.examine.manager.ExamNoticeUserManager;
import com.alrania.examine.model.ExamNoticeUser;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 实体控制器
 *
 */
@RestController
@RequestMapping("/examNoticeUser/v1/")
public class ExamNoticeUserController extends BaseController<ExamNoticeUserManager, ExamNoticeUser> {

}
