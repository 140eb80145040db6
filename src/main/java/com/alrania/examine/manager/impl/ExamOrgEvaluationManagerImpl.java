/*
 * Turns the current year's member evaluation rows into one ExamOrgEvaluation per unit returned by
 * orgList, then replaces that year's stored rows in a single transaction. Members are grouped by
 * orgId and counted per unit; the rates come from the shared percent helper and the level from
 * ScoreLevelEnum.
 */
package com.alrania.examine.manager.impl;

import com.alrania.base.enums.ScoreLevelEnum;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamOrgEvaluationDao;
import com.alrania.examine.manager.ExamOrgEvaluationManager;
import com.alrania.examine.model.ExamOrgEvaluation;
import com.alrania.examine.vo.OrgVo;
import com.alrania.examine.vo.UserEvaluationVo;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 年度组织综合评定 服务实现类
 * </p>
 */
@Service
public class ExamOrgEvaluationManagerImpl extends BaseManagerImpl<ExamOrgEvaluationDao, ExamOrgEvaluation> implements ExamOrgEvaluationManager {

    /**
     * Rebuilds this year's row of every unit from its members' annual evaluations: should count =
     * members evaluated this year, actual count = those with a level, pass rate = levels 1 to 3,
     * excellent rate = level 1, both over the should count. The unit's level is the ScoreLevelEnum
     * level of its pass rate read as a score out of 100.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void createOrgEvaluation() {
        // The year comes from the server clock, so each run rebuilds only the rows of the year it
        // runs in.
        String year = String.valueOf(LocalDate.now().getYear());
        List<OrgVo> orgs = baseMapper.orgList();
        // Members without orgId are dropped first because groupingBy throws on a null key; members
        // whose orgId is not among orgs are counted nowhere.
        Map<String, List<UserEvaluationVo>> orgUsers = baseMapper.getOrgUserList(year).stream()
                .filter(user -> null != user.getOrgId())
                .collect(Collectors.groupingBy(UserEvaluationVo::getOrgId));

        List<ExamOrgEvaluation> list = Lists.newArrayList();
        for (OrgVo org : orgs) {
            // A unit with no members still gets a row with zero counts.
            List<UserEvaluationVo> users = orgUsers.getOrDefault(org.getOrgId(), Collections.emptyList());
            long shouldCount = users.size();
            // A member with a null level counts toward shouldCount but not toward the actual, pass
            // or excellent counts.
            long actualCount = users.stream().filter(user -> null != user.getLevel()).count();
            long passCount = users.stream().filter(user -> null != user.getLevel() && user.getLevel() <= ScoreLevelEnum.pass.getType()).count();
            long excellentCount = users.stream().filter(user -> null != user.getLevel() && user.getLevel() <= ScoreLevelEnum.excellent.getType()).count();

            ExamOrgEvaluation orgEvaluation = new ExamOrgEvaluation();
            orgEvaluation.setOrgId(org.getOrgId());
            orgEvaluation.setOrgName(org.getOrgName());
            orgEvaluation.setYear(year);
            orgEvaluation.setShouldCount((int) shouldCount);
            orgEvaluation.setActualCount((int) actualCount);
            orgEvaluation.setPassRate(ExamUserEvaluationManagerImpl.percent(passCount, shouldCount));
            orgEvaluation.setExcellentRate(ExamUserEvaluationManagerImpl.percent(excellentCount, shouldCount));
            // The guard keeps divide from throwing on zero, leaving such a unit's level null.
            // Example: 7 passes of 9 members gives 700 / 9 = 77.78 at two places HALF_UP, which
            // getLevel then maps.
            if (shouldCount > 0) {
                BigDecimal passPercent = new BigDecimal(passCount * 100).divide(new BigDecimal(shouldCount), 2, BigDecimal.ROUND_HALF_UP);
                orgEvaluation.setLevel(ScoreLevelEnum.getLevel(passPercent));
            }
            orgEvaluation.setEvaluationTime(LocalDateTime.now());
            list.add(orgEvaluation);
        }

        // Delete and batch insert share the transaction, so a failed saveBatch restores the
        // previous rows and repeated runs in a year do not pile up rows.
        baseMapper.delete(new QueryWrapper<ExamOrgEvaluation>().eq("year_", year));
        if (!list.isEmpty()) {
            saveBatch(list);
        }
    }
}
