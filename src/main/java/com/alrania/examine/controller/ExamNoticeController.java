/*
 * Provides notice endpoints under /exam/notice/: pinning a notice, changing its status, and a
 * paged listing. The two update endpoints log the request and the manager's boolean result, and
 * turn false into FAIL_OPTION. The listing adds a server-side filter and a sort to the client's
 * QueryFilter before passing it to the manager's query.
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
import com.alrania.base.query.Direction;
import com.alrania.base.query.FieldRelation;
import com.alrania.base.query.FieldSort;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.examine.manager.ExamNoticeManager;
import com.alrania.examine.model.ExamNotice;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.time.LocalDateTime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 实体控制器
 *
 */
@RestController
@Api(tags = {"通知公告"})
@RequestMapping("/exam/notice/")
@ApiGroup(group = {"group_biz"})
public class ExamNoticeController extends BaseController<ExamNoticeManager, ExamNotice> {
    private static final Logger log = LoggerFactory.getLogger(ExamNoticeController.class);

    /**
     * 公告置顶
     */
    @PostMapping("/modifyTopStatus")
    @ApiOperation(value = "公告置顶")
    @PowerLogInfo(logType = LogType.BIZ, operaionType = OperationType.UPDATE, description = "公告置顶")
    public CommonResult<String> modifyTopStatus(@ApiParam(name = "model", value = "公告置顶") @RequestBody ExamNotice entity) {
        // Logged before and after the call, so a failed update leaves both the request JSON and
        // false in the log.
        log.info("公告置顶请求参数:{}", JSON.toJSONString(entity));
        boolean result = baseService.modifyTopStatus(entity);
        log.info("公告置顶响应结果:{}", result);
        // false yields FAIL_OPTION with null data; true yields the default result.
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null);
        }
        return new CommonResult<>();
    }

    /**
     * 修改公告状态
     */
    @PostMapping("/modifyStatus")
    @ApiOperation(value = "修改公告状态")
    @PowerLogInfo(logType = LogType.BIZ, operaionType = OperationType.UPDATE, description = "修改公告状态")
    public CommonResult<String> modifyEnabled(@ApiParam(name = "model", value = "公告") @RequestBody ExamNotice entity) {
        log.info("修改公告状态请求参数:{}", JSON.toJSONString(entity));
        // Served at /modifyStatus under the Java name modifyEnabled; the same false-to-FAIL_OPTION
        // rule applies.
        boolean result = baseService.modifyStatus(entity);
        log.info("修改公告状态响应结果:{}", result);
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null);
        }
        return new CommonResult<>();
    }


    /**
     * 公告查询
     */
    @PostMapping(value = "/findByPage", produces = "application/json; charset=utf-8")
    @ApiOperation(value = "公告查询")
    public PageList<ExamNotice> findByPage(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamNotice> queryFilter) {
        //查询截止日期在当天之前不显示前台
        queryFilter.addFilter("endTime", LocalDateTime.now(), QueryOP.GREAT_EQUAL, FieldRelation.AND);
        // Because the filter uses GREAT_EQUAL against the server clock, a notice whose endTime is
        // exactly now is still listed, while one that ended a second earlier is not.
        FieldSort sort = new FieldSort();
        //置顶状态在降序
        sort.setProperty("topStatus");
        sort.setDirection(Direction.DESC);
        // Appended to the end of whatever sorters the client sent, so it adds to the client's
        // ordering rather than replacing it.
        queryFilter.getSorter().add(sort);
        // query receives the modified filter; the client's own filters remain and are joined to
        // the endTime filter with AND.
        return baseService.query(queryFilter);
    }
}
