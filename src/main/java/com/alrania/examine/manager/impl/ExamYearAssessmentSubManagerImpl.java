/*
 * Keeps one assessment-subject row per position and year, and keeps each user's evaluation for
 * that year in step with it. createInfo and updateInfo first run processSubject, which turns the
 * chosen subject list into comma-joined ids and names checked against the subject table. They then
 * write the row and hand subject ids to every user of the position through the evaluation manager.
 * On update, the old and new id sets are diffed when year and position are unchanged; otherwise
 * all old ids leave the old key and all new ids go to the new key. Reads split the stored ids back
 * into subject records, and findByPositionId and findByPage use the current calendar year as a
 * string.
 */
package com.alrania.examine.manager.impl;

import com.alrania.base.exception.BaseException;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.examine.dao.ExamSubjectInfoDao;
import com.alrania.examine.dao.ExamYearAssessmentSubDao;
import com.alrania.examine.manager.ExamUserEvaluationManager;
import com.alrania.examine.manager.ExamYearAssessmentSubManager;
import com.alrania.examine.model.ExamSubjectInfo;
import com.alrania.examine.model.ExamUserEvaluation;
import com.alrania.examine.model.ExamYearAssessmentSub;
import com.alrania.examine.vo.UserInfoVo;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 年度考核课目 服务实现类
 * </p>
 */
@Service
public class ExamYearAssessmentSubManagerImpl extends BaseManagerImpl<ExamYearAssessmentSubDao, ExamYearAssessmentSub> implements ExamYearAssessmentSubManager {

    /**
     * Subject table, used both to check chosen ids in processSubject and to load subject records
     * in getSubjects.
     */
    @Resource
    private ExamSubjectInfoDao subjectInfoDao;

    /**
     * Receives per-user subject additions from addUserSubject and per-position removals from
     * updateInfo.
     */
    @Resource
    private ExamUserEvaluationManager userEvaluationManager;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean createInfo(ExamYearAssessmentSub t) {
        // Rejects a second row for the same year and position before anything is written, so the
        // later reads by position and year find at most one row made here.
        Integer count = baseMapper.selectCount(new QueryWrapper<ExamYearAssessmentSub>().eq("year_", t.getYear()).eq("position_id_", t.getPositionId()));
        if (count > 0) {
            throw new BaseException("该岗位本年度考核课目已设置，请修改");
        }
        // Must run before insert: it rewrites subjectIds and subjectName from the table and throws
        // on an unknown id, which rolls the transaction back.
        processSubject(t);
        if (baseMapper.insert(t) <= 0) {
            return false;
        }
        // Passes the subjectIds string that processSubject just rebuilt, so users get exactly the
        // de-duplicated ids that were stored.
        addUserSubject(t.getPositionId(), t.getYear(), t.getSubjectIds());
        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateInfo(ExamYearAssessmentSub t) {
        ExamYearAssessmentSub old = baseMapper.selectById(t.getId());
        if (null == old) {
            return false;
        }
        processSubject(t);
        if (baseMapper.updateById(t) <= 0) {
            return false;
        }
        // Example: old "a,b,c", new "b,d", same year and position gives removed {a,c} and added
        // {d}; if the year changed, all of a,b,c leave the old year and all of b,d are added to
        // the new one.
        boolean sameKey = old.getYear().equals(t.getYear()) && old.getPositionId().equals(t.getPositionId());
        Set<String> oldIds = split(old.getSubjectIds());
        Set<String> newIds = split(t.getSubjectIds());
        Set<String> removed = new LinkedHashSet<>(oldIds);
        Set<String> added = new LinkedHashSet<>(newIds);
        if (sameKey) {
            removed.removeAll(newIds);
            added.removeAll(oldIds);
        }
        if (!removed.isEmpty()) {
            // Uses the old position and year, because that is where the removed subjects were
            // assigned.
            userEvaluationManager.delPositionSubject(String.join(",", removed), old.getPositionId(), old.getYear());
        }
        if (!added.isEmpty()) {
            addUserSubject(t.getPositionId(), t.getYear(), String.join(",", added));
        }
        return true;
    }

    @Override
    public ExamYearAssessmentSub findById(String id) {
        ExamYearAssessmentSub sub = baseMapper.selectById(id);
        if (null != sub) {
            sub.setSubjectInfoList(getSubjects(sub.getSubjectIds()));
        }
        return sub;
    }

    @Override
    public List<ExamSubjectInfo> findByPositionId(String positionId) {
        QueryWrapper<ExamYearAssessmentSub> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("position_id_", positionId);
        // Uses the system clock's current year as a string, so rows of other years are never
        // returned here.
        queryWrapper.eq("year_", String.valueOf(LocalDate.now().getYear()));
        ExamYearAssessmentSub sub = baseMapper.selectOne(queryWrapper);
        if (null == sub) {
            return Lists.newArrayList();
        }
        return getSubjects(sub.getSubjectIds());
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public PageList<ExamSubjectInfo> findByPage(QueryFilter<ExamSubjectInfo> queryFilter) {
        Map<String, Object> params = Maps.newHashMap();
        params.put("year", String.valueOf(LocalDate.now().getYear()));
        // Raw cast lets a filter written for subject fields become a wrapper for this mapper; the
        // page query returns subjects, with the current year passed as the "year" parameter.
        Wrapper wrapper = convert2Wrapper(queryFilter, (Class) ExamSubjectInfo.class);
        IPage<ExamSubjectInfo> result = baseMapper.findByPage(convert2IPage(queryFilter.getPageBean()), wrapper, params);
        return new PageList<>(result);
    }

    /**
     * Fills subjectIds and subjectName from the chosen subjects, the names read from the subject
     * table in the order of the list.
     */
    private void processSubject(ExamYearAssessmentSub t) {
        // distinct makes the size check count each id once: picks [a,b,a] give [a,b], and if the
        // table returns only a, 1 differs from 2 and the call throws.
        List<String> ids = t.getSubjectInfoList().stream().map(ExamSubjectInfo::getId).distinct().collect(Collectors.toList());
        Map<String, String> names = subjectInfoDao.selectBatchIds(ids).stream()
                .collect(Collectors.toMap(ExamSubjectInfo::getId, ExamSubjectInfo::getName));
        if (names.size() != ids.size()) {
            throw new BaseException("所选课目不存在");
        }
        t.setSubjectIds(String.join(",", ids));
        // Names are joined in the order of ids, not the order the batch select returns them.
        t.setSubjectName(ids.stream().map(names::get).collect(Collectors.joining(",")));
    }

    /**
     * Gives every user of the position the subjects in their evaluation of the year.
     */
    private void addUserSubject(String positionId, String year, String subjectIds) {
        // Builds one evaluation per user of the position, each carrying the whole comma-joined id
        // string.
        List<UserInfoVo> users = baseMapper.getUserInfoList(positionId);
        for (UserInfoVo user : users) {
            ExamUserEvaluation evaluation = new ExamUserEvaluation();
            evaluation.setUserId(user.getUserId());
            evaluation.setUserName(user.getUserName());
            evaluation.setPositionId(positionId);
            evaluation.setOrgId(user.getOrgId());
            evaluation.setOrgName(user.getOrgName());
            evaluation.setYear(year);
            evaluation.setSubjectId(subjectIds);
            userEvaluationManager.addSubject(evaluation);
        }
    }

    /**
     * Returns subjects in stored order and drops ids no longer in the table: "a,b,c" with b gone
     * gives [a,c]; null or blank gives an empty list.
     */
    private List<ExamSubjectInfo> getSubjects(String subjectIds) {
        if (!StringUtils.hasText(subjectIds)) {
            return Lists.newArrayList();
        }
        List<String> ids = Arrays.asList(subjectIds.split(","));
        Map<String, ExamSubjectInfo> map = subjectInfoDao.selectBatchIds(ids).stream()
                .collect(Collectors.toMap(ExamSubjectInfo::getId, s -> s));
        return ids.stream().filter(map::containsKey).map(map::get).collect(Collectors.toList());
    }

    /**
     * Keeps first-seen order and drops duplicates; null or blank input gives an empty set, so the
     * diff in updateInfo needs no null checks.
     */
    static Set<String> split(String ids) {
        Set<String> set = new LinkedHashSet<>();
        if (StringUtils.hasText(ids)) {
            set.addAll(Arrays.asList(ids.split(",")));
        }
        return set;
    }
}
