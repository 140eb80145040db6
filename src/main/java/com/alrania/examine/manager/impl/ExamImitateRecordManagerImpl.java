/*
 * Runs a user's mock exam on a paper, from the record's creation through starting or resuming a
 * timed attempt to scoring submitted answers, and reads back results and wrong answers.
 * createImitate must run first: it writes the record and one detail row per paper question.
 * startExam then finds that record by current user and paper id, and submitAnswer scores answers
 * against the right keys held in those detail rows. A Redis key per record, written on the first
 * start with an expiry equal to the exam length, is how a resumed attempt checks that time
 * remains. Both startExam and submitAnswer refuse records already handed in, marked finished or
 * marked for cheating.
 */
package com.alrania.examine.manager.impl;

import com.alibaba.fastjson.JSON;
import com.alrania.base.constants.CodePrefix;
import com.alrania.base.enums.PaperWayTypeEnum;
import com.alrania.base.enums.QuestionStateEnum;
import com.alrania.base.enums.QuestionTypeEnum;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageBean;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.AuthenticationUtil;
import com.alrania.examine.dao.ExamImitateRecordDao;
import com.alrania.examine.dao.ExamPaperBaseDao;
import com.alrania.examine.dao.ExamQuestionsOptionDao;
import com.alrania.examine.manager.ExamImitateRecordDetailManager;
import com.alrania.examine.manager.ExamImitateRecordManager;
import com.alrania.examine.manager.ExamPaperBaseManager;
import com.alrania.examine.manager.ExamPaperSettingManager;
import com.alrania.examine.model.ExamImitateRecord;
import com.alrania.examine.model.ExamImitateRecordDetail;
import com.alrania.examine.model.ExamPaperBase;
import com.alrania.examine.model.ExamPaperSetting;
import com.alrania.examine.model.ExamQuestionsInfo;
import com.alrania.examine.model.ExamQuestionsOption;
import com.alrania.examine.vo.ExamReqVo;
import com.alrania.examine.vo.MyExamInfoVo;
import com.alrania.examine.vo.QuestionOptionReqVo;
import com.alrania.examine.vo.QuestionsInfoVo;
import com.alrania.examine.vo.SubmitAnswerReqVo;
import com.alrania.redis.util.RedisUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 模拟考试记录 服务实现类
 * </p>
 */
@Service
public class ExamImitateRecordManagerImpl extends BaseManagerImpl<ExamImitateRecordDao, ExamImitateRecord> implements ExamImitateRecordManager {
    private static final Logger log = LoggerFactory.getLogger(ExamImitateRecordManagerImpl.class);

    @Autowired
    private ExamPaperBaseManager paperBaseManager;

    @Autowired
    private ExamImitateRecordDetailManager imitateRecordDetailManager;

    @Autowired
    private ExamPaperSettingManager paperSettingManager;

    /**
     * Options are read straight through this DAO by getUserRecord, startExam and
     * errorQuestionsList, each ordered by option_key_.
     */
    @Resource
    private ExamQuestionsOptionDao questionsOptionDao;

    @Resource
    private ExamPaperBaseDao paperBaseDao;

    /**
     * Holds the countdown key written by createUserTask and checked by checkBalanceAnswerTime.
     */
    @Autowired
    private RedisUtil redisUtil;

    @Override
    public void startPaper(String id) {

    }

    /**
     * The delete filters on paper id only, so afterwards this paper has exactly one record, owned
     * by the current user. That lets startExam's selectOne by user and paper find a single row.
     * The whole method is one transaction, so a failure while building detail rows also undoes the
     * delete and insert.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void createImitate(ExamPaperBase examPaperBase) {
        // 清理重复数据
        QueryWrapper<ExamImitateRecord> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("paper_base_id_", examPaperBase.getId());
        this.baseMapper.delete(queryWrapper);

        ExamImitateRecord imitateRecord = new ExamImitateRecord();
        imitateRecord.setPaperBaseId(examPaperBase.getId());
        imitateRecord.setUserId(AuthenticationUtil.getCurrentUserId());
        imitateRecord.setUserName(AuthenticationUtil.getCurrentUsername());
        // 设置为待考试状态
        imitateRecord.setStatus(QuestionStateEnum.toBeAnswer.getType());
        // Insert comes before the detail rows because it gives the record its id, which
        // createUserRecordDetail copies into every detail row.
        this.baseMapper.insert(imitateRecord);
        // 生成试卷题目答题明细
        processUserRecordDetail(imitateRecord, examPaperBase);
    }

    /**
     * Rebuilds a record for review. Unlike startExam, it keeps each question's right option and
     * stored result and does not touch status or time.
     */
    @Override
    public MyExamInfoVo getUserRecord(String id) {
        ExamImitateRecord imitateRecord = this.baseMapper.selectById(id);
        Assert.notNull(imitateRecord, "考试任务不存在，请联系管理员");
        ExamReqVo reqVo = new ExamReqVo();
        reqVo.setRecordId(id);
        List<QuestionsInfoVo> questionList = this.baseMapper.getQuestionList(reqVo);
        // A record whose query returns no questions is reported as an error rather than returned
        // as an empty paper.
        if (CollectionUtils.isEmpty(questionList)) {
            throw new RuntimeException("当前试卷未找到对应题目信息");
        }

        List<String> questionIds = questionList.stream().map(QuestionsInfoVo::getQuestionId).collect(Collectors.toList());
        QueryWrapper<ExamQuestionsOption> optionQueryWrapper = new QueryWrapper<>();
        optionQueryWrapper.in("question_id_", questionIds);
        optionQueryWrapper.orderByAsc("option_key_");
        List<ExamQuestionsOption> examQuestionsOptions = questionsOptionDao.selectList(optionQueryWrapper);

        // Options are grouped per question, keeping the ascending option_key_ order. Questions
        // with no option rows are skipped and keep their options unset.
        Map<String, List<ExamQuestionsOption>> map = examQuestionsOptions.stream().collect(Collectors.groupingBy(ExamQuestionsOption::getQuestionId));
        questionList.forEach(question -> {
            // An unanswered question shows an actual score of zero instead of whatever the query
            // returned.
            if (StringUtils.isEmpty(question.getResult())) {
                question.setActualScore(BigDecimal.ZERO);
            }
            if (!map.containsKey(question.getQuestionId())) {
                return;
            }
            question.setOptions(map.get(question.getQuestionId()));

        });
        // 还原试卷
        MyExamInfoVo myExamInfoVo = new MyExamInfoVo();
        // copyProperties fills every matching field from the record. The totalScore it copies is
        // the user's score, so it is moved to userScore and then replaced by the paper's full
        // score.
        BeanUtils.copyProperties(imitateRecord, myExamInfoVo);
        reqVo.setRecordId(imitateRecord.getId());
        myExamInfoVo.setQuestionsInfoVos(questionList);
        myExamInfoVo.setRecordId(imitateRecord.getId());
        myExamInfoVo.setUserScore(imitateRecord.getTotalScore());
        myExamInfoVo.setTotalScore(paperBaseDao.selectById(imitateRecord.getPaperBaseId()).getTotalScore());
        return myExamInfoVo;
    }

    /**
     * Starts or resumes the current user's attempt and returns the paper without answers, plus the
     * remaining time in milliseconds.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public MyExamInfoVo startExam(ExamReqVo reqVo) {
        Assert.hasText(reqVo.getPaperId(), "考试试卷id不能为空");
        QueryWrapper<ExamImitateRecord> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("user_id_", AuthenticationUtil.getCurrentUserId());
        queryWrapper.eq("paper_base_id_", reqVo.getPaperId());

        ExamImitateRecord imitateRecord = this.baseMapper.selectOne(queryWrapper);
        Assert.notNull(imitateRecord, "考试任务不存在，请联系管理员");
        // 查询考试信息
        QueryWrapper<ExamPaperSetting> query = new QueryWrapper<>();
        query.eq("paper_id_", imitateRecord.getPaperBaseId());
        ExamPaperSetting paperSetting = paperSettingManager.getOne(query);

        ExamPaperBase examPaperBase = paperBaseDao.selectById(imitateRecord.getPaperBaseId());
        // 如果当前试卷为已交卷状态，不允许再次考试
        if (QuestionStateEnum.haveTest.getType().equals(imitateRecord.getStatus())) {
            throw new RuntimeException("当前试卷您已交卷，不能再次考试");
        }

        if (QuestionStateEnum.finish.getType().equals(imitateRecord.getStatus())) {
            throw new RuntimeException("当前试卷已阅卷，不能再次考试");
        }

        if (QuestionStateEnum.zuobi.getType().equals(imitateRecord.getStatus())) {
            throw new RuntimeException("考试中有作弊行为，已被强制交卷");
        }
        MyExamInfoVo myExamInfoVo = new MyExamInfoVo();
        BeanUtils.copyProperties(imitateRecord, myExamInfoVo);
        // The record id must be on reqVo before the Redis key helpers and getQuestionList run,
        // because all of them key on it.
        reqVo.setRecordId(imitateRecord.getId());
        myExamInfoVo.setTotalNumber(examPaperBase.getTotalNumber());
        myExamInfoVo.setTotalScore(examPaperBase.getTotalScore());
        // The paper's exam length in minutes becomes milliseconds; for example, 90 × 60 × 1000 =
        // 5,400,000.
        BigDecimal totalTime = paperSetting.getTimeLength().multiply(new BigDecimal(60)).multiply(new BigDecimal(1000));
        // Resuming: if the Redis key has expired, the check throws. Otherwise remaining time is
        // the full length minus the time since startTime. For example, 30 minutes into a 90-minute
        // exam, 5,400,000 − 1,800,000 = 3,600,000 ms.
        if (QuestionStateEnum.inTest.getType().equals(imitateRecord.getStatus())) {
            checkBalanceAnswerTime(reqVo);
            long useTime = System.currentTimeMillis() - imitateRecord.getStartTime().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            myExamInfoVo.setTimeLength(totalTime.subtract(new BigDecimal(useTime)));
        } else {
            // First start: the status moves to in-test, the start time is stamped, the full length
            // is returned and the countdown key is created.
            imitateRecord.setStatus(QuestionStateEnum.inTest.getType());
            imitateRecord.setStartTime(LocalDateTime.now());
            myExamInfoVo.setTimeLength(totalTime);

            // 倒计时
            createUserTask(reqVo, paperSetting.getTimeLength());
        }
        // Persists the new status and start time on a first start. On a resume the same values are
        // written back.
        this.baseMapper.updateById(imitateRecord);
        // 获取题目详情
        List<QuestionsInfoVo> questionList = this.baseMapper.getQuestionList(reqVo);
        List<String> questionIds = questionList.stream().map(QuestionsInfoVo::getQuestionId).collect(Collectors.toList());
        QueryWrapper<ExamQuestionsOption> optionQueryWrapper = new QueryWrapper<>();
        optionQueryWrapper.in("question_id_", questionIds);
        optionQueryWrapper.orderByAsc("option_key_");
        List<ExamQuestionsOption> examQuestionsOptions = questionsOptionDao.selectList(optionQueryWrapper);

        Map<String, List<ExamQuestionsOption>> map = examQuestionsOptions.stream().collect(Collectors.groupingBy(ExamQuestionsOption::getQuestionId));
        questionList.forEach(question -> {
            // Right options and earlier results are cleared so that the paper sent to the exam
            // taker carries no answers.
            question.setRightOption(null);
            question.setResult(null);
            if (!map.containsKey(question.getQuestionId())) {
                return;
            }
            question.setOptions(map.get(question.getQuestionId()));

        });
        myExamInfoVo.setQuestionsInfoVos(questionList);
        myExamInfoVo.setRecordId(imitateRecord.getId());
        return myExamInfoVo;
    }

    /**
     * Saves and scores answers. With status 1 it also hands the paper in, and with any other
     * status the record keeps its current state.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submitAnswer(SubmitAnswerReqVo reqVo) {
        ExamImitateRecord imitateRecord = this.baseMapper.selectById(reqVo.getRecordId());
        Assert.notNull(imitateRecord, "模拟考试不存在，请联系管理员");
        QueryWrapper<ExamPaperSetting> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("paper_id_", imitateRecord.getPaperBaseId());
        ExamPaperSetting paperSetting = paperSettingManager.getOne(queryWrapper);
        Assert.notNull(paperSetting, "考试信息不存在");
        // 如果当前试卷为已交卷状态，不允许再次考试
        if (QuestionStateEnum.haveTest.getType().equals(imitateRecord.getStatus())) {
            throw new RuntimeException("当前试卷您已交卷，不能再次考试");
        }

        if (QuestionStateEnum.finish.getType().equals(imitateRecord.getStatus())) {
            throw new RuntimeException("当前试卷已阅卷，不能再次考试");
        }

        if (QuestionStateEnum.zuobi.getType().equals(imitateRecord.getStatus())) {
            throw new RuntimeException("考试中有作弊行为，已被强制交卷");
        }

        List<QuestionOptionReqVo> options = reqVo.getQuestionOptionList();
        Map<String, String> userOptionNumber = Maps.newHashMap();
        // Several entries for one question, as in multiple choice, are joined with commas in
        // arrival order. For example, A then C gives "A,C".
        options.forEach(option -> {
            if (userOptionNumber.containsKey(option.getQuestionId())) {
                userOptionNumber.put(option.getQuestionId(), userOptionNumber.get(option.getQuestionId()) + "," + option.getResult());
            } else {
                userOptionNumber.put(option.getQuestionId(), option.getResult());
            }
        });
        // Only status 1 hands in: the status moves to handed-in and the answer time and end time
        // are recorded.
        if (null != reqVo.getStatus() && reqVo.getStatus() == 1) {
            imitateRecord.setStatus(QuestionStateEnum.haveTest.getType());
            // Elapsed milliseconds are formatted as HH:mm:ss in UTC, so the epoch-based date
            // format prints a duration. For example, 3,725,000 ms gives "01:02:05".
            long time = System.currentTimeMillis() - imitateRecord.getStartTime().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            String answerTime = formatter.format(time);
            imitateRecord.setAnswerTime(answerTime);
            imitateRecord.setEndTime(LocalDateTime.now());
        }
        // 计算分数
        calculateScore(userOptionNumber, imitateRecord);
    }

    /**
     * Turns the filter's page bean and conditions into a MyBatis-Plus page and wrapper for the
     * mapper's own training paper query, then wraps the page result.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public PageList<ExamImitateRecord> trainingPaperQuery(QueryFilter<ExamImitateRecord> queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        IPage<ExamImitateRecord> result = this.baseMapper.trainingPaperQuery(this.convert2IPage(pageBean), this.convert2Wrapper(queryFilter, currentModelClass()));
        return new PageList<>(result);
    }

    @Override
    public List<QuestionsInfoVo> errorQuestionsList(String id) {
        // The mapper chooses which questions count as wrong for this id. An empty or null result
        // is returned at once, before any option lookup.
        List<QuestionsInfoVo> questionList = this.baseMapper.errorQuestionsList(id);
        if (CollectionUtils.isEmpty(questionList)) {
            return questionList;
        }
        List<String> questionIds = questionList.stream().map(QuestionsInfoVo::getQuestionId).collect(Collectors.toList());
        QueryWrapper<ExamQuestionsOption> optionQueryWrapper = new QueryWrapper<>();
        optionQueryWrapper.in("question_id_", questionIds);
        optionQueryWrapper.orderByAsc("option_key_");
        List<ExamQuestionsOption> examQuestionsOptions = questionsOptionDao.selectList(optionQueryWrapper);

        Map<String, List<ExamQuestionsOption>> map = examQuestionsOptions.stream().collect(Collectors.groupingBy(ExamQuestionsOption::getQuestionId));
        questionList.forEach(question -> {
            if (!map.containsKey(question.getQuestionId())) {
                return;
            }
            question.setOptions(map.get(question.getQuestionId()));

        });

        // Questions are ordered by ascending type after options are attached.
        questionList.sort((o1, o2) -> o1.getType().compareTo(o2.getType()));
        return questionList;
    }

    /**
     * Recomputes the record's total from the submitted answers and saves each answered detail row
     * and then the record.
     */
    private void calculateScore(Map<String, String> userOptionNumber, ExamImitateRecord record) {
        log.info("问题选项：{}", userOptionNumber);
        QueryWrapper<ExamImitateRecordDetail> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("record_id_", record.getId());
        // Every detail row of the record is loaded, including those with no submitted answer.
        List<ExamImitateRecordDetail> list = imitateRecordDetailManager.getBaseMapper().selectList(queryWrapper);

        BigDecimal totalScore = BigDecimal.ZERO;
        for (ExamImitateRecordDetail question : list) {
            String result = userOptionNumber.get(question.getQuestionId());
            question.setResult(result);
            // A question absent from the submission is skipped, so its stored row is not updated
            // and adds nothing to the total.
            if (!userOptionNumber.containsKey(question.getQuestionId())) {
                continue;
            }
            // Both the answer and the right key are sorted so that order does not matter: "C,A"
            // and key "A,C" both become "A,C". The sorted key is also saved back to the row.
            if (QuestionTypeEnum.multi.getType().equals(question.getQuestionType())) {
                String[] split = result.split(",");
                Arrays.sort(split);
                result = String.join(",", split);
                String[] rightKeys = question.getRightKey().split(",");
                Arrays.sort(rightKeys);
                question.setRightKey(String.join(",", rightKeys));
            }
            // 单选、多选、判断
            if (QuestionTypeEnum.radio.getType().equals(question.getQuestionType()) || QuestionTypeEnum.multi.getType().equals(question.getQuestionType())
                    || QuestionTypeEnum.judge.getType().equals(question.getQuestionType())) {
                // A match needs the exact joined string, so any missing or extra choice in a
                // multiple-choice answer scores zero.
                if (result.equals(question.getRightKey())) {
                    question.setActualScore(question.getScore());
                    question.setIsRight("1");
                } else {
                    question.setActualScore(BigDecimal.ZERO);
                    question.setIsRight("0");
                }
                // For example, two single-choice questions worth 5 each with one answered right
                // give a total of 5.
                totalScore = totalScore.add(question.getActualScore());
            }
            imitateRecordDetailManager.updateById(question);
        }

        log.info("问题详情：{}", JSON.toJSONString(list));
        // The total replaces any earlier total rather than adding to it. Each submission is scored
        // in full against every answered question.
        record.setTotalScore(totalScore);
        // 更新数据状态
        this.baseMapper.updateById(record);
    }

    /**
     * Gets the paper's question list from paperBaseManager.processQuestionList and turns it into
     * the record's detail rows.
     */
    private void processUserRecordDetail(ExamImitateRecord imitateRecord, ExamPaperBase examPaperBase) {
        if (PaperWayTypeEnum.sjcj.getType().equals(examPaperBase.getWayType())) {
            // 数据采集题目
            List<ExamQuestionsInfo> examQuestionsInfos = paperBaseManager.processQuestionList(examPaperBase);
            createUserRecordDetail(imitateRecord, examQuestionsInfos, examPaperBase);
        } else {
            // 其他组卷方式题目
            List<ExamQuestionsInfo> examQuestionsInfos = paperBaseManager.processQuestionList(examPaperBase);
            createUserRecordDetail(imitateRecord, examQuestionsInfos, examPaperBase);
        }
    }

    /**
     * Each detail row takes a copy of the question's type, right option and score. Scoring later
     * reads only these rows, not the questions.
     */
    private void createUserRecordDetail(ExamImitateRecord record, List<ExamQuestionsInfo> examQuestionsInfos, ExamPaperBase examPaperBase) {
        List<ExamImitateRecordDetail> details = Lists.newArrayList();
        examQuestionsInfos.forEach(question -> {
            ExamImitateRecordDetail userRecordDetail = new ExamImitateRecordDetail();
            userRecordDetail.setRecordId(record.getId());
            userRecordDetail.setQuestionId(question.getId());
            userRecordDetail.setQuestionType(question.getType());
            userRecordDetail.setRightKey(question.getRightOption());
            userRecordDetail.setScore(question.getScore());
            details.add(userRecordDetail);
        });
        // An empty question list writes no rows, and getUserRecord then reports the paper as
        // having no questions.
        if (!CollectionUtils.isEmpty(details)) {
            imitateRecordDetailManager.saveBatch(details);
        }
    }

    /**
     * 缓存考试任务，过期时间为考试时长
     *
     * @param timeLength 考试时长（分钟）
     */
    private void createUserTask(ExamReqVo reqVo, BigDecimal timeLength) {
        // 缓存key
        String key = CodePrefix.PAPER_TASK_KEY.getKey() + ":" + reqVo.getRecordId();
        // Minutes become a count of seconds for the key's expiry, with any fraction dropped first.
        // For example, 90.5 minutes becomes 90 and then 5400.
        Long time = timeLength.longValue() * 60;
        redisUtil.set(key, JSON.toJSON(reqVo), time);
    }

    /**
     * 校验考试任务缓存是否仍存在，不存在则考试已结束
     */
    private void checkBalanceAnswerTime(ExamReqVo reqVo) {
        // Same key format as createUserTask. A missing key fails the assertion, and that exception
        // rolls back startExam's transaction.
        String key = CodePrefix.PAPER_TASK_KEY.getKey() + ":" + reqVo.getRecordId();
        Object taskInfo = redisUtil.get(key);
        Assert.notNull(taskInfo, "考试已结束");
    }
}
