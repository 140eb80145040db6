/*
 * Manages yearly assessment subjects, each tied to a position, a year and a set of subject ids.
 * Create and update run bean validation with the add or update group and turn a false result from
 * the manager into FAIL_OPTION. Both delete endpoints call
 * ExamUserEvaluationManager.delPositionSubject with a record's subject ids, position id and year
 * rather than deleting by id through the base service.
 */
package com.alrania.examine.controller;

import com.alibaba.fastjson.JSON;
import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.exception.BaseException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.examine.manager.ExamUserEvaluationManager;
import com.alrania.examine.manager.ExamYearAssessmentSubManager;
import com.alrania.examine.model.ExamSubjectInfo;
import com.alrania.examine.model.ExamYearAssessmentSub;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "基础数据-考核课目")
@RestController
@RequestMapping("/exam/year/assessmentSub/")
@ApiGroup(group = "group_biz")
public class ExamYearAssessmentSubController extends BaseController<ExamYearAssessmentSubManager, ExamYearAssessmentSub> {

    private static final Logger log = LoggerFactory.getLogger(ExamYearAssessmentSubController.class);

    /**
     * Performs the deletes for both delete endpoints.
     */
    @Resource
    private ExamUserEvaluationManager userEvaluationManager;


    @Override
    @PostMapping("/")
    @ApiOperation(value = "添加实体的接口")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated(AddGroup.class) ExamYearAssessmentSub t) {
        log.info("考核课目保存请求参数:{}", JSON.toJSONString(t));
        // createInfo's boolean result decides between an empty success result and FAIL_OPTION with
        // no message.
        boolean result = baseService.createInfo(t);
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null);
        }
        return new CommonResult();
    }

    @Override
    @PutMapping("/")
    @ApiOperation(value = "更新实体")
    public CommonResult<String> updateById(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated(UpdateGroup.class) ExamYearAssessmentSub t) {
        log.info("修改考核课目请求参数:{}", JSON.toJSONString(t));
        // On failure the response carries the message "更新实体失败" rather than null, unlike create.
        boolean result = baseService.updateInfo(t);
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult();
    }

    @Override
    @GetMapping("/{id}")
    @ApiOperation(value = "根据id查询实体")
    public ExamYearAssessmentSub getById(@ApiParam(name = "id", value = "实体id") @PathVariable("id") String id) {
        return baseService.findById(id);
    }

    @DeleteMapping("/")
    @ApiOperation(value = "根据id集合批量删除")
    public CommonResult<String> deleteByIds(@ApiParam(name = "ids", value = "实体集合") @RequestParam String... ids) {
        // The records are loaded first because delPositionSubject needs their subject ids,
        // position and year; ids with no matching row are skipped without error.
        QueryWrapper<ExamYearAssessmentSub> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("id_", Arrays.asList(ids));
        List<ExamYearAssessmentSub> examYearAssessmentSubs = baseService.getBaseMapper().selectList(queryWrapper);
        // The first false result throws BaseException and stops the loop, so later records are not
        // processed; an empty match list returns success.
        examYearAssessmentSubs.forEach(sub -> {
            boolean result = userEvaluationManager.delPositionSubject(sub.getSubjectIds(), sub.getPositionId(),sub.getYear());
            if (!result) {
                throw new BaseException("删除实体失败");
            }
        });

        return new CommonResult();
    }

    @PostMapping("/deleteSub")
    @ApiOperation(value = "根据id删除考核课目")
    public CommonResult<String> deleteSub(@ApiParam(name = "sub", value = "实体集合") @RequestBody ExamYearAssessmentSub sub) {
        // Uses the subject ids, position and year from the request body as they are, without
        // looking the record up.
        boolean result = userEvaluationManager.delPositionSubject(sub.getSubjectIds(),sub.getPositionId(),sub.getYear());
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "删除实体失败");
        }

        return new CommonResult();
    }

    @GetMapping("/findByPositionId/{positionId}")
    @ApiOperation(value = "根据岗位id获取当年考核课目")
    public List<ExamSubjectInfo> findByPositionId(@ApiParam(name = "positionId", value = "岗位id") @PathVariable("positionId") String positionId){
        // Returns the subjects for the given position in the current year, as the endpoint
        // describes.
        return baseService.findByPositionId(positionId);
    }

    @PostMapping(value = "/findByPage", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "年度考核试卷选择课目分页接口")
    public PageList<ExamSubjectInfo> findByPage(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamSubjectInfo> queryFilter) {
        // Pages over ExamSubjectInfo rather than over assessment records, for picking subjects for
        // a yearly assessment paper.
        return baseService.findByPage(queryFilter);
    }
}
