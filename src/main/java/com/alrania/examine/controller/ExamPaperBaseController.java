/*
 * REST endpoints for formal exam papers under /exam/paper/base/, built on BaseController, whose
 * baseService does the work. Update, create and query are overridden so each pins the paper type
 * to the formal value from PaperTypeEnum. Writes overwrite whatever type the client sent, and
 * listing adds filters for that type and for rows not deleted. Publishing a paper and adding
 * candidates are passed straight to the service, and a per-subject count is returned as a bare
 * Long.
 */
package com.alrania.examine.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.DelStatusEnum;
import com.alrania.base.enums.PaperTypeEnum;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.examine.manager.ExamPaperBaseManager;
import com.alrania.examine.model.ExamPaperBase;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.apache.commons.lang3.StringUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 正式考试试卷API控制类
 */
@RestController
@Api(tags = "考试管理-考试试卷")
@RequestMapping("/exam/paper/base/")
@ApiGroup(group = "group_biz")
public class ExamPaperBaseController extends BaseController<ExamPaperBaseManager, ExamPaperBase> {

    /**
     * Only the UpdateGroup constraints are checked on the body before it reaches the service.
     */
    @Override
    @PutMapping("/update")
    @ApiOperation(value = "修改考试试卷")
    public CommonResult<String> updateById(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated({UpdateGroup.class}) ExamPaperBase t) {
        // The type is set before updateInfo, so this endpoint cannot switch a paper to another
        // type whatever the request held.
        t.setType(PaperTypeEnum.formal.getType());
        String id = baseService.updateInfo(t);
        // A null, empty or whitespace-only id from updateInfo counts as failure and is answered
        // with FAIL_OPTION and a message. Any other id gives a plain result that does not carry
        // the id.
        if (!StringUtils.isNotBlank(id)) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<>();
    }

    @Override
    @PostMapping("/save")
    @ApiOperation(value = "添加考试试卷")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated({AddGroup.class}) ExamPaperBase t) {
        // The same type pinning as on update, applied before createInfo runs.
        t.setType(PaperTypeEnum.formal.getType());
        String id = baseService.createInfo(t);
        // Failure is detected the same way as on update, but this response carries no message.
        if (!StringUtils.isNotBlank(id)) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null);
        }
        return new CommonResult<>();
    }

    @GetMapping("/startPaper/{id}")
    @ApiOperation(value = "发布考试")
    public CommonResult<String> startPaper(@ApiParam(name = "id", value = "试卷id") @PathVariable String id) {
        // The id and the paper's state are not checked here. Any exception from startPaper
        // propagates out of the handler instead of producing a failure result.
        baseService.startPaper(id);
        return new CommonResult<>();
    }

    @PostMapping("/addUser")
    @ApiOperation(value = "添加考生")
    public CommonResult<String> addUser(@ApiParam(name = "model", value = "试卷id及考生") @RequestBody ExamPaperBase t) {
        // The body is not validated with any group and its type is not pinned, so addUser receives
        // it exactly as sent.
        baseService.addUser(t);
        return new CommonResult<>();
    }

    @Override
    @PostMapping(value = "/query", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "考试试卷列表")
    public PageList<ExamPaperBase> query(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamPaperBase> queryFilter) {
        // The filter keys use the b. alias, so they must match the alias of the paper table in the
        // SQL behind findByPage. These filters are added to the client's own filters.
        queryFilter.addFilter("b.type_", PaperTypeEnum.formal.getType(), QueryOP.EQUAL);
        // Limits the page to rows whose is_dele_ equals the value of DelStatusEnum.N, which leaves
        // logically deleted papers out.
        queryFilter.addFilter("b.is_dele_", DelStatusEnum.N.getType(), QueryOP.EQUAL);
        return baseService.findByPage(queryFilter);
    }

    @GetMapping("/getEndStatus/{subjectId}")
    @ApiOperation(value = "课目本年度已结束的考核试卷数")
    public Long getEndStatus(@ApiParam(name = "subjectId", value = "课目id") @PathVariable String subjectId) {
        // The result is returned as a raw Long, not wrapped in CommonResult like the other
        // handlers, so callers read the number directly.
        return baseService.getEndStatus(subjectId);
    }
}
