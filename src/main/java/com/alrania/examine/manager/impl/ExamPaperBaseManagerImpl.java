/*
 * Manages exam papers: saving a paper with its per-question score settings and its single paper
 * setting, assembling it for editing or preview, publishing it, and creating examinee records with
 * their question details. Create and update share one pipeline: validate, resolve subject names,
 * write the paper row, rebuild the score settings (which compute totals and trainModel on the
 * paper object), rebuild the setting, hand off examinee or imitate records, then write the paper
 * row again. processQuestionList feeds both preview and detail creation. Publishing moves the
 * setting to inTets and builds details on the shared executor.
 */
package com.alrania.examine.manager.impl;

import com.alrania.base.enums.PaperStatusEnum;
import com.alrania.base.enums.PaperTypeEnum;
import com.alrania.base.enums.PaperWayTypeEnum;
import com.alrania.base.enums.QuestionStateEnum;
import com.alrania.base.enums.QuestionTypeEnum;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageBean;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.time.DateUtil;
import com.alrania.examine.dao.ExamPaperBaseDao;
import com.alrania.examine.dao.ExamPaperQuestionSettingDao;
import com.alrania.examine.dao.ExamPaperSettingDao;
import com.alrania.examine.dao.ExamQuestionsOptionDao;
import com.alrania.examine.dao.ExamSubjectInfoDao;
import com.alrania.examine.manager.ExamImitateRecordManager;
import com.alrania.examine.manager.ExamPaperBaseManager;
import com.alrania.examine.manager.ExamQuestionsInfoManager;
import com.alrania.examine.manager.ExamUserRecordDetailManager;
import com.alrania.examine.manager.ExamUserRecordManager;
import com.alrania.examine.model.ExamPaperBase;
import com.alrania.examine.model.ExamPaperQuestionSetting;
import com.alrania.examine.model.ExamPaperSetting;
import com.alrania.examine.model.ExamQuestionsInfo;
import com.alrania.examine.model.ExamQuestionsOption;
import com.alrania.examine.model.ExamSubjectInfo;
import com.alrania.examine.model.ExamUserRecord;
import com.alrania.examine.model.ExamUserRecordDetail;
import com.alrania.examine.vo.UserInfoVo;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 试卷库 服务实现类
 * </p>
 */
@Service
public class ExamPaperBaseManagerImpl extends BaseManagerImpl<ExamPaperBaseDao, ExamPaperBase> implements ExamPaperBaseManager {

    @Resource
    private ExamPaperSettingDao paperSettingDao;
    @Resource
    private ExamPaperQuestionSettingDao paperQuestionSettingDao;
    @Autowired
    private ExamQuestionsInfoManager questionsInfoManager;
    @Resource
    private ExamQuestionsOptionDao questionsOptionDao;
    @Autowired
    private ExamUserRecordManager userRecordManager;
    @Autowired
    private ExamUserRecordDetailManager userRecordDetailManager;
    @Resource
    private ExamSubjectInfoDao subjectInfoDao;
    @Resource
    private ExamImitateRecordManager imitateRecordManager;
    /**
     * Shared pool that runs examinee-record and detail building away from the caller's thread, so
     * that work is not covered by the caller's transaction.
     */
    @Resource(name = "bmpExecutorService")
    private ExecutorService executorService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String createInfo(ExamPaperBase t) {
        // Only formal papers must carry an assessment type; simulation and other types skip this
        // check.
        if (PaperTypeEnum.formal.getType().equals(t.getType())) {
            Assert.notNull(t.getPaperType(), "请选择考核类型");
        }
        QueryWrapper<ExamSubjectInfo> queryWrapper = new QueryWrapper<>();
        // subjectId must be non-null and holds comma-separated ids, for example "s1,s2" becomes
        // ["s1","s2"].
        List<String> subIds = Arrays.asList(t.getSubjectId().split(","));
        queryWrapper.in("id_", subIds);
        List<ExamSubjectInfo> examSubjectInfos = subjectInfoDao.selectList(queryWrapper);
        // Names are joined in the order the query returns them, not the input order, and ids with
        // no matching subject add no name.
        String subjectName = examSubjectInfos.stream().map(ExamSubjectInfo::getName).collect(Collectors.joining(",", "", ""));
        t.setSubjectName(subjectName);
        // Later steps key their rows on t.getId(), so the insert must leave the generated id on t.
        int insert = baseMapper.insert(t);
        if (insert < 0) {
            return null;
        }
        // This order matters: processScoreSetting sets totalScore, which processSetting asserts,
        // and trainModel, which processSetting copies onto the setting.
        processScoreSetting(t);
        processSetting(t);
        // Simulation papers get imitate records. Every other type gets examinee records built on
        // the executor thread once this transaction has committed, so that work is outside it and
        // its failures are only logged.
        if (PaperTypeEnum.simulation.getType().equals(t.getType())) {
            imitateRecordManager.createImitate(t);
        } else {
            processUserRecordAfterCommit(t);
        }
        // A second write stores the totalScore, totalNumber, trainModel and testUserType that were
        // computed after the first write.
        baseMapper.updateById(t);
        return t.getId();
    }

    /**
     * Runs on the executor after commit and replaces every examinee record of the paper, so
     * earlier records and their statuses are lost on each save. New records start as notTo, and
     * their question details are built later by startPaper. The paper's setting must be non-null.
     */
    private void processUserRecord(ExamPaperBase examPaperBase) {
        // 删除已存在的考生记录
        QueryWrapper<ExamUserRecord> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("paper_id_", examPaperBase.getId());
        userRecordManager.getBaseMapper().delete(queryWrapper);
        // testUserType is taken from the setting, where "1" selects every user from getAllUser and
        // any other value uses the users supplied on the paper.
        examPaperBase.setTestUserType(examPaperBase.getPaperSetting().getTestUserType());
        List<UserInfoVo> userInfoVos = Lists.newArrayList();
        if ("1".equals(examPaperBase.getTestUserType())) {
            userInfoVos = baseMapper.getAllUser();
        } else {
            userInfoVos = examPaperBase.getUserInfoVos();
        }
        // With no users, only the deletion above takes effect.
        if (CollectionUtils.isEmpty(userInfoVos)) {
            return;
        }
        List<ExamUserRecord> records = Lists.newArrayList();
        userInfoVos.forEach(vo -> {
            ExamUserRecord examUserRecord = new ExamUserRecord();
            examUserRecord.setUserId(vo.getUserId());
            examUserRecord.setUserName(vo.getUserName());
            examUserRecord.setAccount(vo.getAccount());
            examUserRecord.setPositionId(vo.getPositionId());
            examUserRecord.setPaperId(examPaperBase.getId());
            examUserRecord.setStatus(QuestionStateEnum.notTo.getType());
            records.add(examUserRecord);
        });
        userRecordManager.saveBatch(records);
    }

    /**
     * Deletes and reinserts the setting, which keeps exactly one row per paper for the selectOne
     * lookups elsewhere. Status is reset to notRelease on every save.
     */
    private void processSetting(ExamPaperBase t) {
        QueryWrapper<ExamPaperSetting> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("paper_id_", t.getId());
        paperSettingDao.delete(queryWrapper);
        // Formal papers need planned start and end times; every type needs a time length.
        if (PaperTypeEnum.formal.getType().equals(t.getType())) {
            Assert.notNull(t.getPaperSetting().getPlanStartTime(), "请选择考试开始时间");
            Assert.notNull(t.getPaperSetting().getPlanEndTime(), "请选择考试结束时间");
        }
        ExamPaperSetting paperSetting = t.getPaperSetting();
        Assert.notNull(t.getPaperSetting().getTimeLength(), "请填写考试时长");
        Assert.notNull(t.getTotalScore(), "请填写总分数");

        paperSetting.setPaperId(t.getId());
        paperSetting.setStatus(PaperStatusEnum.notRelease.getType());
        paperSetting.setTrainModel(t.getTrainModel());
        paperSettingDao.insert(paperSetting);
    }

    /**
     * Replaces all score settings of the paper and sums them. For example, a radio setting scored
     * 2 with 10 questions and a multi setting scored 3 with 5 questions give totalNumber 15,
     * totalScore 20 + 15 = 35 and trainModel 1. Any failed assertion throws mid-loop, and the
     * surrounding transaction rolls back the rows already inserted.
     */
    private void processScoreSetting(ExamPaperBase t) {
        QueryWrapper<ExamPaperQuestionSetting> questionSettingQueryWrapper = new QueryWrapper<>();
        questionSettingQueryWrapper.eq("paper_base_id_", t.getId());
        paperQuestionSettingDao.delete(questionSettingQueryWrapper);
        Assert.notEmpty(t.getPaperQuestionSettings(), "请配置题目信息");
        // AtomicReference holders let the lambda below accumulate values, because it cannot
        // reassign local variables.
        AtomicReference<BigDecimal> totalScore = new AtomicReference<>(BigDecimal.ZERO);
        AtomicReference<Integer> totalNumber = new AtomicReference<>(0);
        // trainModel starts at 1 and becomes 2 if any setting is not radio, multi or judge.
        AtomicReference<Integer> trainModel = new AtomicReference<>(1);
        t.getPaperQuestionSettings().forEach(question -> {
            // A pzcj paper names one concrete question per setting, so its count is forced to 1.
            if (PaperWayTypeEnum.pzcj.getType().equals(t.getWayType())) {
                Assert.hasText(question.getQuestionId(), "请选择问题");
                question.setNumuber(1);
            }
            Assert.notNull(question.getScore(), "请填写分数");
            Assert.hasText(question.getQuestionType(), "请填写题目类型");
            question.setPaperBaseId(t.getId());
            // Outside pzcj the count must be set, or unboxing it throws a NullPointerException.
            totalNumber.updateAndGet(v -> v + question.getNumuber());

            // Each setting adds score × count, so a score of 2.5 with 4 questions adds 10.0.
            totalScore.set(totalScore.get().add(question.getScore().multiply(BigDecimal.valueOf(question.getNumuber()))));
            paperQuestionSettingDao.insert(question);
            if (!(QuestionTypeEnum.radio.getType().equals(question.getQuestionType()) || QuestionTypeEnum.multi.getType().equals(question.getQuestionType()) || QuestionTypeEnum.judge.getType().equals(question.getQuestionType()))) {
                trainModel.set(2);
            }
        });
        t.setTotalScore(totalScore.get());
        t.setTotalNumber(totalNumber.get());
        t.setTrainModel(trainModel.get());
    }

    /**
     * Edits are allowed only while the setting is still notRelease. The same rebuild pipeline as
     * createInfo follows, so settings and examinee records are recreated rather than merged.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String updateInfo(ExamPaperBase t) {
        if (PaperTypeEnum.formal.getType().equals(t.getType())) {
            Assert.notNull(t.getPaperType(), "请选择考核类型");
        }
        // The stored paper is loaded only to confirm that it exists; the incoming object is what
        // gets written.
        ExamPaperBase examPaperBase = baseMapper.selectById(t.getId());
        Assert.notNull(examPaperBase, "试卷不存在");
        QueryWrapper<ExamPaperSetting> query = new QueryWrapper<>();
        query.eq("paper_id_", t.getId());
        ExamPaperSetting examPaperSetting = paperSettingDao.selectOne(query);
        Assert.notNull(examPaperSetting, "关联的试卷不存在");
        if (!PaperStatusEnum.notRelease.getType().equals(examPaperSetting.getStatus())) {
            throw new RuntimeException("任务已发布，不能进行编辑");
        }
        QueryWrapper<ExamSubjectInfo> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("id_", Arrays.asList(t.getSubjectId().split(",")));
        List<ExamSubjectInfo> examSubjectInfos = subjectInfoDao.selectList(queryWrapper);
        String subjectName = examSubjectInfos.stream().map(ExamSubjectInfo::getName).collect(Collectors.joining(",", "", ""));
        t.setSubjectName(subjectName);
        int count = baseMapper.updateById(t);
        if (count < 0) {
            return null;
        }
        processScoreSetting(t);
        processSetting(t);
        if (PaperTypeEnum.simulation.getType().equals(t.getType())) {
            imitateRecordManager.createImitate(t);
        } else {
            processUserRecordAfterCommit(t);
        }
        baseMapper.updateById(t);
        return t.getId();
    }

    /**
     * Assembles the edit view: the paper plus its setting, score settings, examinees and subjects,
     * and, for pzcj papers only, each chosen question with its options.
     */
    @Override
    public ExamPaperBase findById(String id) {
        Assert.hasText(id, "请选择要查看的试卷");
        ExamPaperBase examPaperBase = baseMapper.selectById(id);
        Assert.notNull(examPaperBase, "试卷不存在");

        QueryWrapper<ExamPaperSetting> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("paper_id_", id);
        ExamPaperSetting examPaperSetting = paperSettingDao.selectOne(queryWrapper);
        examPaperBase.setPaperSetting(examPaperSetting);

        QueryWrapper<ExamPaperQuestionSetting> questionSettingQueryWrapper = new QueryWrapper<>();
        questionSettingQueryWrapper.eq("paper_base_id_", id);
        List<ExamPaperQuestionSetting> examPaperQuestionSettings = paperQuestionSettingDao.selectList(questionSettingQueryWrapper);
        examPaperBase.setPaperQuestionSettings(examPaperQuestionSettings);

        // 指定试题时，查询出试题及其选项
        if (PaperWayTypeEnum.pzcj.getType().equals(examPaperBase.getWayType())) {
            QueryWrapper<ExamQuestionsInfo> questionQuery = new QueryWrapper<>();
            List<String> questionIds = examPaperQuestionSettings.stream().map(ExamPaperQuestionSetting::getQuestionId).collect(Collectors.toList());
            questionQuery.in("id_", questionIds);
            List<ExamQuestionsInfo> questionsInfos = questionsInfoManager.getBaseMapper().selectList(questionQuery);
            Map<String, ExamQuestionsInfo> questionsInfoMap = questionsInfos.stream().collect(Collectors.toMap(item -> item.getId(), item -> item));
            QueryWrapper<ExamQuestionsOption> optionQueryWrapper = new QueryWrapper<>();
            optionQueryWrapper.in("question_id_", questionIds);
            optionQueryWrapper.orderByAsc("option_key_");
            List<ExamQuestionsOption> examQuestionsOptions = questionsOptionDao.selectList(optionQueryWrapper);
            Map<String, List<ExamQuestionsOption>> map = examQuestionsOptions.stream().collect(Collectors.groupingBy(ExamQuestionsOption::getQuestionId));

            examPaperQuestionSettings.forEach(examPaperQuestionSetting -> {
                // 关联试题及其选项
                ExamQuestionsInfo examQuestionsInfo = questionsInfoMap.get(examPaperQuestionSetting.getQuestionId());
                // A question with no stored options gets null here, because groupingBy creates no
                // entry for it.
                examQuestionsInfo.setOptions(map.get(examPaperQuestionSetting.getQuestionId()));
                examPaperQuestionSetting.setQuestionsInfo(examQuestionsInfo);
            });
        }

        // The examinee list comes from the stored records, so it reflects the last completed
        // asynchronous record build.
        List<UserInfoVo> userInfoVoList = userRecordManager.findByPaperId(id);
        examPaperBase.setUserInfoVos(userInfoVoList);
        QueryWrapper<ExamSubjectInfo> subjectInfoQueryWrapper = new QueryWrapper<>();
        subjectInfoQueryWrapper.in("id_", Arrays.asList(examPaperBase.getSubjectId().split(",")));
        List<ExamSubjectInfo> examSubjectInfos = subjectInfoDao.selectList(subjectInfoQueryWrapper);
        examPaperBase.setSubjectInfos(examSubjectInfos);
        return examPaperBase;
    }

    /**
     * Previews the paper with questions from processQuestionList, so a random paper shows a fresh
     * draw on each call. The time length is copied from the setting onto the paper.
     */
    @Override
    public ExamPaperBase viewPaper(String id) {
        Assert.hasText(id, "请选择要预览的试卷");
        ExamPaperBase examPaperBase = baseMapper.selectById(id);
        Assert.notNull(examPaperBase, "试卷信息不存在");

        List<ExamQuestionsInfo> questionList = processQuestionList(examPaperBase);

        QueryWrapper<ExamPaperSetting> query = new QueryWrapper<>();
        query.eq("paper_id_", id);
        ExamPaperSetting examPaperSetting = paperSettingDao.selectOne(query);
        Assert.notNull(examPaperSetting, "关联的试卷不存在");
        examPaperBase.setTimeLength(examPaperSetting.getTimeLength());
        examPaperBase.setExamQuestionsInfos(questionList);
        return examPaperBase;
    }

    /**
     * Builds the question list for one paper. pzcj papers load the chosen questions and give each
     * the score of its own setting; other papers draw setting.getNumuber() random questions of the
     * setting's subject and type, each scored with that setting's score. Options are then attached
     * in option_key_ order, and the list is sorted by question type.
     */
    @Override
    public List<ExamQuestionsInfo> processQuestionList(ExamPaperBase examPaperBase) {
        QueryWrapper<ExamPaperQuestionSetting> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("paper_base_id_", examPaperBase.getId());
        queryWrapper.orderByAsc("sn_");
        List<ExamPaperQuestionSetting> settingList = paperQuestionSettingDao.selectList(queryWrapper);

        // 构建试题集合
        List<ExamQuestionsInfo> questionList = Lists.newArrayList();
        List<String> questionIds = Lists.newArrayList();
        if (PaperWayTypeEnum.pzcj.getType().equals(examPaperBase.getWayType())) {
            questionIds = settingList.stream().map(ExamPaperQuestionSetting::getQuestionId).collect(Collectors.toList());
            // toMap throws IllegalStateException if two settings name the same question.
            Map<String, ExamPaperQuestionSetting> settingMap = settingList.stream().collect(Collectors.toMap(item -> item.getQuestionId(), item -> item));
            QueryWrapper<ExamQuestionsInfo> questionQuery = new QueryWrapper<>();
            questionQuery.in("id_", questionIds);
            List<ExamQuestionsInfo> examQuestionsInfos = questionsInfoManager.getBaseMapper().selectList(questionQuery);
            examQuestionsInfos.forEach(question -> question.setScore(settingMap.get(question.getId()).getScore()));
            questionList.addAll(examQuestionsInfos);
        } else {
            settingList.forEach(setting -> {
                List<ExamQuestionsInfo> examQuestionsInfos = questionsInfoManager.randomQuestion(setting.getSubjectId(), setting.getQuestionType(), setting.getNumuber());
                examQuestionsInfos.forEach(question -> question.setScore(setting.getScore()));
                questionList.addAll(examQuestionsInfos);
            });
            questionIds = questionList.stream().map(ExamQuestionsInfo::getId).collect(Collectors.toList());
        }
        // Returns early when no questions were found, so no options query is built on an empty id
        // list.
        if (CollectionUtils.isEmpty(questionIds)) {
            return Lists.newArrayList();
        }
        QueryWrapper<ExamQuestionsOption> optionQueryWrapper = new QueryWrapper<>();
        optionQueryWrapper.in("question_id_", questionIds);
        optionQueryWrapper.orderByAsc("option_key_");
        List<ExamQuestionsOption> examQuestionsOptions = questionsOptionDao.selectList(optionQueryWrapper);
        Map<String, List<ExamQuestionsOption>> map = examQuestionsOptions.stream().collect(Collectors.groupingBy(ExamQuestionsOption::getQuestionId));

        questionList.forEach(question -> {
            // Questions without options are left with their options unset.
            if (!map.containsKey(question.getId())) {
                return;
            }
            question.setOptions(map.get(question.getId()));
        });
        // List.sort is stable, so questions of one type keep their relative order; for random
        // papers that is setting sn_ order, then draw order.
        questionList.sort((o1, o2) -> o1.getType().compareTo(o2.getType()));
        return questionList;
    }

    /**
     * Publishes a notRelease paper: the time window is checked against the planned start and end
     * times, the setting moves to inTets, and question details for the pending examinees are built
     * on the executor.
     */
    @Override
    public void startPaper(String id) {
        Assert.hasText(id, "请选择要发布的考试");
        ExamPaperBase examPaperBase = baseMapper.selectById(id);
        QueryWrapper<ExamPaperSetting> query = new QueryWrapper<>();
        query.eq("paper_id_", id);
        ExamPaperSetting examPaperSetting = paperSettingDao.selectOne(query);
        Assert.notNull(examPaperSetting, "关联的试卷不存在");
        if (!PaperStatusEnum.notRelease.getType().equals(examPaperSetting.getStatus())) {
            throw new RuntimeException("试卷已发布，不能再次发布");
        }
        // DateUtil.isDateLittle compares now with the planned start here and with the planned end
        // below; publishing is refused on the first check when beforeStart is true, and on the
        // second when beforeEnd is false.
        boolean beforeStart = DateUtil.isDateLittle(LocalDateTime.now(), examPaperSetting.getPlanStartTime());
        if (beforeStart) {
            throw new RuntimeException("未到试卷开始时间，不能进行发布！");
        }
        boolean beforeEnd = DateUtil.isDateLittle(LocalDateTime.now(), examPaperSetting.getPlanEndTime());
        if (!beforeEnd) {
            throw new RuntimeException("试卷结束时间已过，不能进行发布！");
        }
        examPaperSetting.setStatus(PaperStatusEnum.inTets.getType());
        // The method is not transactional, so this status change stays stored even if the
        // asynchronous detail build fails.
        paperSettingDao.updateById(examPaperSetting);
        QueryWrapper<ExamUserRecord> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("paper_id_", id);
        // Records added by addUser already have their details, so only those still notTo are read,
        // before handing off to the executor. Their question details are then built
        // asynchronously, and any failure is only logged.
        queryWrapper.eq("status_", QuestionStateEnum.notTo.getType());
        List<ExamUserRecord> records = userRecordManager.getBaseMapper().selectList(queryWrapper);
        // The records and paper loaded on this thread are captured for the task, so the task reads
        // no state from the database before building details.
        executorService.execute(() -> {
            try {
                processUserRecordDetail(records, examPaperBase);
            } catch (Exception e) {
                log.error("创建试卷失败:{}", e);
            }
        });
    }

    /**
     * Adds examinees to an existing paper. The whole call fails on the first user who already has
     * a record for the paper, before anything is saved. New records start as toBeAnswer and get
     * their details at once on the caller's thread.
     */
    @Override
    public void addUser(ExamPaperBase examPaperBase) {
        if (CollectionUtils.isEmpty(examPaperBase.getUserInfoVos())) {
            return;
        }
        List<ExamUserRecord> records = Lists.newArrayList();
        examPaperBase.getUserInfoVos().forEach(vo -> {
            QueryWrapper<ExamUserRecord> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("user_id_", vo.getUserId());
            queryWrapper.eq("paper_id_", examPaperBase.getId());
            List<ExamUserRecord> list = userRecordManager.getBaseMapper().selectList(queryWrapper);
            if (!CollectionUtils.isEmpty(list)) {
                throw new RuntimeException(vo.getUserName() + "已加入试卷中，不能重复添加");
            }

            ExamUserRecord examUserRecord = new ExamUserRecord();
            examUserRecord.setUserId(vo.getUserId());
            examUserRecord.setPositionId(vo.getPositionId());
            examUserRecord.setAccount(vo.getAccount());
            examUserRecord.setUserName(vo.getUserName());
            examUserRecord.setPaperId(examPaperBase.getId());
            examUserRecord.setStatus(QuestionStateEnum.toBeAnswer.getType());
            records.add(examUserRecord);
        });
        // Records are saved before their details are built, because each detail is keyed on
        // record.getId().
        userRecordManager.saveBatch(records);
        processUserRecordDetail(records, examPaperBase);
    }

    /**
     * The status shown in list results is derived per row. A released paper shows inTets before
     * planEndTime and finish after it, while a notRelease paper keeps its status. The change is
     * made only on the returned objects and is never stored.
     */
    @Override
    public PageList<ExamPaperBase> findByPage(QueryFilter<ExamPaperBase> queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        IPage<ExamPaperBase> result = baseMapper.findByPage(convert2IPage(pageBean), convert2Wrapper(queryFilter, currentModelClass()));
        result.getRecords().forEach(paperBase -> {
            boolean beforeEnd = DateUtil.isDateLittle(LocalDateTime.now(), paperBase.getPlanEndTime());
            if (beforeEnd && !PaperStatusEnum.notRelease.getType().equals(paperBase.getStatus())) {
                paperBase.setStatus(PaperStatusEnum.inTets.getType());
            } else if (!beforeEnd && !PaperStatusEnum.notRelease.getType().equals(paperBase.getStatus())) {
                paperBase.setStatus(PaperStatusEnum.finish.getType());
            }
        });
        return new PageList<>(result);
    }

    /**
     * Wraps subjectId in a probe paper and returns getYearPaperCount for it.
     */
    @Override
    public Long getEndStatus(String subjectId) {
        ExamPaperBase examPaperBase = new ExamPaperBase();
        examPaperBase.setSubjectId(subjectId);
        return baseMapper.getYearPaperCount(examPaperBase);
    }

    /**
     * Builds the examinee records on the executor thread once the current transaction has
     * committed; failures are only logged.
     */
    private void processUserRecordAfterCommit(ExamPaperBase t) {
        // Spring's registerSynchronization needs active transaction synchronization, which the
        // @Transactional callers provide. Deferring until afterCommit lets the executor thread see
        // the committed paper and setting rows.
        TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
            @Override
            public void afterCommit() {
                executorService.execute(() -> {
                    try {
                        processUserRecord(t);
                    } catch (Exception e) {
                        log.error("创建考生记录失败:{}", e);
                    }
                });
            }
        });
    }

    /**
     * For sjcj papers, processQuestionList runs once per record, so each examinee draws a separate
     * question set; three records mean three draws. For other paper types, one list is built and
     * shared by all records. The batch update then stores the toBeAnswer status.
     */
    private void processUserRecordDetail(List<ExamUserRecord> records, ExamPaperBase examPaperBase) {
        if (PaperWayTypeEnum.sjcj.getType().equals(examPaperBase.getWayType())) {
            records.forEach(record -> {
                record.setStatus(QuestionStateEnum.toBeAnswer.getType());
                List<ExamQuestionsInfo> examQuestionsInfos = processQuestionList(examPaperBase);
                createUserRecordDetail(record, examQuestionsInfos, examPaperBase);
            });
        } else {
            List<ExamQuestionsInfo> examQuestionsInfos = processQuestionList(examPaperBase);
            records.forEach(record -> {
                record.setStatus(QuestionStateEnum.toBeAnswer.getType());
                createUserRecordDetail(record, examQuestionsInfos, examPaperBase);
            });
        }
        userRecordManager.updateBatchById(records);
    }

    /**
     * Writes one detail per question with its id, type, right option and score, keyed on the
     * record id. An empty question list writes nothing.
     */
    private void createUserRecordDetail(ExamUserRecord record, List<ExamQuestionsInfo> examQuestionsInfos, ExamPaperBase examPaperBase) {
        List<ExamUserRecordDetail> details = Lists.newArrayList();
        examQuestionsInfos.forEach(question -> {
            ExamUserRecordDetail userRecordDetail = new ExamUserRecordDetail();
            userRecordDetail.setRecordId(record.getId());
            userRecordDetail.setQuestionId(question.getId());
            userRecordDetail.setQuestionType(question.getType());
            userRecordDetail.setRightKey(question.getRightOption());
            userRecordDetail.setScore(question.getScore());
            details.add(userRecordDetail);
        });
        if (!CollectionUtils.isEmpty(details)) {
            userRecordDetailManager.saveBatch(details);
        }
    }

}
