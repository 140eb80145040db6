/*
 * Overrides the inherited create and update endpoints for monthly-plan file records so that they
 * go through the manager's saveInfo and updateInfo. In both cases a false result is reported as a
 * FAIL_OPTION response, and any other result as an empty success result.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.annotation.SyncAnnotation;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.model.CommonResult;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.data.manager.BizMonthPlanFileManager;
import com.alrania.data.model.BizMonthPlanFile;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 月训练计划文件表 控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/bizMonthPlanFile/v1/")
@Api(tags = {"训练计划-月训练计划文件表"})
@ApiGroup(group = {"group_biz"})
public class BizMonthPlanFileController extends BaseController<BizMonthPlanFileManager, BizMonthPlanFile> {

    // Spring checks the body against the AddGroup constraints only and rejects an invalid body
    // before this method runs. A false result from saveInfo yields FAIL_OPTION with no data.
    @Override
    @PostMapping("/")
    @ApiOperation(value = "添加实体的接口")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated(AddGroup.class) BizMonthPlanFile t) {
        boolean result = baseService.saveInfo(t);
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null);
        }

        return new CommonResult<>();
    }

    // The body is checked against the UpdateGroup constraints only. A false result from updateInfo
    // yields FAIL_OPTION carrying an update-failed message; otherwise an empty success result is
    // returned.
    @Override
    @SyncAnnotation(httpMethod = "put")
    @PutMapping("/")
    @ApiOperation(value = "更新实体")
    public CommonResult<String> updateById(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated(UpdateGroup.class) BizMonthPlanFile t) {
        boolean result = baseService.updateInfo(t);
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<>();
    }
}
