/*
 * Exposes the inherited CRUD endpoints for exam rooms under /exam/room/info/ and adds one endpoint
 * that changes a room's status.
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
import com.alrania.examine.manager.ExamRoomInfoManager;
import com.alrania.examine.model.ExamRoomInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
* <p>
    *  前端控制器
    * </p>
*
* @Description 基础数据-考试场地:类ExamRoomInfoController
*/
@RestController
@Api(tags = {"基础数据-考试场地"})
@RequestMapping({"/exam/room/info/"})
@ApiGroup(
group = "group_biz"
)
public class ExamRoomInfoController extends BaseController<ExamRoomInfoManager, ExamRoomInfo> {
    private static final Logger log = LoggerFactory.getLogger(ExamRoomInfoController.class);

    // Passes the request body unchanged to modifyStatus. It logs the body as JSON before the call
    // and the boolean result after it. A false result returns FAIL_OPTION with a null message.
    // PowerLogInfo records the call as a business update.
    @PostMapping({"/modifyStatus"})
    @ApiOperation("修改场地状态")
    @PowerLogInfo(
            logType = LogType.BIZ,
            operaionType = OperationType.UPDATE,
            description = "修改场地状态"
    )
    public CommonResult<String> modifyEnabled(@ApiParam(name = "model", value = "设备") @RequestBody ExamRoomInfo entity) {
        log.info("修改场地状态请求参数:{}", JSON.toJSONString(entity));
        boolean modified = this.baseService.modifyStatus(entity);
        log.info("修改场地状态响应结果:{}", modified);
        return !modified ? new CommonResult(ResponseErrorEnums.FAIL_OPTION, null) : new CommonResult();
    }
}
