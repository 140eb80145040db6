package com.alrania.examine.controller;

import com.alrania.base.controller.BaseController;
import com.alrania.examine.manager.ExamCollectMaterialManager;
import com.alrania.examine.model.ExamCollectMaterial;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * ClassName : ExamCollectMaterialController
 * <p>
 * 资料收集表API控制类
 */
@RestController
@RequestMapping("/examCollectMaterial/v1/")
public class ExamCollectMaterialController extends BaseController<ExamCollectMaterialManager, ExamCollectMaterial> {
}
