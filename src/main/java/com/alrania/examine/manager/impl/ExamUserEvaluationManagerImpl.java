/*
 * Keeps each examinee's yearly evaluation and its per-subject detail rows. Details take scores
 * from marked online records (applyRecord, type "1") through userEvaluation, settingYear and
 * batchSettingYear, or from the offline import (type "2"). addSubject, delSubject and
 * delPositionSubject change which subjects a year holds. Each of these methods ends with
 * recompute, which rebuilds the evaluation's summary from its details. getFinalPaper marks a paper
 * final, and userEvaluation keeps scores taken from such a paper; the rest are archive pages with
 * rates from fillRates and xlsx and Word exports.
 */
package com.alrania.examine.manager.impl;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.enums.QuestionStateEnum;
import com.alrania.base.enums.ScoreLevelEnum;
import com.alrania.base.exception.BaseException;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageBean;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.WordUtil;
import com.alrania.data.vo.ArchivesManagerVo;
import com.alrania.data.vo.UserExamVo;
import com.alrania.examine.dao.ExamPaperBaseDao;
import com.alrania.examine.dao.ExamPaperSettingDao;
import com.alrania.examine.dao.ExamSubjectInfoDao;
import com.alrania.examine.dao.ExamUserEvaluationDao;
import com.alrania.examine.dao.ExamUserEvaluationDetailDao;
import com.alrania.examine.dao.ExamUserRecordDao;
import com.alrania.examine.dao.ExamYearAssessmentSubDao;
import com.alrania.examine.dao.ExamYearReportDao;
import com.alrania.examine.manager.ExamUserEvaluationManager;
import com.alrania.examine.model.ExamPaperBase;
import com.alrania.examine.model.ExamPaperSetting;
import com.alrania.examine.model.ExamSubjectInfo;
import com.alrania.examine.model.ExamUserEvaluation;
import com.alrania.examine.model.ExamUserEvaluationDetail;
import com.alrania.examine.model.ExamUserRecord;
import com.alrania.examine.model.ExamYearAssessmentSub;
import com.alrania.examine.model.ExamYearReport;
import com.alrania.examine.vo.SettingYearVo;
import com.alrania.examine.vo.UserInfoVo;
import com.alrania.poi.util.FileDownloadUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 年度考生综合评定 服务实现类
 * </p>
 * An evaluation is one user's year; its detail rows are the year's subjects. The evaluation's
 * subject list, counts, score and level are always recomputed from the details: score = the mean
 * of the scored subjects, level = ScoreLevelEnum.getLevel(score).
 */
@Service
public class ExamUserEvaluationManagerImpl extends BaseManagerImpl<ExamUserEvaluationDao, ExamUserEvaluation> implements ExamUserEvaluationManager {

    /** 成绩来源：1 线上考试，2 线下导入 */
    private static final String TYPE_ONLINE = "1";
    private static final String TYPE_OFFLINE = "2";

    @Resource
    private ExamUserEvaluationDetailDao detailDao;
    @Resource
    private ExamYearAssessmentSubDao yearAssessmentSubDao;
    @Resource
    private ExamPaperBaseDao paperBaseDao;
    @Resource
    private ExamPaperSettingDao paperSettingDao;
    @Resource
    private ExamUserRecordDao userRecordDao;
    @Resource
    private ExamYearReportDao yearReportDao;
    @Resource
    private ExamSubjectInfoDao subjectInfoDao;

    @Override
    public PageList<ExamUserEvaluation> findByPage(QueryFilter<ExamUserEvaluation> queryFilter) {
        IPage<ExamUserEvaluation> result = baseMapper.findByPage(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, currentModelClass()));
        return new PageList<>(result);
    }

    @Override
    public PageList<ExamUserEvaluation> myYearPage(QueryFilter<ExamUserEvaluation> queryFilter) {
        IPage<ExamUserEvaluation> result = baseMapper.myYearPage(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, currentModelClass()));
        // Each row gets "1" when any year report exists for its year, else "0", at the cost of one
        // count query per row.
        result.getRecords().forEach(evaluation -> evaluation.setReportStatus(getReportStatus(evaluation.getYear())));
        return new PageList<>(result);
    }

    /**
     * Takes a marked annual-paper record into the examinee's evaluation of the paper's year, for
     * each of the paper's subjects the examinee is assessed in. A score that came from another
     * paper set as final is kept.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void userEvaluation(ExamUserRecord userRecord) {
        ExamPaperBase paperBase = paperBaseDao.selectById(userRecord.getPaperId());
        // Only annual papers, paper type "2", feed evaluations; other types and unknown paper ids
        // return without any change.
        if (null == paperBase || !"2".equals(paperBase.getPaperType())) {
            return;
        }
        // The year is the paper setting's planned start year, else the current year. Evaluations
        // are not created here, so an examinee without one for that year is skipped.
        ExamUserEvaluation evaluation = getEvaluation(userRecord.getUserId(), paperYear(paperBase.getId(), null));
        if (null == evaluation) {
            return;
        }
        // The paper's subjectId is a comma-separated list, and each piece is used as written.
        for (String subjectId : paperBase.getSubjectId().split(",")) {
            ExamUserEvaluationDetail detail = getDetail(evaluation.getId(), subjectId);
            // Paper subjects the examinee is not assessed in have no detail and are passed over.
            if (null == detail) {
                continue;
            }
            // A detail scored from this same paper is always overwritten, so a re-mark replaces
            // the old score. A detail scored from another paper is kept only when that paper still
            // exists with endStatus "1"; otherwise the new record wins.
            if (null != detail.getPaperId() && !detail.getPaperId().equals(paperBase.getId())) {
                ExamPaperBase scoredPaper = paperBaseDao.selectById(detail.getPaperId());
                if (null != scoredPaper && "1".equals(scoredPaper.getEndStatus())) {
                    continue;
                }
            }
            applyRecord(detail, userRecord);
        }
        // Recompute runs once after all subjects, so the mean covers every detail just changed.
        recompute(evaluation.getId());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean addSubject(ExamUserEvaluation t) {
        Assert.hasText(t.getSubjectId(), "请选择课目");
        // An evaluation id wins; without one, the user and year are used, and getEvaluation gives
        // null when either is blank.
        ExamUserEvaluation evaluation = StringUtils.hasText(t.getId()) ? baseMapper.selectById(t.getId()) : getEvaluation(t.getUserId(), t.getYear());
        // A missing evaluation is created, which needs a user and a year; this also happens when a
        // given id matches no evaluation.
        if (null == evaluation) {
            Assert.hasText(t.getUserId(), "请选择考生");
            Assert.hasText(t.getYear(), "请选择考核年份");
            evaluation = new ExamUserEvaluation();
            evaluation.setUserId(t.getUserId());
            evaluation.setUserName(t.getUserName());
            evaluation.setPositionId(t.getPositionId());
            evaluation.setOrgId(t.getOrgId());
            evaluation.setOrgName(t.getOrgName());
            evaluation.setYear(t.getYear());
            // 评定归属考生所在组织，考生和上级组织都能查到
            evaluation.setCreateOrgId(t.getOrgId());
            // The evaluation is inserted before the details, which all take evaluation.getId() as
            // their evaluation id.
            baseMapper.insert(evaluation);
        }

        List<ExamUserEvaluationDetail> details = evaluationDetail(evaluation.getId());
        Set<String> subjectIds = ExamYearAssessmentSubManagerImpl.split(t.getSubjectId());
        // Subjects already on the evaluation are dropped, so adding one twice creates no second
        // detail. When nothing new is left, the method returns without a recompute.
        details.forEach(detail -> subjectIds.remove(detail.getSubjectId()));
        if (subjectIds.isEmpty()) {
            return true;
        }
        List<ExamSubjectInfo> subjects = subjectInfoDao.selectBatchIds(subjectIds);
        // One unknown id fails the whole call, and the transaction also takes back an evaluation
        // inserted above.
        Assert.isTrue(subjects.size() == subjectIds.size(), "所选课目不存在");

        String account = null;
        if (StringUtils.hasText(evaluation.getPositionId())) {
            String userId = evaluation.getUserId();
            // The account comes from the users of the evaluation's position; without a position or
            // a matching user it stays null on every new detail.
            account = detailDao.getUserList(evaluation.getPositionId()).stream()
                    .filter(user -> userId.equals(user.getUserId())).map(UserInfoVo::getAccount).findFirst().orElse(null);
        }
        // New details continue after the highest sn: with existing 1, 2 and 5, the new ones get 6,
        // 7 and so on. Null sn values are ignored, and an empty list starts at 1.
        int sn = details.stream().map(ExamUserEvaluationDetail::getSn).filter(Objects::nonNull).max(Integer::compare).orElse(0);
        for (ExamSubjectInfo subject : subjects) {
            ExamUserEvaluationDetail detail = new ExamUserEvaluationDetail();
            detail.setEvaluationId(evaluation.getId());
            detail.setUserId(evaluation.getUserId());
            detail.setUserName(evaluation.getUserName());
            detail.setAccount(account);
            detail.setYear(evaluation.getYear());
            detail.setOrgId(evaluation.getOrgId());
            detail.setPositionId(evaluation.getPositionId());
            detail.setSubjectId(subject.getId());
            detail.setSubjectName(subject.getName());
            detail.setCategory(subject.getTrainType());
            detail.setSn(++sn);
            detail.setCreateOrgId(evaluation.getCreateOrgId());
            detailDao.insert(detail);
        }
        // Recompute adds the new subjects to the subject list and to should_count_. The new
        // details carry no score, so actual_count_ and the mean stay as before.
        recompute(evaluation.getId());
        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean delSubject(ExamUserEvaluation t) {
        Assert.hasText(t.getSubjectId(), "请选择课目");
        ExamUserEvaluation evaluation = StringUtils.hasText(t.getId()) ? baseMapper.selectById(t.getId()) : getEvaluation(t.getUserId(), t.getYear());
        // Unlike addSubject, a missing evaluation is an error here.
        Assert.notNull(evaluation, "年度评定不存在");
        QueryWrapper<ExamUserEvaluationDetail> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("evaluation_id_", evaluation.getId());
        queryWrapper.in("subject_id_", ExamYearAssessmentSubManagerImpl.split(t.getSubjectId()));
        // Subject ids with no detail on this evaluation match nothing and are ignored.
        detailDao.delete(queryWrapper);
        recompute(evaluation.getId());
        return true;
    }

    /**
     * Makes the examinee's marked record of the chosen annual paper the final score of the
     * paper's subjects (or only of subjectId), and marks the paper as final.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean settingYear(SettingYearVo vo) {
        Assert.hasText(vo.getId(), "请选择年度评定");
        Assert.hasText(vo.getPaperId(), "请选择试卷");
        ExamUserEvaluation evaluation = baseMapper.selectById(vo.getId());
        Assert.notNull(evaluation, "年度评定不存在");
        // getFinalPaper marks the paper final at once; if a later check fails, the thrown
        // exception rolls that update back.
        ExamPaperBase paperBase = getFinalPaper(vo.getPaperId());

        ExamUserRecord userRecord;
        // A given record id is used as it is; otherwise the examinee's finished record of the
        // paper with the latest mark_time_ is taken.
        if (StringUtils.hasText(vo.getRecordId())) {
            userRecord = userRecordDao.selectById(vo.getRecordId());
        } else {
            userRecord = finishedRecords(paperBase.getId(), evaluation.getUserId(), null).stream().findFirst().orElse(null);
        }
        // The record must exist, belong to this evaluation's user and have the finish status, so a
        // record id of another user is refused.
        Assert.isTrue(null != userRecord && evaluation.getUserId().equals(userRecord.getUserId())
                && QuestionStateEnum.finish.getType().equals(userRecord.getStatus()), "该考生没有此试卷的评卷成绩");

        // Unlike userEvaluation, this overwrites the detail whichever paper scored it before.
        setFinalScore(evaluation, paperBase, userRecord, vo.getSubjectId());
        return true;
    }

    /**
     * The same for every examinee (of positionId, when given) with a marked record of the paper.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean batchSettingYear(SettingYearVo vo) {
        Assert.hasText(vo.getPaperId(), "请选择试卷");
        ExamPaperBase paperBase = getFinalPaper(vo.getPaperId());
        // Evaluations are looked up in the paper's planned start year, else in vo.getYear(), else
        // in the current year.
        String year = paperYear(paperBase.getId(), vo.getYear());
        // Examinees with no evaluation in that year are skipped, and each applied record runs its
        // own recompute.
        for (ExamUserRecord userRecord : finishedRecords(paperBase.getId(), null, vo.getPositionId())) {
            ExamUserEvaluation evaluation = getEvaluation(userRecord.getUserId(), year);
            if (null != evaluation) {
                setFinalScore(evaluation, paperBase, userRecord, vo.getSubjectId());
            }
        }
        return true;
    }

    @Override
    public List<ExamUserEvaluationDetail> evaluationDetail(String evaluationId) {
        QueryWrapper<ExamUserEvaluationDetail> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("evaluation_id_", evaluationId);
        // Ordering by sn_ gives the subject order that recompute writes into subject_ids_ and
        // subject_name_.
        queryWrapper.orderByAsc("sn_");
        return detailDao.selectList(queryWrapper);
    }

    @Override
    public String getReportStatus() {
        return getReportStatus(currentYear());
    }

    @Override
    public List<JSONObject> getSubjectInfo(SettingYearVo setting) {
        return baseMapper.getSubjectInfo(setting);
    }

    @Override
    public List<JSONObject> getPositionPaper(SettingYearVo setting) {
        return baseMapper.getPositionPaper(setting);
    }

    /**
     * Writes this year's scores of the org (all orgs when orgId is empty) as an xlsx: one row per
     * examinee, one column per subject, grouped as 专业共同训练, 岗位训练 and the other subjects.
     */
    @Override
    public void export(String orgId, HttpServletResponse response, String fileName) throws IOException {
        String year = currentYear();
        // A blank orgId is passed to the DAOs as null.
        String org = StringUtils.hasText(orgId) ? orgId : null;
        List<UserInfoVo> users = detailDao.getYearUserList(org, year);
        List<ExamUserEvaluationDetail> details = detailDao.findByYearParams(org, year);

        Map<String, List<String>> groups = new LinkedHashMap<>();
        // The codes "2" and "4" are the train type codes that the subject import maps from 专业共同训练
        // and 岗位训练.
        groups.put("专业共同训练", baseMapper.zygtxlSubjectNames(org, "2"));
        groups.put("岗位训练", baseMapper.gwxlSubjectNames(org, "4"));
        // Each subject name in the year's details that is not in the first two groups goes to
        // 其他课目, in first-seen order and without repeats.
        Set<String> grouped = groups.values().stream().flatMap(List::stream).collect(Collectors.toSet());
        groups.put("其他课目", details.stream().map(ExamUserEvaluationDetail::getSubjectName)
                .filter(name -> !grouped.contains(name)).distinct().collect(Collectors.toList()));

        Map<String, BigDecimal> scores = Maps.newHashMap();
        // Scores are keyed by user id and subject name, such as "u1:A". A later detail with the
        // same key overwrites the earlier one, and one column serves every subject of that name.
        details.forEach(detail -> scores.put(detail.getUserId() + ":" + detail.getSubjectName(), detail.getScore()));
        // All evaluations of the year are loaded, not only those of the org; when a user has two,
        // the first is kept.
        Map<String, ExamUserEvaluation> evaluations = baseMapper.selectList(new QueryWrapper<ExamUserEvaluation>().eq("year_", year)).stream()
                .collect(Collectors.toMap(ExamUserEvaluation::getUserId, e -> e, (a, b) -> a));
        Map<String, String> offline = Maps.newHashMap();
        // Offline notes of one user are joined, so rows for A with x and B with y give "A：x；B：y".
        baseMapper.offineInfo(org, year).forEach(row -> offline.merge(row.getString("userId"),
                row.getString("subjectName") + "：" + row.getString("record"), (a, b) -> a + "；" + b));

        try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet(year + "年度成绩");
            // Row 0 holds the group titles and row 1 the subject names; the fixed columns before
            // and the three summary columns after are merged over both rows.
            Row groupRow = sheet.createRow(0);
            Row titleRow = sheet.createRow(1);
            List<String> fixed = Lists.newArrayList("序号", "姓名", "账号", "岗位", "单位");
            int col = 0;
            for (String title : fixed) {
                groupRow.createCell(col).setCellValue(title);
                sheet.addMergedRegion(new CellRangeAddress(0, 1, col, col));
                col++;
            }
            List<String> subjectNames = new ArrayList<>();
            for (Map.Entry<String, List<String>> group : groups.entrySet()) {
                // A group with no subjects takes no column.
                if (group.getValue().isEmpty()) {
                    continue;
                }
                groupRow.createCell(col).setCellValue(group.getKey());
                // A one-column group is not merged, since POI refuses a merged region of a single
                // cell.
                if (group.getValue().size() > 1) {
                    sheet.addMergedRegion(new CellRangeAddress(0, 0, col, col + group.getValue().size() - 1));
                }
                for (String name : group.getValue()) {
                    titleRow.createCell(col++).setCellValue(name);
                    subjectNames.add(name);
                }
            }
            for (String title : Lists.newArrayList("综合成绩", "评定等级", "线下考核详情")) {
                groupRow.createCell(col).setCellValue(title);
                sheet.addMergedRegion(new CellRangeAddress(0, 1, col, col));
                col++;
            }

            // Data starts under the two header rows; the serial is rowNum - 1, so the first
            // examinee is numbered 1.
            int rowNum = 2;
            for (UserInfoVo user : users) {
                Row row = sheet.createRow(rowNum);
                row.createCell(0).setCellValue(rowNum - 1);
                row.createCell(1).setCellValue(user.getUserName());
                row.createCell(2).setCellValue(user.getAccount());
                row.createCell(3).setCellValue(user.getPositionName());
                row.createCell(4).setCellValue(user.getOrgName());
                // Subject cells start after the five fixed columns and follow subjectNames, the
                // order the headers were written in; a missing score leaves no cell.
                int cell = fixed.size();
                for (String name : subjectNames) {
                    BigDecimal score = scores.get(user.getUserId() + ":" + name);
                    if (null != score) {
                        row.createCell(cell).setCellValue(score.doubleValue());
                    }
                    cell++;
                }
                // The three summary columns follow the subjects directly: mean score, level text
                // and offline notes.
                ExamUserEvaluation evaluation = evaluations.get(user.getUserId());
                if (null != evaluation && null != evaluation.getScore()) {
                    row.createCell(cell).setCellValue(evaluation.getScore().doubleValue());
                }
                if (null != evaluation && null != evaluation.getLevel()) {
                    row.createCell(cell + 1).setCellValue(ScoreLevelEnum.getDesc(evaluation.getLevel()));
                }
                row.createCell(cell + 2).setCellValue(offline.get(user.getUserId()));
                rowNum++;
            }
            // The workbook is written to memory first, then sent as fileName plus ".xlsx".
            workbook.write(out);
            FileDownloadUtil.fileDownload(response, new ByteArrayInputStream(out.toByteArray()), fileName + ".xlsx");
        }
    }

    /**
     * Offline scores: each row names an examinee by account, one of the examinee's subjects of the
     * year (default this year) by name, and the score. All rows or none are saved.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean importExcel(List<ExamUserEvaluationDetail> detailList, String orgId) {
        Assert.notEmpty(detailList, "导入数据为空");
        Set<String> evaluationIds = new LinkedHashSet<>();
        // i + 1 counts data rows from 1 for the 第n行 prefix of each error.
        for (int i = 0; i < detailList.size(); i++) {
            ExamUserEvaluationDetail row = detailList.get(i);
            String line = "第" + (i + 1) + "行：";
            Assert.hasText(row.getAccount(), line + "账号不能为空");
            Assert.hasText(row.getSubjectName(), line + "课目不能为空");
            Assert.notNull(row.getScore(), line + "成绩不能为空");
            // A row without a year is matched against the current year.
            String year = StringUtils.hasText(row.getYear()) ? row.getYear() : currentYear();

            QueryWrapper<ExamUserEvaluationDetail> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("account_", row.getAccount());
            queryWrapper.eq("subject_name_", row.getSubjectName());
            queryWrapper.eq("year_", year);
            // With an orgId only details of that org match; without one, the account, subject name
            // and year alone decide.
            queryWrapper.eq(StringUtils.hasText(orgId), "org_id_", orgId);
            // Several details can match, for example the same subject name in two evaluations, and
            // each of them gets the score.
            List<ExamUserEvaluationDetail> details = detailDao.selectList(queryWrapper);
            if (details.isEmpty()) {
                // A row that matches nothing throws, which rolls back the rows already updated.
                throw new BaseException(line + row.getAccount() + "没有" + year + "年度考核课目" + row.getSubjectName());
            }
            for (ExamUserEvaluationDetail detail : details) {
                UpdateWrapper<ExamUserEvaluationDetail> updateWrapper = new UpdateWrapper<>();
                updateWrapper.eq("id_", detail.getId());
                updateWrapper.set("score_", row.getScore());
                // The level is derived from the imported score, not read from the sheet.
                updateWrapper.set("level_", ScoreLevelEnum.getLevel(row.getScore()));
                updateWrapper.set("record_", row.getRecord());
                updateWrapper.set("type_", TYPE_OFFLINE);
                // Clearing record_id_ and paper_id_ unlinks the detail from any paper, so in
                // userEvaluation a later online record of a paper with this subject replaces the
                // offline score.
                updateWrapper.set("record_id_", null);
                updateWrapper.set("paper_id_", null);
                updateWrapper.set("evaluation_time_", LocalDateTime.now());
                detailDao.update(null, updateWrapper);
                evaluationIds.add(detail.getEvaluationId());
            }
        }
        // Each touched evaluation is recomputed once, after all rows; the LinkedHashSet drops
        // repeated ids.
        evaluationIds.forEach(this::recompute);
        return true;
    }

    /**
     * Removes subjects from a position's annual subjects of the year (the row goes when none is
     * left) and from the evaluations of the position's examinees.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean delPositionSubject(String subjectIds, String positionId, String year) {
        Assert.hasText(subjectIds, "请选择课目");
        Assert.hasText(positionId, "请选择岗位");
        Assert.hasText(year, "请选择考核年份");
        Set<String> ids = ExamYearAssessmentSubManagerImpl.split(subjectIds);

        // Only the position's annual subject row of that year is trimmed; a position without one
        // only loses the evaluation details below.
        ExamYearAssessmentSub sub = yearAssessmentSubDao.selectOne(new QueryWrapper<ExamYearAssessmentSub>()
                .eq("position_id_", positionId).eq("year_", year));
        if (null != sub) {
            Set<String> remaining = ExamYearAssessmentSubManagerImpl.split(sub.getSubjectIds());
            remaining.removeAll(ids);
            // Example: stored a,b,c minus b leaves a,c, and the names are rebuilt from those ids;
            // removing all three deletes the row.
            if (remaining.isEmpty()) {
                yearAssessmentSubDao.deleteById(sub.getId());
            } else {
                Map<String, String> names = subjectInfoDao.selectBatchIds(remaining).stream()
                        .collect(Collectors.toMap(ExamSubjectInfo::getId, ExamSubjectInfo::getName));
                sub.setSubjectIds(String.join(",", remaining));
                // Ids that match no subject keep their place in subjectIds but add no name.
                sub.setSubjectName(remaining.stream().map(names::get).filter(Objects::nonNull).collect(Collectors.joining(",")));
                yearAssessmentSubDao.updateById(sub);
            }
        }

        QueryWrapper<ExamUserEvaluationDetail> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("position_id_", positionId);
        queryWrapper.eq("year_", year);
        queryWrapper.in("subject_id_", ids);
        // Evaluation ids are read before the delete, since the rows that name them are gone
        // afterwards.
        Set<String> evaluationIds = detailDao.selectList(queryWrapper).stream()
                .map(ExamUserEvaluationDetail::getEvaluationId).collect(Collectors.toSet());
        // The same wrapper deletes the rows just read, for every examinee of the position in that
        // year.
        detailDao.delete(queryWrapper);
        evaluationIds.forEach(this::recompute);
        return true;
    }

    @Override
    public PageList<ArchivesManagerVo> positionArchives(QueryFilter<ExamUserEvaluation> queryFilter) {
        IPage<ArchivesManagerVo> result = baseMapper.positionArchives(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, currentModelClass()));
        // Should counts of the page's positions come from getShouldCountMap and replace the
        // query's values, while positions it does not return keep theirs. With no position ids the
        // lookup is skipped.
        Set<String> positionIds = result.getRecords().stream().map(ArchivesManagerVo::getPositionId).filter(Objects::nonNull).collect(Collectors.toSet());
        Map<String, Long> shouldCount = Maps.newHashMap();
        if (!positionIds.isEmpty()) {
            baseMapper.getShouldCountMap(positionIds).forEach(vo -> shouldCount.put(vo.getPositionId(), vo.getShouldCount()));
        }
        result.getRecords().forEach(vo -> {
            vo.setShouldCount(shouldCount.getOrDefault(vo.getPositionId(), vo.getShouldCount()));
            fillRates(vo);
        });
        return new PageList<>(result);
    }

    @Override
    public PageList<ArchivesManagerVo> orgArchives(QueryFilter<ExamUserEvaluation> queryFilter) {
        IPage<ArchivesManagerVo> result = baseMapper.orgArchives(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, currentModelClass()));
        result.getRecords().forEach(ExamUserEvaluationManagerImpl::fillRates);
        return new PageList<>(result);
    }

    @Override
    public PageList<ArchivesManagerVo> subjectArchives(QueryFilter<ExamUserEvaluation> queryFilter) {
        IPage<ArchivesManagerVo> result = baseMapper.subjectArchives(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, currentModelClass()));
        result.getRecords().forEach(ExamUserEvaluationManagerImpl::fillRates);
        return new PageList<>(result);
    }

    @Override
    public void subjectArchivesExport(QueryFilter<ExamUserEvaluation> queryFilter, HttpServletResponse response) {
        // The caller's paging is replaced by page 1 with PageBean.WITHOUT_PAGE before the query,
        // as in the other two archive exports.
        queryFilter.setPageBean(new PageBean(1, PageBean.WITHOUT_PAGE, true));
        Map<String, Object> data = Maps.newHashMap();
        data.put("list", subjectArchives(queryFilter).getRows());
        exportWord(response, data, "subjectArchives.ftl", "课目档案.doc");
    }

    /**
     * The unit archive's Word file also lists the examinees' evaluations of the units and years
     * shown.
     */
    @Override
    public void orgArchivesExport(QueryFilter<ExamUserEvaluation> queryFilter, HttpServletResponse response) {
        queryFilter.setPageBean(new PageBean(1, PageBean.WITHOUT_PAGE, true));
        List<ArchivesManagerVo> list = orgArchives(queryFilter).getRows();
        // Evaluations are fetched once for each distinct year of the rows and kept when their org
        // name is among the rows' org names, so units are matched by name, not id.
        Set<String> orgNames = list.stream().map(ArchivesManagerVo::getOrgName).collect(Collectors.toSet());
        List<ArchivesManagerVo> users = list.stream().map(ArchivesManagerVo::getYear).distinct()
                .flatMap(year -> baseMapper.getEvaluationList(year).stream())
                .filter(user -> orgNames.contains(user.getOrgName())).collect(Collectors.toList());
        Map<String, Object> data = Maps.newHashMap();
        data.put("list", list);
        data.put("users", users);
        exportWord(response, data, "orgArchives.ftl", "单位档案.doc");
    }

    @Override
    public void positionArchivesExport(QueryFilter<ExamUserEvaluation> queryFilter, HttpServletResponse response) {
        queryFilter.setPageBean(new PageBean(1, PageBean.WITHOUT_PAGE, true));
        Map<String, Object> data = Maps.newHashMap();
        data.put("list", positionArchives(queryFilter).getRows());
        exportWord(response, data, "positionArchives.ftl", "岗位档案.doc");
    }

    @Override
    public PageList<UserExamVo> userQualityAnalyse(QueryFilter<ExamUserEvaluation> queryFilter) {
        IPage<UserExamVo> result = baseMapper.userQualityAnalyse(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, currentModelClass()));
        ExamUserEvaluationDetailManagerImpl.fillTopSubjects(result.getRecords(), detailDao);
        return new PageList<>(result);
    }

    @Override
    public boolean setUserWorkEvaluation(ExamUserEvaluation t) {
        // Only the id, the work score and the evaluation text go onto a new entity, so no other
        // value of t reaches the update; false when no row has the id.
        Assert.hasText(t.getId(), "请选择年度评定");
        ExamUserEvaluation evaluation = new ExamUserEvaluation();
        evaluation.setId(t.getId());
        evaluation.setWorkScore(t.getWorkScore());
        evaluation.setEvaluation(t.getEvaluation());
        return baseMapper.updateById(evaluation) > 0;
    }

    /**
     * "xx.xx%" of part in whole; "0%" when whole is 0.
     */
    static String percent(long part, long whole) {
        if (whole <= 0) {
            return "0%";
        }
        // part * 100 is computed as a long, then divided at scale 2, half up: 1 of 3 gives
        // "33.33%", 5 of 5 gives "100.00%".
        return new BigDecimal(part * 100).divide(new BigDecimal(whole), 2, RoundingMode.HALF_UP) + "%";
    }

    /**
     * Renders a Word template (with "levels", level code to name) into a temporary file and sends
     * it as the download.
     */
    static void exportWord(HttpServletResponse response, Map<String, Object> data, String template, String fileName) {
        // The template data gets "levels", mapping each ScoreLevelEnum type, as a string, to its
        // description.
        Map<String, String> levels = Maps.newHashMap();
        for (ScoreLevelEnum level : ScoreLevelEnum.values()) {
            levels.put(String.valueOf(level.getType()), level.getDesc());
        }
        data.put("levels", levels);
        File file = null;
        try {
            // The document is rendered into a temporary file, and that file is then sent as the
            // download.
            file = File.createTempFile("archives", ".doc");
            WordUtil.createWord(response, data, template, file.getPath(), fileName);
            FileDownloadUtil.fileDownload(response, file, fileName);
        } catch (Exception e) {
            // Any failure is rethrown unchecked, and the finally block deletes the temporary file
            // in every case.
            throw new RuntimeException(e);
        } finally {
            if (null != file) {
                file.delete();
            }
        }
    }

    private static void fillRates(ArchivesManagerVo vo) {
        // Null counts count as 0. Example: should 10, actual 8, pass 6, noPass 2 give lack 2,
        // refer "80.00%", pass "75.00%" and noPass "25.00%", so the pass rates are of those who
        // took part.
        long should = null == vo.getShouldCount() ? 0 : vo.getShouldCount();
        long actual = null == vo.getActualCount() ? 0 : vo.getActualCount();
        long pass = null == vo.getPassCount() ? 0 : vo.getPassCount();
        long noPass = null == vo.getNoPassCount() ? 0 : vo.getNoPassCount();
        vo.setLackCount(Math.max(should - actual, 0));
        vo.setReferRate(percent(actual, should));
        vo.setPassRate(percent(pass, actual));
        vo.setNoPassRate(percent(noPass, actual));
    }

    private void setFinalScore(ExamUserEvaluation evaluation, ExamPaperBase paperBase, ExamUserRecord userRecord, String subjectId) {
        // With a subjectId only that subject is set; otherwise every subject of the paper, split
        // on commas. Subjects without a detail are skipped.
        List<String> subjectIds = StringUtils.hasText(subjectId) ? Lists.newArrayList(subjectId) : Lists.newArrayList(paperBase.getSubjectId().split(","));
        for (String id : subjectIds) {
            ExamUserEvaluationDetail detail = getDetail(evaluation.getId(), id);
            if (null != detail) {
                applyRecord(detail, userRecord);
            }
        }
        recompute(evaluation.getId());
    }

    private ExamPaperBase getFinalPaper(String paperId) {
        ExamPaperBase paperBase = paperBaseDao.selectById(paperId);
        // Only annual papers, type "2", can be made final.
        Assert.isTrue(null != paperBase && "2".equals(paperBase.getPaperType()), "请选择年度考核试卷");
        // endStatus is written only when not yet "1". The returned object was read before that
        // update, and callers use only its id and subject ids.
        if (!"1".equals(paperBase.getEndStatus())) {
            ExamPaperBase update = new ExamPaperBase();
            update.setId(paperId);
            update.setEndStatus("1");
            paperBaseDao.updateById(update);
        }
        return paperBase;
    }

    private List<ExamUserRecord> finishedRecords(String paperId, String userId, String positionId) {
        QueryWrapper<ExamUserRecord> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("paper_id_", paperId);
        queryWrapper.eq("status_", QuestionStateEnum.finish.getType());
        // A blank userId or positionId adds no condition; records come newest mark_time_ first.
        queryWrapper.eq(StringUtils.hasText(userId), "user_id_", userId);
        queryWrapper.eq(StringUtils.hasText(positionId), "position_id_", positionId);
        queryWrapper.orderByDesc("mark_time_");
        return userRecordDao.selectList(queryWrapper);
    }

    private void applyRecord(ExamUserEvaluationDetail detail, ExamUserRecord userRecord) {
        UpdateWrapper<ExamUserEvaluationDetail> updateWrapper = new UpdateWrapper<>();
        updateWrapper.eq("id_", detail.getId());
        // set() writes each column even when the value is null, so the record replaces the
        // detail's score, level, links and record text together.
        updateWrapper.set("score_", userRecord.getSysScore());
        // The record's own level wins; without one, the level is derived from sysScore.
        updateWrapper.set("level_", null != userRecord.getLevel() ? userRecord.getLevel() : ScoreLevelEnum.getLevel(userRecord.getSysScore()));
        updateWrapper.set("record_id_", userRecord.getId());
        updateWrapper.set("paper_id_", userRecord.getPaperId());
        updateWrapper.set("type_", TYPE_ONLINE);
        updateWrapper.set("record_", userRecord.getRecord());
        updateWrapper.set("evaluation_time_", LocalDateTime.now());
        detailDao.update(null, updateWrapper);
    }

    /**
     * Rebuilds an evaluation from its details: subjects, should/actual counts, total, the mean of
     * the scored subjects as score, and its ScoreLevelEnum level.
     */
    private void recompute(String evaluationId) {
        List<ExamUserEvaluationDetail> details = evaluationDetail(evaluationId);
        // Only scored details count: scores 80 and 90 with one unscored detail give total 170,
        // score 85.00 (170 / 2 at scale 2, half up), should count 3 and actual count 2.
        List<BigDecimal> scores = details.stream().map(ExamUserEvaluationDetail::getScore).filter(Objects::nonNull).collect(Collectors.toList());
        BigDecimal total = scores.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
        // With no scores, total and score are written as null.
        BigDecimal score = scores.isEmpty() ? null : total.divide(new BigDecimal(scores.size()), 2, RoundingMode.HALF_UP);

        UpdateWrapper<ExamUserEvaluation> updateWrapper = new UpdateWrapper<>();
        updateWrapper.eq("id_", evaluationId);
        // Subject ids and names are joined in the sn order that evaluationDetail returns.
        updateWrapper.set("subject_ids_", details.stream().map(ExamUserEvaluationDetail::getSubjectId).collect(Collectors.joining(",")));
        updateWrapper.set("subject_name_", details.stream().map(ExamUserEvaluationDetail::getSubjectName).collect(Collectors.joining(",")));
        updateWrapper.set("should_count_", details.size());
        updateWrapper.set("actual_count_", scores.size());
        updateWrapper.set("total_score_", scores.isEmpty() ? null : total);
        updateWrapper.set("score_", score);
        updateWrapper.set("level_", ScoreLevelEnum.getLevel(score));
        updateWrapper.set("evaluation_time_", LocalDateTime.now());
        baseMapper.update(null, updateWrapper);
    }

    private ExamUserEvaluationDetail getDetail(String evaluationId, String subjectId) {
        QueryWrapper<ExamUserEvaluationDetail> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("evaluation_id_", evaluationId);
        queryWrapper.eq("subject_id_", subjectId);
        return detailDao.selectOne(queryWrapper);
    }

    private ExamUserEvaluation getEvaluation(String userId, String year) {
        // A blank user or year returns null without a query.
        if (!StringUtils.hasText(userId) || !StringUtils.hasText(year)) {
            return null;
        }
        return baseMapper.selectOne(new QueryWrapper<ExamUserEvaluation>().eq("user_id_", userId).eq("year_", year));
    }

    /**
     * The year of an annual paper is that of its planned start; else the given year; else now.
     */
    private String paperYear(String paperId, String year) {
        ExamPaperSetting paperSetting = paperSettingDao.selectOne(new QueryWrapper<ExamPaperSetting>().eq("paper_id_", paperId));
        if (null != paperSetting && null != paperSetting.getPlanStartTime()) {
            // Only the year of the planned start is kept.
            return String.valueOf(paperSetting.getPlanStartTime().getYear());
        }
        return StringUtils.hasText(year) ? year : currentYear();
    }

    private String getReportStatus(String year) {
        Integer count = yearReportDao.selectCount(new QueryWrapper<ExamYearReport>().eq("year_", year));
        // Any report row for the year gives "1"; none or a null count gives "0".
        return null != count && count > 0 ? "1" : "0";
    }

    private static String currentYear() {
        // The year comes from the system clock in the default time zone.
        return String.valueOf(LocalDate.now().getYear());
    }
}
