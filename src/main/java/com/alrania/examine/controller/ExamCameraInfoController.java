/*
 * Exposes camera device records as a REST resource under /exam/camera/info/ in the group_biz
 * Swagger group. All of its endpoints come from BaseController, typed with ExamCameraInfoManager
 * as the service and ExamCameraInfo as the entity, and the class itself adds only a logger.
 */
package com.alrania.examine.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.examine.manager.ExamCameraInfoManager;
import com.alrania.examine.model.ExamCameraInfo;

import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * ClassName : ExamCameraInfoController
 * <p>
 * 考场设备API控制类
 */
@RestController
@Api(tags = "基础数据-考场设备")
@RequestMapping("/exam/camera/info/")
@ApiGroup(group = "group_biz")
public class ExamCameraInfoController extends BaseController<ExamCameraInfoManager, ExamCameraInfo> {

    private static final Logger log = LoggerFactory.getLogger(ExamCameraInfoController.class);

}
