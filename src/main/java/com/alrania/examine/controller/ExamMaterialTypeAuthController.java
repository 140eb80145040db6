/*
 * Exposes two endpoints for material-type authorization under /exam/materialType/auth/. One saves
 * an authorization set sent as ExamMaterialVo, and the other returns the authorizations for a type
 * id, both through ExamMaterialTypeAuthManager as baseService.
 */
package com.alrania.examine.controller;

import com.alibaba.fastjson.JSON;
import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.examine.manager.ExamMaterialTypeAuthManager;
import com.alrania.examine.model.ExamMaterialAuth;
import com.alrania.examine.vo.ExamMaterialVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 实体控制器
 *
 */
@RestController
@Api(tags = {"基础数据-资料分类授权"})
@RequestMapping("/exam/materialType/auth/")
@ApiGroup(group = {"group_biz"})
public class ExamMaterialTypeAuthController extends BaseController<ExamMaterialTypeAuthManager, ExamMaterialAuth> {
    private static final Logger log = LoggerFactory.getLogger(ExamMaterialTypeAuthController.class);


    /**
     * 资料授权保存
     */
    @PostMapping("/saveOrUpdate")
    @ApiOperation(value = "资料授权保存")
    public CommonResult<String> saveOrUpdate(@ApiParam(name = "model", value = "资料授权保存") @RequestBody ExamMaterialVo auth) {
        // The whole request body is serialized with fastjson before saving, so every field of it
        // lands in the log.
        log.info("资料分类授权保存请求参数:{}", JSON.toJSONString(auth));
        baseService.saveAuth(auth);
        // The default result is returned whenever saveAuth returns without throwing; no outcome of
        // the save is checked.
        return new CommonResult<>();
    }

    /**
     * 根据资料id获取所有授权对象
     */
    @GetMapping("/findByTypeId")
    @ApiOperation(value = "根据资料id获取所有授权对象")
    public CommonResult<String> findByTemplateClassId(@ApiParam(name = "typeId", value = "实体typeId") @RequestParam String typeId) {
        // typeId is a required query parameter; the manager's result is passed as data to
        // CommonResult.success with null as the second argument.
        return CommonResult.success(baseService.findByTypeId(typeId), null);
    }


}
