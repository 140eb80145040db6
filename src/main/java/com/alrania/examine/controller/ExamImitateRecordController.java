/*
 * Serves simulated exams. The paper endpoints edit and read papers through ExamPaperBaseManager
 * and force the simulation paper type, while the exam endpoints run through
 * ExamImitateRecordManager as baseService. A typical flow is startExam, then submitAnswer with a
 * record id, then reading results through getUserRecord, trainingPaperQuery and
 * errorQuestionsList. Where a user matters, the id comes from AuthenticationUtil and overrides
 * anything in the request, and answer submission is serialised per record with a Redis lock.
 */
package com.alrania.examine.controller;

import com.alibaba.fastjson.JSON;
import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.CommonRedisKey;
import com.alrania.base.enums.PaperTypeEnum;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.exception.BaseException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.util.AuthenticationUtil;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.examine.manager.ExamImitateRecordManager;
import com.alrania.examine.manager.ExamPaperBaseManager;
import com.alrania.examine.model.ExamImitateRecord;
import com.alrania.examine.model.ExamPaperBase;
import com.alrania.examine.vo.ExamReqVo;
import com.alrania.examine.vo.MyExamInfoVo;
import com.alrania.examine.vo.QuestionsInfoVo;
import com.alrania.examine.vo.SubmitAnswerReqVo;
import com.alrania.redis.util.RedisLockUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 模拟考试API控制类
 */
@RestController
@Api(tags = "基础数据-模拟考试")
@RequestMapping("/exam/imitate/record/")
@ApiGroup(group = "group_biz")
public class ExamImitateRecordController extends BaseController<ExamImitateRecordManager, ExamImitateRecord> {
    
    private static final Logger log = LoggerFactory.getLogger(ExamImitateRecordController.class);
    /**
     * Paper operations go to this manager rather than to baseService, because they act on
     * ExamPaperBase and not on records.
     */
    @Autowired
    private ExamPaperBaseManager paperBaseManager;
    /**
     * Used only by submitAnswer, to take and release its per-record lock.
     */
    @Autowired
    private RedisLockUtils redisLockUtils;

    @PutMapping("/update")
    @ApiOperation(value = "修改模拟试卷")
    public CommonResult<String> updateById(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated({UpdateGroup.class}) ExamPaperBase t) {
        // The type is overwritten before the call, so the paper passed on carries the simulation
        // type whatever the client sent.
        t.setType(PaperTypeEnum.simulation.getType());
        String id = paperBaseManager.updateInfo(t);
        // Failure is detected by a null, empty or blank id from the manager rather than by a
        // boolean.
        if (!StringUtils.isNotBlank(id)) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<>();
    }

    @PostMapping("/save")
    @ApiOperation(value = "添加模拟试卷")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated({AddGroup.class}) ExamPaperBase t) {
        t.setType(PaperTypeEnum.simulation.getType());
        String id = paperBaseManager.createInfo(t);
        if (!StringUtils.isNotBlank(id)) {
            // Same check as update, but with no message on failure.
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null);
        }

        return new CommonResult<>();
    }

    @GetMapping("/findById/{id}")
    @ApiOperation(value = "根据id获取模拟试卷信息")
    public ExamPaperBase findById(@ApiParam(name = "id", value = "模拟试卷id") @PathVariable String id){
        return paperBaseManager.findById(id);
    }

    @GetMapping("viewPaper/{id}")
    @ApiOperation(value = "预览试卷")
    public ExamPaperBase viewPaper(@ApiParam(name = "id", value = "模拟试卷id") @PathVariable String id){
        return paperBaseManager.viewPaper(id);
    }

    @GetMapping("/getUserRecord/{id}")
    @ApiOperation(value = "答卷记录")
    public MyExamInfoVo getUserRecord(@ApiParam(name = "id", value = "考试记录id") @PathVariable String id){
        // The id here is an exam record id, not a paper id.
        return baseService.getUserRecord(id);
    }

    @PostMapping("/startExam")
    @ApiOperation(value = "开始考试-进入我的试卷开始答题")
    public MyExamInfoVo startExam(@RequestBody ExamReqVo reqVo){
        String currentUserId = AuthenticationUtil.getCurrentUserId();
        // The session user replaces any userId in the body, so a client cannot start an exam on
        // another user's behalf.
        reqVo.setUserId(currentUserId);
        log.info("开始考试》入参：{}", JSON.toJSONString(reqVo));
        MyExamInfoVo myExamInfoVo = baseService.startExam(reqVo);
        log.info("开始考试》响应：{}", JSON.toJSONString(myExamInfoVo));
        return myExamInfoVo;
    }

    @PostMapping("/submitAnswer")
    @ApiOperation(value = "提交答卷")
    public CommonResult submitAnswer(@RequestBody SubmitAnswerReqVo vo){
        // Checked before locking: Spring's Assert throws IllegalArgumentException for a null or
        // blank id, so no lock key is built without a record id.
        Assert.hasText(vo.getRecordId(),"考试记录id不能为空");
        log.info("提交答卷》参数：{}", JSON.toJSONString(vo));
        CommonRedisKey commonLockType = CommonRedisKey.SUBMIT_ANSWER_KEY;
        // The lock key is the enum name, a colon and the record id; for example, record r1 gives
        // SUBMIT_ANSWER_KEY:r1, so only submissions of the same record contend. Ten seconds is
        // passed as the time limit.
        boolean lock = redisLockUtils.tryLock(commonLockType.name() + ":" + vo.getRecordId(), 10L, TimeUnit.SECONDS);
        // Not getting the lock fails the request with a busy error rather than submitting.
        if (!lock) {
            throw new RuntimeException("系统繁忙");
        }
        try {
            String currentUserId = AuthenticationUtil.getCurrentUserId();
            vo.setUserId(currentUserId);
            baseService.submitAnswer(vo);
            return new CommonResult<>();
        } catch (BaseException e){
            log.error("提交答卷:{}",e.getMessage());
            throw e;
        }finally {
            // Runs on success and failure alike, using the same key expression, so the lock is
            // released after every attempt that acquired it.
            redisLockUtils.unLock(commonLockType.name() + ":" + vo.getRecordId());
        }
    }

    @PostMapping(value = "/trainingPaperQuery", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "训练成绩")
    public PageList<ExamImitateRecord> trainingPaperQuery(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamImitateRecord> queryFilter) {
        // The current user's filter is added to whatever filters the client sent, which restricts
        // the results to that user's own records.
        queryFilter.addFilter("user_id_",AuthenticationUtil.getCurrentUserId(),QueryOP.EQUAL);
        return baseService.trainingPaperQuery(queryFilter);
    }

    @GetMapping("/errorQuestionsList/{id}")
    @ApiOperation(value = "错题本")
    public List<QuestionsInfoVo> errorQuestionsList(@ApiParam(name = "id", value = "试卷id") @PathVariable String id){
        return baseService.errorQuestionsList(id);
    }
}
