/*
 * Keeps each examinee's answer record for a paper and moves it through starting, answering,
 * submitting and marking, plus the paged and statistical views built on those records. startExam
 * sets the record in progress and writes a Redis key whose expiry equals the time limit; a later
 * resume is refused once that key has expired. submitAnswer merges the submitted answers per
 * question, and calculateScore stores each answer and grades only the objective types against
 * their keys. saveScore and importExcel then overwrite the total, mark the record finished and
 * queue the annual evaluation on a background executor. Reads and writes of records often go
 * through the injected ExamUserRecordManager bean rather than direct calls on this instance.
 */
package com.alrania.examine.manager.impl;

import cn.hutool.core.util.NumberUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alrania.base.constants.CodePrefix;
import com.alrania.base.enums.DelStatusEnum;
import com.alrania.base.enums.PaperStatusEnum;
import com.alrania.base.enums.PaperTypeEnum;
import com.alrania.base.enums.QuestionStateEnum;
import com.alrania.base.enums.QuestionTypeEnum;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.enums.ScoreLevelEnum;
import com.alrania.base.exception.BaseException;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.FieldRelation;
import com.alrania.base.query.PageBean;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.util.AuthenticationUtil;
import com.alrania.base.util.time.DateUtil;
import com.alrania.examine.dao.ExamPaperBaseDao;
import com.alrania.examine.dao.ExamQuestionsInfoDao;
import com.alrania.examine.dao.ExamQuestionsOptionDao;
import com.alrania.examine.dao.ExamSubjectInfoDao;
import com.alrania.examine.dao.ExamUserRecordDao;
import com.alrania.examine.dao.ExamYearReportDao;
import com.alrania.examine.manager.ExamPaperSettingManager;
import com.alrania.examine.manager.ExamUserEvaluationManager;
import com.alrania.examine.manager.ExamUserRecordDetailManager;
import com.alrania.examine.manager.ExamUserRecordManager;
import com.alrania.examine.model.ExamPaperBase;
import com.alrania.examine.model.ExamPaperSetting;
import com.alrania.examine.model.ExamQuestionsInfo;
import com.alrania.examine.model.ExamQuestionsOption;
import com.alrania.examine.model.ExamSubjectInfo;
import com.alrania.examine.model.ExamUserRecord;
import com.alrania.examine.model.ExamUserRecordDetail;
import com.alrania.examine.model.ExamYearReport;
import com.alrania.examine.vo.ApplyPaperReqVo;
import com.alrania.examine.vo.ExamReqVo;
import com.alrania.examine.vo.JobStatisticalVo;
import com.alrania.examine.vo.MyExamInfoVo;
import com.alrania.examine.vo.PaperAnalysisVo;
import com.alrania.examine.vo.PaperStatisticalVo;
import com.alrania.examine.vo.QuestionOptionReqVo;
import com.alrania.examine.vo.QuestionsInfoVo;
import com.alrania.examine.vo.SubjectQuestionTypeVo;
import com.alrania.examine.vo.SubmitAnswerReqVo;
import com.alrania.examine.vo.UserInfoVo;
import com.alrania.examine.vo.YearSubjectScoreVO;
import com.alrania.redis.util.RedisUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 用户答题记录表 服务实现类
 * </p>
 *
 */
@Service
public class ExamUserRecordManagerImpl extends BaseManagerImpl<ExamUserRecordDao, ExamUserRecord> implements ExamUserRecordManager {
    private static final Logger log = LoggerFactory.getLogger(ExamUserRecordManagerImpl.class);

    @Autowired
    private ExamUserRecordDetailManager userRecordDetailManager;

    @Autowired
    private ExamPaperSettingManager paperSettingManager;

    /**
     * This service's own interface bean; getById, updateById and getQuestionList calls in this
     * class are routed through it.
     */
    @Autowired
    private ExamUserRecordManager userRecordManager;

    @Resource
    private ExamQuestionsOptionDao questionsOptionDao;

    /**
     * Holds one key per record while an exam is running; createUserTask writes it and
     * checkBalanceAnswerTime reads it.
     */
    @Autowired
    private RedisUtil redisUtil;

    @Resource
    private ExamPaperBaseDao paperBaseDao;

    @Resource
    private ExamQuestionsInfoDao questionsInfoDao;

    @Resource
    private ExamSubjectInfoDao subjectInfoDao;

    @Resource
    private ExamUserEvaluationManager userEvaluationManager;

    /**
     * Named executor bean that runs the annual evaluation off the request thread after a record's
     * score is settled.
     */
    @Resource(name = "bmpExecutorService")
    private ExecutorService executorService;

    @Resource
    private ExamYearReportDao yearReportDao;

    @Override
    public List<QuestionsInfoVo> getQuestionList(ExamReqVo reqVo) {
        // The mapper query is driven by the fields of reqVo; the callers in this class set only
        // recordId before calling.
        return baseMapper.getQuestionList(reqVo);
    }

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public void saveScore(SubmitAnswerReqVo reqVo) {
        Assert.hasText(reqVo.getRecordId(), "答题明细id不能为空");

        // The record's sysScore is replaced only when the request carries options; with a null or
        // empty list the old total stays and the record is still marked finished below.
        ExamUserRecord userRecord = baseMapper.selectById(reqVo.getRecordId());

        List<ExamUserRecordDetail> detailList = Lists.newArrayList();

        if (CollectionUtils.isNotEmpty(reqVo.getQuestionOptionList())) {
            BigDecimal totalScore = BigDecimal.ZERO;
            for(QuestionOptionReqVo option : reqVo.getQuestionOptionList()) {
                // An option without a score is skipped entirely, so its detail is neither updated
                // nor added to the total, even for an objective question.
                if (null == option.getActualScore()) {
                    continue;
                }

                // Finds this record's detail row for the question; selectOne expects at most one
                // such row.
                QueryWrapper<ExamUserRecordDetail> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("record_id_", reqVo.getRecordId());
                queryWrapper.eq("question_id_", option.getQuestionId());

                ExamUserRecordDetail userRecordDetail = userRecordDetailManager.getBaseMapper().selectOne(queryWrapper);
                // An option whose question has no detail row on this record is ignored.
                if (null != userRecordDetail) {

                    // 客观题沿用系统判分，不参与人工评卷
                    if (!QuestionTypeEnum.fillIn.getType().equals(userRecordDetail.getQuestionType())
                            && !QuestionTypeEnum.shortAnswer.getType().equals(userRecordDetail.getQuestionType())
                            && !QuestionTypeEnum.operation.getType().equals(userRecordDetail.getQuestionType())
                            && !QuestionTypeEnum.lst.getType().equals(userRecordDetail.getQuestionType())) {
                        if (null != userRecordDetail.getActualScore()) {
                            totalScore = totalScore.add(userRecordDetail.getActualScore());
                        }
                        continue;
                    }

                    if (null == userRecordDetail.getActualScore()) {
                        userRecordDetail.setActualScore(BigDecimal.ZERO);
                    }
                    // A blank answer may only get zero; the exception rolls back the whole marking
                    // call, so no detail or total from this request is saved.
                    if (StringUtils.isEmpty(userRecordDetail.getResult()) && option.getActualScore().signum() > 0) {
                        throw new BaseException("题目未填写内容分数不能大于0，请检查评卷分数。");
                    }
                    BigDecimal actualScore = BigDecimal.ZERO;
                    if (null != option.getActualScore()) {
                        actualScore = option.getActualScore();
                    }

                    // With a full score of 10: a mark of 0 gives isRight "0", 10 gives "1", 6
                    // gives "2"; a mark above 10 matches no branch and keeps the previous isRight.
                    if (actualScore.signum() == 0) {
                        userRecordDetail.setIsRight("0");
                    }
                    else if (actualScore.compareTo(userRecordDetail.getScore()) == 0) {
                        userRecordDetail.setIsRight("1");
                    }
                    else if (actualScore.compareTo(userRecordDetail.getScore()) < 0) {
                        userRecordDetail.setIsRight("2");
                    }

                    userRecordDetail.setActualScore(actualScore);

                    totalScore = totalScore.add(option.getActualScore());

                    detailList.add(userRecordDetail);
                }
            }

            // Example: a radio detail stored at 5 plus a short answer marked 7 gives a new
            // sysScore of 12.
            userRecord.setSysScore(totalScore);
        }

        // Must follow the total, because markFinished derives the level from sysScore.
        markFinished(userRecord);

        // Details and the evaluation are written only when the record row was actually updated.
        int count = baseMapper.updateById(userRecord);
        if (count > 0) {
            userRecordDetailManager.updateBatchById(detailList);

            queueEvaluation(userRecord);
        }
    }

    /**
     * Marks the record as scored at its total, by the signed-in user, now.
     */
    private void markFinished(ExamUserRecord userRecord) {
        // Callers must set sysScore first; the level is computed from whatever total the record
        // holds at this point.
        userRecord.setLevel(ScoreLevelEnum.getLevel(userRecord.getSysScore()));
        userRecord.setMarkTime(LocalDateTime.now());
        userRecord.setMarkUser(AuthenticationUtil.getCurrentUsername());
        userRecord.setStatus(QuestionStateEnum.finish.getType());
    }

    /**
     * The examinee's annual evaluation takes the record's score on the executor thread; a failure is only logged.
     */
    private void queueEvaluation(ExamUserRecord userRecord) {
        // The evaluation runs asynchronously; its exception is logged and never reaches the caller
        // or its transaction.
        executorService.execute(()-> {
            try {
                userEvaluationManager.userEvaluation(userRecord);
            }catch (Exception e) {
                log.error("考生年度综合评定失败:{}", e);
            }
        });
    }

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public void importExcel(List<ExamUserRecord> list) {
        // Every row is matched to an existing record by account and paper name before anything is
        // written.
        List<ExamUserRecord> records = Lists.newArrayList();
        for (int i = 0; i < list.size(); i++) {
            ExamUserRecord row = list.get(i);
            QueryWrapper<ExamUserRecord> queryWrapper = new QueryWrapper<>();
            // The s and b column aliases belong to the myPaper mapper query used on the next line.
            queryWrapper.eq("s.account_", row.getAccount()).eq("b.name_", row.getPaperName());
            // A one-row page keeps only the first matching record.
            List<ExamUserRecord> found = baseMapper.myPaper(new Page<>(1, 1), queryWrapper).getRecords();
            // Errors report index i as row i + 2, so the first element is reported as row 2; any
            // failed row aborts the whole import.
            Assert.notEmpty(found, "第" + (i + 2) + "行：账号" + row.getAccount() + "在试卷" + row.getPaperName() + "中没有考试记录");
            Assert.notNull(row.getSysScore(), "第" + (i + 2) + "行成绩不能为空");
            ExamUserRecord userRecord = found.get(0);
            userRecord.setSysScore(row.getSysScore());
            markFinished(userRecord);
            records.add(userRecord);
        }
        // The batch write happens only after every row has passed both checks.
        updateBatchById(records);
        // One evaluation is queued per imported record.
        records.forEach(this::queueEvaluation);
    }

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public MyExamInfoVo startExam(ExamReqVo reqVo) {
        Assert.hasText(reqVo.getRecordId(), "考试试卷id不能为空");

        ExamUserRecord examUserRecord = userRecordManager.getById(reqVo.getRecordId());

        Assert.notNull(examUserRecord, "考试任务不存在，请联系管理员");

        // The record must belong to the requesting user id.
        if (!examUserRecord.getUserId().equals(reqVo.getUserId())) {
            throw new RuntimeException("当前试卷发生错误！");
        }

        QueryWrapper<ExamPaperSetting> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("paper_id_", examUserRecord.getPaperId());
        ExamPaperSetting paperSetting = paperSettingManager.getOne(queryWrapper);

        // Entry is refused before the plan start time; there is no end-time check here.
        boolean beforeStart = DateUtil.isDateLittle(LocalDateTime.now(), paperSetting.getPlanStartTime());
        if (beforeStart) {
            throw new RuntimeException("当前试卷还未开始");
        }

        ExamPaperBase examPaperBase = paperBaseDao.selectById(examUserRecord.getPaperId());
        if (null == examPaperBase) {
            throw new RuntimeException("当前试卷已删除，不能进行考试");
        }

        // Submitted, marked and cheating-flagged records cannot be entered again.
        if (QuestionStateEnum.haveTest.getType().equals(examUserRecord.getStatus())) {
            throw new RuntimeException("当前试卷您已交卷，不能再次考试");
        }

        if (QuestionStateEnum.finish.getType().equals(examUserRecord.getStatus())) {
            throw new RuntimeException("当前试卷已阅卷，不能再次考试");
        }

        if (QuestionStateEnum.zuobi.getType().equals(examUserRecord.getStatus())) {
            throw new RuntimeException("考试中有作弊行为，已被强制交卷");
        }

        MyExamInfoVo myExamInfoVo = new MyExamInfoVo();
        BeanUtils.copyProperties(examUserRecord, myExamInfoVo);
        myExamInfoVo.setTotalNumber(examPaperBase.getTotalNumber());
        myExamInfoVo.setTotalScore(examPaperBase.getTotalScore());
        // A missing stored count is reported as 0 switches used.
        if (null == examUserRecord.getSwitchCount()) {
            myExamInfoVo.setInSwitchCount(0);
        }
        else {
            myExamInfoVo.setInSwitchCount(examUserRecord.getSwitchCount());
        }

        // The allowed limit comes from the paper setting and goes out alongside the count already
        // used.
        myExamInfoVo.setSwitchCount(paperSetting.getSwitchCount());

        // Normalised to the entity id, which is then used both as the Redis key suffix and in the
        // question query.
        reqVo.setRecordId(examUserRecord.getId());

        // Limit in minutes converted to milliseconds: 90 minutes becomes 90 × 60 × 1000 =
        // 5,400,000.
        BigDecimal totalTime = paperSetting.getTimeLength().multiply(new BigDecimal(60)).multiply(new BigDecimal(1000));

        // On resume, the Redis key must still exist; remaining time is the full limit minus time
        // since startTime, e.g. 5,400,000 − 1,200,000 (20 minutes) = 4,200,000 ms.
        if (QuestionStateEnum.inTest.getType().equals(examUserRecord.getStatus())) {
            checkBalanceAnswerTime(reqVo);
            Long useTime = System.currentTimeMillis() - myExamInfoVo.getStartTime().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            myExamInfoVo.setTimeLength(totalTime.subtract(new BigDecimal(useTime)));
        }
        else {
            // First entry: the record switches to in-progress, the clock starts now and the timer
            // key is created with the full limit.
            examUserRecord.setStatus(QuestionStateEnum.inTest.getType());
            examUserRecord.setStartTime(LocalDateTime.now());
            myExamInfoVo.setTimeLength(totalTime);

            createUserTask(reqVo, paperSetting.getTimeLength());
        }

        // Status and start time are saved before the questions are loaded.
        userRecordManager.updateById(examUserRecord);

        List<QuestionsInfoVo> questionList = userRecordManager.getQuestionList(reqVo);
        if (CollectionUtils.isEmpty(questionList)) {
            throw new RuntimeException("当前试卷没有题目信息");
        }

        // One IN query loads all options for all questions; ordering by option_key_ carries into
        // each grouped list, because groupingBy keeps encounter order.
        List<String> questionIds = questionList.stream().map(QuestionsInfoVo::getQuestionId).collect(Collectors.toList());
        QueryWrapper<ExamQuestionsOption> optionQueryWrapper = new QueryWrapper<>();
        optionQueryWrapper.in("question_id_", questionIds);
        optionQueryWrapper.orderByAsc("option_key_");
        List<ExamQuestionsOption> examQuestionsOptions = questionsOptionDao.selectList(optionQueryWrapper);
        Map<String, List<ExamQuestionsOption>> map = examQuestionsOptions.stream().collect(Collectors.groupingBy(ExamQuestionsOption::getQuestionId));
        questionList.forEach(question-> {
            // Cleared for every question, including those without options, so the returned list
            // carries no rightOption value.
            question.setRightOption(null);
            if (!map.containsKey(question.getQuestionId())) {
                return;
            }
            question.setOptions(map.get(question.getQuestionId()));
        });

        myExamInfoVo.setQuestionsInfoVos(questionList);
        myExamInfoVo.setRecordId(examUserRecord.getId());
        return myExamInfoVo;
    }

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public void submitAnswer(SubmitAnswerReqVo reqVo) {
        ExamUserRecord examUserRecord = userRecordManager.getBaseMapper().selectById(reqVo.getRecordId());
        Assert.notNull(examUserRecord, "考试任务不存在，请联系管理员");
        QueryWrapper<ExamPaperSetting> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("paper_id_", examUserRecord.getPaperId());
        ExamPaperSetting paperSetting = paperSettingManager.getOne(queryWrapper);
        Assert.notNull(paperSetting, "考试信息不存在");
        // Same terminal-state checks as startExam.
        if (QuestionStateEnum.haveTest.getType().equals(examUserRecord.getStatus())) {
            throw new RuntimeException("当前试卷您已交卷，不能再次考试");
        }

        if (QuestionStateEnum.finish.getType().equals(examUserRecord.getStatus())) {
            throw new RuntimeException("当前试卷已阅卷，不能再次考试");
        }

        if (QuestionStateEnum.zuobi.getType().equals(examUserRecord.getStatus())) {
            throw new RuntimeException("考试中有作弊行为，已被强制交卷");
        }

        // Refused only when now is outside the plan window and the paper setting's status is
        // finish; outside the window with any other setting status, answers are still accepted.
        boolean inPlanTime = DateUtil.belongCalendar(LocalDateTime.now(), paperSetting.getPlanStartTime(), paperSetting.getPlanEndTime());
        if (!inPlanTime && paperSetting.getStatus().equals(PaperStatusEnum.finish.getType())) {
            throw new RuntimeException("考试任务已结束");
        }

        List<QuestionOptionReqVo> options = reqVo.getQuestionOptionList();

        // Several entries for one question are joined with commas in submitted order; A then C for
        // one question becomes "A,C".
        Map<String, String> userOptionNumber = Maps.newHashMap();
        options.forEach(option-> {
            if (userOptionNumber.containsKey(option.getQuestionId())) {
                userOptionNumber.put(option.getQuestionId(), userOptionNumber.get(option.getQuestionId()) + "," + option.getResult());
            }
            else {
                userOptionNumber.put(option.getQuestionId(), option.getResult());
            }
        });

        //status 为1 为交卷
        if (null != reqVo.getStatus() && reqVo.getStatus() == 1) {
            examUserRecord.setStatus(QuestionStateEnum.haveTest.getType());

            // Elapsed milliseconds are formatted as a time of day in UTC to get a duration:
            // 3,725,000 ms becomes "01:02:05". HH runs 0–23, so 25 hours would show as "01:00:00".
            long time = System.currentTimeMillis() - examUserRecord.getStartTime().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            String answerTime = formatter.format(time);
            examUserRecord.setAnswerTime(answerTime);
            examUserRecord.setEndTime(LocalDateTime.now());

            // With trainModel 1 the record goes straight to finish, with no manual marking step.
            if (null != paperSetting.getTrainModel() && 1 == paperSetting.getTrainModel()) {
                examUserRecord.setStatus(QuestionStateEnum.finish.getType());
            }
        }

        // Runs on every save as well as on final submission, and also persists the record changes
        // made above.
        calculateScore(userOptionNumber, examUserRecord);
    }

    @Override
    public List<UserInfoVo> findByPaperId(String paperId) {
        return baseMapper.findByPaperId(paperId);
    }

    @Override
    public PageList<ExamUserRecord> myPaper(QueryFilter<ExamUserRecord> queryFilter) {
        String year = String.valueOf(LocalDateTime.now().getYear());
        QueryWrapper<ExamYearReport> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("year_", year);
        // Whether a year report exists for the current calendar year; the same reportStatus goes
        // on every row of the page.
        Integer count = yearReportDao.selectCount(queryWrapper);

        PageBean pageBean = queryFilter.getPageBean();

        // paperStatus is a pseudo-field: it becomes plan-time conditions below and is then
        // removed, so it is not passed to the wrapper as a column condition.
        AtomicReference<String> paperStatus = new AtomicReference<>();
        queryFilter.getQuerys().forEach(queryField -> {
            if ("paperStatus".equals(queryField.getProperty())) {
                paperStatus.set(queryField.getValue() + "");
            }
        });

        // notRelease means start after now; inTets means start before now and end at or after now;
        // finish means end before now.
        if (PaperStatusEnum.notRelease.getType().equals(paperStatus.get())) {
            queryFilter.addFilter("sp.plan_start_time_", LocalDateTime.now(), QueryOP.GREAT, FieldRelation.AND);
        }
        else if (PaperStatusEnum.inTets.getType().equals(paperStatus.get())) {
            queryFilter.addFilter("sp.plan_start_time_", LocalDateTime.now(), QueryOP.LESS, FieldRelation.AND);
            queryFilter.addFilter("sp.plan_end_time_", LocalDateTime.now(), QueryOP.GREAT_EQUAL, FieldRelation.AND);
        }
        else if (PaperStatusEnum.finish.getType().equals(paperStatus.get())) {
            queryFilter.addFilter("sp.plan_end_time_", LocalDateTime.now(), QueryOP.LESS, FieldRelation.AND);
        }
        if (!StringUtils.isEmpty(paperStatus.get())) {
            queryFilter.getQuerys().removeIf(s -> "paperStatus".equals(s.getProperty()));
        }
        // Papers flagged as deleted are always excluded.
        queryFilter.addFilter("b.is_dele_", DelStatusEnum.N.getType(), QueryOP.EQUAL);

        IPage<ExamUserRecord> result = baseMapper.myPaper(this.convert2IPage(pageBean), this.convert2Wrapper(queryFilter, this.currentModelClass()));

        // Status is recomputed from the plan times: before the end gives inTets, otherwise finish,
        // and before the start overrides to notRelease, e.g. a paper starting tomorrow shows
        // notRelease.
        result.getRecords().forEach(userRecord-> {
            boolean beforeEnd = DateUtil.isDateLittle(LocalDateTime.now(), userRecord.getPlanEndTime());
            if (beforeEnd) {
                userRecord.setPaperStatus(PaperStatusEnum.inTets.getType());
            }
            else {
                userRecord.setPaperStatus(PaperStatusEnum.finish.getType());
            }

            boolean beforeStart = DateUtil.isDateLittle(LocalDateTime.now(), userRecord.getPlanStartTime());
            if (beforeStart) {
                userRecord.setPaperStatus(PaperStatusEnum.notRelease.getType());
            }

            // notTo on a paper whose end is still ahead is shown as toBeAnswer; this change is for
            // display only and is not saved.
            if (QuestionStateEnum.notTo.getType().equals(userRecord.getStatus()) && beforeEnd) {
                userRecord.setStatus(QuestionStateEnum.toBeAnswer.getType());
            }

            if (count > 0) {
                userRecord.setReportStatus("1");
            }
            else {
                userRecord.setReportStatus("0");
            }
        });

        return new PageList<>(result);
    }

    @Override
    public MyExamInfoVo getUserRecord(String id) {
        // Returns a marked record with answers and options for review; unlike startExam,
        // rightOption is not cleared here.
        ExamUserRecord examUserRecord = userRecordManager.getById(id);
        Assert.notNull(examUserRecord, "考试任务不存在，请联系管理员");

        ExamReqVo reqVo = new ExamReqVo();
        reqVo.setRecordId(id);
        List<QuestionsInfoVo> questionList = userRecordManager.getQuestionList(reqVo);

        // With no questions, an empty result comes back without the record's fields.
        if (CollectionUtils.isEmpty(questionList)) {
            return new MyExamInfoVo();
        }

        List<String> questionIds = questionList.stream().map(QuestionsInfoVo::getQuestionId).collect(Collectors.toList());
        QueryWrapper<ExamQuestionsOption> optionQueryWrapper = new QueryWrapper<>();
        optionQueryWrapper.in("question_id_", questionIds);
        optionQueryWrapper.orderByAsc("option_key_");
        List<ExamQuestionsOption> examQuestionsOptions = questionsOptionDao.selectList(optionQueryWrapper);
        Map<String, List<ExamQuestionsOption>> map = examQuestionsOptions.stream().collect(Collectors.groupingBy(ExamQuestionsOption::getQuestionId));
        questionList.forEach(question-> {
            // An unanswered question is shown with 0 points.
            if (StringUtils.isEmpty(question.getResult())) {
                question.setActualScore(BigDecimal.ZERO);
            }
            if (!map.containsKey(question.getQuestionId())) {
                return;
            }
            question.setOptions(map.get(question.getQuestionId()));
        });

        MyExamInfoVo myExamInfoVo = new MyExamInfoVo();
        BeanUtils.copyProperties(examUserRecord, myExamInfoVo);

        reqVo.setRecordId(examUserRecord.getId());

        myExamInfoVo.setQuestionsInfoVos(questionList);
        myExamInfoVo.setRecordId(examUserRecord.getId());
        return myExamInfoVo;
    }

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public void switchCount(String id) {
        ExamUserRecord examUserRecord = userRecordManager.getBaseMapper().selectById(id);
        Assert.notNull(examUserRecord, "考试任务不存在，请联系管理员");
        QueryWrapper<ExamPaperSetting> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("paper_id_", examUserRecord.getPaperId());
        ExamPaperSetting paperSetting = paperSettingManager.getOne(queryWrapper);
        Assert.notNull(paperSetting, "考试信息不存在");
        if (null == paperSetting.getSwitchCount()) {
            return;
        }

        if (null == examUserRecord.getSwitchCount()) {
            examUserRecord.setSwitchCount(1);
        }else {
            examUserRecord.setSwitchCount(examUserRecord.getSwitchCount()+1);
        }

        // With a limit of 3 and 2 stored, the count becomes 3 and the exception fires; the
        // rollback means the stored count stays 2.
        if (paperSetting.getSwitchCount() <= examUserRecord.getSwitchCount()) {
            throw new BaseException(ResponseErrorEnums.Compulsory_PAPER_EXCEPTION);
        }

        baseMapper.updateById(examUserRecord);
    }

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public void applyExamPaper(String id) {
        Assert.hasText(id, "请选择试卷");

        ExamUserRecord examUserRecord = userRecordManager.getBaseMapper().selectById(id);

        examUserRecord.setStatus("6");
        examUserRecord.setApplyTime(LocalDateTime.now());

        baseMapper.updateById(examUserRecord);
    }

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public boolean modifyStatus(ApplyPaperReqVo reqVo) {
        Assert.hasText(reqVo.getId(), "请选择申请记录");

        ExamUserRecord examUserRecord = userRecordManager.getBaseMapper().selectById(reqVo.getId());
        Assert.notNull(examUserRecord, "申请记录不存在，请联系管理员");

        if ("0".equals(reqVo.getStatus())) {
            examUserRecord.setStatus("8");
        }
        else {
            examUserRecord.setStatus("7");
        }

        int count = baseMapper.updateById(examUserRecord);
        if (count > 0) {
            return true;
        }

        return false;
    }

    @Override
    public PageList<PaperStatisticalVo> paperStatistical(QueryFilter<ExamPaperBase> queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();

        IPage<PaperStatisticalVo> result = baseMapper.paperStatistical(this.convert2IPage(pageBean), this.convert2Wrapper(queryFilter, this.currentModelClass()));

        result.getRecords().forEach(paperStatisticalVo -> {
            // Total examinees are those who sat plus those who were absent, e.g. 8 + 1 = 9.
            paperStatisticalVo.setTotalNumber(paperStatisticalVo.getActualCount() + paperStatisticalVo.getLackCount());

            if (null == paperStatisticalVo.getPassCount() || 0 == paperStatisticalVo.getPassCount().doubleValue()) {
                paperStatisticalVo.setPassPercentage("0%");
            }
            else {
                // Pass count divided by total, rounded to 2 places half-up, then × 100: 7 / 9
                // gives 0.78, shown as "78.00%".
                BigDecimal percentage = paperStatisticalVo.getPassCount().divide(new BigDecimal(paperStatisticalVo.getTotalNumber()), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100"));
                paperStatisticalVo.setPassPercentage(percentage + "%");
            }

            boolean beforeEnd = DateUtil.isDateLittle(LocalDateTime.now(), paperStatisticalVo.getPlanEndTime());
            if (beforeEnd) {
                paperStatisticalVo.setPaperStatus(PaperStatusEnum.inTets.getType());
            }
            else {
                paperStatisticalVo.setPaperStatus(PaperStatusEnum.finish.getType());
            }

            boolean beforeStart = DateUtil.isDateLittle(LocalDateTime.now(), paperStatisticalVo.getPlanStartTime());
            if (beforeStart) {
                paperStatisticalVo.setPaperStatus(PaperStatusEnum.notRelease.getType());
            }

            // The average arrives as text and is rounded to 2 places, e.g. "83.456" becomes
            // "83.46".
            paperStatisticalVo.setAvgScore(new BigDecimal(paperStatisticalVo.getAvgScore()).setScale(2, RoundingMode.HALF_UP).toString());
        });

        return new PageList<PaperStatisticalVo>(result);
    }

    @Override
    public PaperAnalysisVo paperAnalysis() {
        QueryWrapper<ExamQuestionsInfo> questionsInfoQueryWrapper = new QueryWrapper<>();
        questionsInfoQueryWrapper.eq("is_dele_", DelStatusEnum.N.getType());
        Integer questionCount = questionsInfoDao.selectCount(questionsInfoQueryWrapper);

        QueryWrapper<ExamPaperBase> paperBaseQueryWrapper = new QueryWrapper<>();
        paperBaseQueryWrapper.eq("is_dele_", DelStatusEnum.N.getType());
        paperBaseQueryWrapper.eq("type_", PaperTypeEnum.formal.getType());
        Integer paperCount = paperBaseDao.selectCount(paperBaseQueryWrapper);

        QueryWrapper<ExamSubjectInfo> subjectInfoQueryWrapper = new QueryWrapper<>();
        subjectInfoQueryWrapper.eq("is_dele_", DelStatusEnum.N.getType());
        Integer subjectCount = subjectInfoDao.selectCount(subjectInfoQueryWrapper);

        Integer userCount = baseMapper.selectUserCount();

        List<SubjectQuestionTypeVo> questionTypeList = questionsInfoDao.selectTypeCount();

        PaperAnalysisVo paperAnalysisVo = new PaperAnalysisVo();
        paperAnalysisVo.setQuestionCount(questionCount);
        paperAnalysisVo.setPaperCount(paperCount);
        paperAnalysisVo.setSubjectCount(subjectCount);
        paperAnalysisVo.setUserCount(userCount);
        paperAnalysisVo.setQuestionTypeList(questionTypeList);

        List<JSONObject> difficulty = questionsInfoDao.selectDifficulty();
        paperAnalysisVo.setDifficulty(difficulty);
        return paperAnalysisVo;
    }

    @Override
    public JobStatisticalVo jobStatistical() {
        List<ExamUserRecord> records = baseMapper.myUserRecord(AuthenticationUtil.getCurrentUserId());
        JobStatisticalVo jobStatisticalVo = new JobStatisticalVo();

        Integer recordCount = 0;
        Integer passCount = 0;
        Integer lackCount = 0;
        Integer zbCount = 0;

        for (ExamUserRecord userRecord : records) {
            if (QuestionStateEnum.ksStatusList().contains(userRecord.getStatus())) {
                recordCount++;
            }

            if (null != userRecord.getSysScore() && null != userRecord.getPassScore()) {
                boolean passed = NumberUtil.isGreaterOrEqual(userRecord.getSysScore(), userRecord.getPassScore());

                if (passed) {
                    passCount++;
                }
            }

            // A record counts as absent only once the plan end has passed and its status is in
            // qkStatusList.
            boolean beforeEnd = DateUtil.isDateLittle(LocalDateTime.now(), userRecord.getPlanEndTime());
            if (!beforeEnd) {
                if (QuestionStateEnum.qkStatusList().contains(userRecord.getStatus())) {
                    lackCount++;
                }
            }

            if (QuestionStateEnum.zuobi.getType().equals(userRecord.getStatus())) {
                zbCount++;
            }
        }

        jobStatisticalVo.setRecordCount(recordCount);
        jobStatisticalVo.setLackCount(lackCount);
        jobStatisticalVo.setPassCount(passCount);
        jobStatisticalVo.setZbCount(zbCount);
        return jobStatisticalVo;
    }

    @Override
    public void updateStatus(String id) {
        Assert.hasText(id, "请选择考试id");

        ExamUserRecord examUserRecord = baseMapper.selectById(id);
        Assert.notNull(examUserRecord, "考试记录不存在，请联系管理员");

        examUserRecord.setStatus(QuestionStateEnum.zuobi.getType());
        baseMapper.updateById(examUserRecord);
    }

    @Override
    public PageList<ExamUserRecord> detailPage(QueryFilter<ExamUserRecord> queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();

        AtomicReference<String> paperStatus = new AtomicReference<>();
        queryFilter.getQuerys().forEach(queryField -> {
            if ("paperStatus".equals(queryField.getProperty())) {
                paperStatus.set(queryField.getValue() + "");
            }
        });

        if (PaperStatusEnum.notRelease.getType().equals(paperStatus.get())) {
            queryFilter.addFilter("sp.plan_start_time_", LocalDateTime.now(), QueryOP.GREAT, FieldRelation.AND);
        }
        else if (PaperStatusEnum.inTets.getType().equals(paperStatus.get())) {
            queryFilter.addFilter("sp.plan_start_time_", LocalDateTime.now(), QueryOP.LESS, FieldRelation.AND);
            queryFilter.addFilter("sp.plan_end_time_", LocalDateTime.now(), QueryOP.GREAT_EQUAL, FieldRelation.AND);
        }
        else if (PaperStatusEnum.finish.getType().equals(paperStatus.get())) {
            queryFilter.addFilter("sp.plan_end_time_", LocalDateTime.now(), QueryOP.LESS, FieldRelation.AND);
        }
        if (!StringUtils.isEmpty(paperStatus.get())) {
            queryFilter.getQuerys().removeIf(s -> "paperStatus".equals(s.getProperty()));
        }

        IPage<ExamUserRecord> result = baseMapper.detailPage(this.convert2IPage(pageBean), this.convert2Wrapper(queryFilter, this.currentModelClass()));

        result.getRecords().forEach(userRecord-> {
            boolean beforeEnd = DateUtil.isDateLittle(LocalDateTime.now(), userRecord.getPlanEndTime());
            if (beforeEnd) {
                userRecord.setPaperStatus(PaperStatusEnum.inTets.getType());
            }
            else {
                userRecord.setPaperStatus(PaperStatusEnum.finish.getType());
            }

            boolean beforeStart = DateUtil.isDateLittle(LocalDateTime.now(), userRecord.getPlanStartTime());
            if (beforeStart) {
                userRecord.setPaperStatus(PaperStatusEnum.notRelease.getType());
            }

            if (QuestionStateEnum.notTo.getType().equals(userRecord.getStatus()) && beforeEnd) {
                userRecord.setStatus(QuestionStateEnum.toBeAnswer.getType());
            }
        });
        return new PageList<>(result);
    }

    @Override
    public MyExamInfoVo myPaperInfo(String id) {
        ExamUserRecord examUserRecord = userRecordManager.getById(id);
        Assert.notNull(examUserRecord, "考试任务不存在，请联系管理员");

        ExamReqVo reqVo = new ExamReqVo();
        reqVo.setRecordId(id);
        List<QuestionsInfoVo> questionList = userRecordManager.getQuestionList(reqVo);

        if (CollectionUtils.isEmpty(questionList)) {
            return new MyExamInfoVo();
        }

        List<String> questionIds = questionList.stream().map(QuestionsInfoVo::getQuestionId).collect(Collectors.toList());
        QueryWrapper<ExamQuestionsOption> optionQueryWrapper = new QueryWrapper<>();
        optionQueryWrapper.in("question_id_", questionIds);
        optionQueryWrapper.orderByAsc("option_key_");
        List<ExamQuestionsOption> examQuestionsOptions = questionsOptionDao.selectList(optionQueryWrapper);
        Map<String, List<ExamQuestionsOption>> map = examQuestionsOptions.stream().collect(Collectors.groupingBy(ExamQuestionsOption::getQuestionId));
        questionList.forEach(question-> {
            if (StringUtils.isEmpty(question.getResult())) {
                question.setActualScore(BigDecimal.ZERO);
            }
            if (!map.containsKey(question.getQuestionId())) {
                return;
            }
            question.setOptions(map.get(question.getQuestionId()));
        });

        MyExamInfoVo myExamInfoVo = new MyExamInfoVo();
        BeanUtils.copyProperties(examUserRecord, myExamInfoVo);

        reqVo.setRecordId(examUserRecord.getId());

        myExamInfoVo.setQuestionsInfoVos(questionList);
        myExamInfoVo.setRecordId(examUserRecord.getId());
        myExamInfoVo.setUserScore(examUserRecord.getSysScore());
        return myExamInfoVo;
    }

    @Override
    public List<YearSubjectScoreVO> getYearSubjectScore(String userId, Integer year) {
        return baseMapper.getYearSubjectScoreByUserId(userId, year);
    }

    @Override
    public ExamPaperBase findByMyRecord(String id) {
        Assert.hasText(id, "请选择考试id");

        ExamUserRecord examUserRecord = userRecordManager.getBaseMapper().selectById(id);
        Assert.notNull(examUserRecord, "考试任务不存在，请联系管理员");

        QueryWrapper<ExamPaperSetting> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("paper_id_", examUserRecord.getPaperId());
        ExamPaperSetting paperSetting = paperSettingManager.getOne(queryWrapper);
        Assert.notNull(paperSetting, "考试信息不存在");

        ExamPaperBase examPaperBase = paperBaseDao.selectById(examUserRecord.getPaperId());
        if (null == examPaperBase) {
            return new ExamPaperBase();
        }

        examPaperBase.setPassScore(paperSetting.getPassScore());
        examPaperBase.setTimeLength(paperSetting.getTimeLength());
        return examPaperBase;
    }

    /**
     * Grades one submission against every detail row of the record and replaces sysScore with the
     * objective total.
     */
    private void calculateScore(Map<String, String> userOptionNumber, ExamUserRecord record) {
        log.info("问题选项：{}", userOptionNumber);

        QueryWrapper<ExamUserRecordDetail> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("record_id_", record.getId());
        List<ExamUserRecordDetail> list = userRecordDetailManager.getBaseMapper().selectList(queryWrapper);

        BigDecimal totalScore = BigDecimal.ZERO;
        for (ExamUserRecordDetail question : list) {
            String result = userOptionNumber.get(question.getQuestionId());

            // The result is overwritten before the presence check, so a question missing from this
            // submission has its stored answer cleared to null.
            question.setResult(result);

            if (!userOptionNumber.containsKey(question.getQuestionId())) {
                continue;
            }

            // Multi-choice answers and keys are both sorted before comparison, so "C,A" against
            // key "A,C" matches; the sorted key is also written back to the detail.
            if (QuestionTypeEnum.multi.getType().equals(question.getQuestionType())) {
                String[] split = result.split(",");
                Arrays.sort(split);
                result = String.join(",", split);

                String[] rightKeys = question.getRightKey().split(",");
                Arrays.sort(rightKeys);
                question.setRightKey(String.join(",", rightKeys));
            }

            // Only radio, multi and judge questions are graded, by exact string match: a match
            // gets the full score and isRight "1", anything else gets 0 and "0".
            if (QuestionTypeEnum.radio.getType().equals(question.getQuestionType()) || QuestionTypeEnum.multi.getType().equals(question.getQuestionType()) || QuestionTypeEnum.judge.getType().equals(question.getQuestionType())) {
                if (result.equals(question.getRightKey())) {
                    question.setActualScore(question.getScore());
                    question.setIsRight("1");
                }
                else {
                    question.setActualScore(BigDecimal.ZERO);
                    question.setIsRight("0");
                }
                // Other question types keep their answer text but add nothing here; their marks
                // come later from saveScore.
                totalScore = totalScore.add(question.getActualScore());
            }
        }

        userRecordDetailManager.updateBatchById(list);

        log.info("问题详情：{}", JSON.toJSONString(list));

        // The total counts only objective questions answered in this submission, replacing any
        // earlier total.
        record.setSysScore(totalScore);
        userRecordManager.updateById(record);
    }

    private void createUserTask(ExamReqVo reqVo, BigDecimal timeLength) {
        // One timer key per record, so a second start for the same record would overwrite it.
        String key = CodePrefix.PAPER_TASK_KEY.getKey() + ":" + reqVo.getRecordId();
        // Minutes to seconds, with the fraction dropped first: a limit of 1.5 becomes 1, giving a
        // 60-second expiry.
        Long time = timeLength.longValue() * 60;
        redisUtil.set(key, JSON.toJSON(reqVo), time);
    }

    private void checkBalanceAnswerTime(ExamReqVo reqVo) {
        String key = CodePrefix.PAPER_TASK_KEY.getKey() + ":" + reqVo.getRecordId();
        Object taskInfo = redisUtil.get(key);

        // A missing key means the time limit has run out since the first start, so resuming is
        // refused.
        Assert.notNull(taskInfo, "考试已结束");
    }
}
