/*
 * Serves the REST endpoints for the subject-type tree, passing each request to
 * ExamSubjectTypeManager (the inherited baseService) and wrapping the outcome in a CommonResult.
 * Creates go through insertTree and updates through updateTree, and both treat a blank returned id
 * as failure. An update first reads the stored row so the manager also receives the name it had
 * before. getTree returns the manager's list for the posted entity. Add and update bodies are
 * checked against separate validation groups.
 */
package com.alrania.examine.controller;

import com.alibaba.fastjson.JSON;
import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.annotation.PowerLogInfo;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.LogType;
import com.alrania.base.enums.OperationType;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.model.CommonResult;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.examine.manager.ExamSubjectTypeManager;
import com.alrania.examine.model.ExamSubjectType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 描述：科目分类 控制器类
 * </pre>
 */
@RestController
@Api(tags = "基础数据-科目分类")
@RequestMapping("/exam/subject/type/")
@ApiGroup(group = "group_biz")
public class ExamSubjectTypeController extends BaseController<ExamSubjectTypeManager, ExamSubjectType> {
    private static final Logger log = LoggerFactory.getLogger(ExamSubjectTypeController.class);
    @PostMapping("/")
    @Override
    @ApiOperation(value = "添加实体的接口")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated(value={AddGroup.class}) ExamSubjectType t) {
        // isNotBlank is negated, so a null, empty or whitespace-only id from insertTree counts as
        // failure and returns FAIL_OPTION with no data.
        String id = baseService.insertTree(t);
        if (!StringUtils.isNotBlank(id)) {
            return new CommonResult<String>(ResponseErrorEnums.FAIL_OPTION, null);
        }
        // On success the body is an empty CommonResult, so the new id is not sent back to the
        // caller.
        return new CommonResult<String>();
    }

    @PutMapping("/")
    @Override
    @ApiOperation(value = "更新实体")
    public CommonResult<String> updateById(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated(value={UpdateGroup.class}) ExamSubjectType t) {
        // Loads the stored row first so updateTree receives the name held before this update.
        // An unknown id fails the update.
        ExamSubjectType subjectType = baseService.getById(t.getId());
        if (null == subjectType) {
            return new CommonResult<String>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        // updateTree receives the incoming entity plus the old name, and uses the same blank-id
        // failure rule as create.
        String id = baseService.updateTree(t,subjectType.getName());
        if (!StringUtils.isNotBlank(id)) {
            return new CommonResult<String>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<String>();
    }

    @PostMapping("/getTree")
    @ApiOperation(value = "获取科目分类下拉树")
    @PowerLogInfo(logType = LogType.BIZ, operaionType = OperationType.QUERY, description = "科目分类下拉树")
    public CommonResult<String> getTree(@ApiParam(name = "model", value = "科目分类下拉树") @RequestBody ExamSubjectType entity){
        // fastjson renders the request body so the logged parameters match what the manager
        // receives.
        log.info("科目分类下拉树请求参数:{}", JSON.toJSONString(entity));
        List<ExamSubjectType> list = baseService.getTree(entity);
        // The tree list is the data of the success result, with a null message.
        return CommonResult.success(list,null);
    }

}
