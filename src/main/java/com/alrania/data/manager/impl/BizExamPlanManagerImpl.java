/*
 * Manages training plans together with their subjects and enrolled users. saveInfo and updateInfo
 * write the plan, rewrite its subjects and add any users not yet enrolled, and addUser recounts
 * the total. updateStatus switches publication on or off. updatePlanStatus derives progress from
 * the plan's dates and completion counts. The query methods turn a QueryFilter's paging and
 * conditions into custom mapper queries and wrap the results in PageList.
 */
package com.alrania.data.manager.impl;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageBean;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.AuthenticationUtil;
import com.alrania.data.dao.BizExamPlanDao;
import com.alrania.data.manager.BizExamPlanManager;
import com.alrania.data.manager.BizExamPlanSubjectManager;
import com.alrania.data.manager.BizUserTrainPlanManager;
import com.alrania.data.model.BizExamPlan;
import com.alrania.data.model.BizExamPlanSubject;
import com.alrania.data.model.BizUserTrainPlan;
import com.alrania.data.vo.TrainReqVo;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * <p>
 * 训练计划 服务实现类
 * </p>
 *
 */
@Service
public class BizExamPlanManagerImpl extends BaseManagerImpl<BizExamPlanDao, BizExamPlan> implements BizExamPlanManager {

    /**
     * Subjects live in their own table keyed by plan_id_; this class reads them and rewrites them.
     */
    @Resource
    private BizExamPlanSubjectManager planSubjectManager;
    /**
     * Per-user plan rows, also keyed by plan_id_, used to enroll users and to count them.
     */
    @Resource
    private BizUserTrainPlanManager userTrainPlanManager;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveInfo(BizExamPlan bizExamPlan) {
        // A new plan starts unpublished and not started, with zero completed and zero enrolled.
        // addUser then sets the real total.
        bizExamPlan.setStatus("0");
        bizExamPlan.setPlanStatus("0");
        bizExamPlan.setRealityNum(0L);
        bizExamPlan.setTotalNum(0L);
        // The save must come first, because it gives the plan the id that its subjects and users
        // are linked to.
        boolean result = save(bizExamPlan);
        saveSubjects(bizExamPlan);
        addUser(bizExamPlan);
        return result;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateInfo(BizExamPlan bizExamPlan) {
        // Subjects are replaced in full: the old rows are deleted and the submitted list is
        // inserted anew. Users are only added here, never removed.
        boolean result = updateById(bizExamPlan);
        planSubjectManager.remove(new QueryWrapper<BizExamPlanSubject>().eq("plan_id_", bizExamPlan.getId()));
        saveSubjects(bizExamPlan);
        addUser(bizExamPlan);
        return result;
    }

    /**
     * 发布 / 取消发布
     */
    @Override
    public void updateStatus(String id) {
        BizExamPlan plan = getById(id);
        Assert.notNull(plan, "训练计划不存在");
        // Switches the status: "1" becomes "0", and any other value, including null, becomes "1".
        plan.setStatus("1".equals(plan.getStatus()) ? "0" : "1");
        updateById(plan);
    }

    /**
     * 把计划所带人员中尚未在计划内的加入，应训人数为计划内人数
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addUser(BizExamPlan bizExamPlan) {
        if (CollectionUtils.isNotEmpty(bizExamPlan.getUserList())) {
            // Existing enrollments are loaded once, and each submitted user is checked against
            // them by user id. Submitting users who are already enrolled adds nothing.
            List<BizUserTrainPlan> exists = userTrainPlanManager.list(
                    new QueryWrapper<BizUserTrainPlan>().eq("plan_id_", bizExamPlan.getId()));
            bizExamPlan.getUserList().stream()
                    .filter(user -> exists.stream().noneMatch(e -> Objects.equals(e.getUserId(), user.getUserId())))
                    .forEach(user -> {
                        // Each new row is tied to this plan, with status "0" and zero hours.
                        user.setPlanId(bizExamPlan.getId());
                        user.setStatus("0");
                        user.setHour(BigDecimal.ZERO);
                        userTrainPlanManager.save(user);
                    });
        }
        // A new object carrying only the id and the total. updateById skips null fields by
        // default, so only the total column changes.
        BizExamPlan plan = new BizExamPlan();
        plan.setId(bizExamPlan.getId());
        // Counts every enrolled row, old and new, so 3 existing users plus 2 added gives 5. This
        // runs even when no users were submitted.
        plan.setTotalNum((long) userTrainPlanManager.count(
                new QueryWrapper<BizUserTrainPlan>().eq("plan_id_", bizExamPlan.getId())));
        updateById(plan);
    }

    /**
     * 按日期刷新计划状态：未到开始日期为未开始，开始后为进行中，过了结束日期或全员完成为已完成
     */
    @Override
    public void updatePlanStatus() {
        LocalDate today = LocalDate.now();
        // Plans already at "2" are skipped. The isNull branch picks up plans with no status yet,
        // which the ne check alone misses, because comparing with NULL in SQL is never true.
        List<BizExamPlan> plans = list(new QueryWrapper<BizExamPlan>().ne("plan_status_", "2").or().isNull("plan_status_"));
        plans.forEach(plan -> {
            // Defaults to "1". A plan with no dates and no completion stays in progress.
            String planStatus = "1";
            // With the start date tomorrow the plan is "0", and with the end date yesterday it is
            // "2". With a total of 10 and 10 completed it is "2" even before the end date, as long
            // as the start date has passed.
            if (null != plan.getStartTime() && today.isBefore(plan.getStartTime())) {
                planStatus = "0";
            } else if ((null != plan.getEndTime() && today.isAfter(plan.getEndTime()))
                    || (null != plan.getTotalNum() && plan.getTotalNum() > 0 && null != plan.getRealityNum()
                    && plan.getRealityNum() >= plan.getTotalNum())) {
                // The count check needs a positive total, so a plan with nobody enrolled never
                // finishes by count.
                planStatus = "2";
            }
            // Writes only when the status actually changes, using an object that carries just the
            // id and the status.
            if (!planStatus.equals(plan.getPlanStatus())) {
                BizExamPlan update = new BizExamPlan();
                update.setId(plan.getId());
                update.setPlanStatus(planStatus);
                updateById(update);
            }
        });
    }

    /**
     * 导入计划，tenantId 为所属训练总方案id
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveList(List<BizExamPlan> list, String tenantId) {
        // Imported plans start unpublished and not started, with zero completed. totalNum is kept
        // as supplied.
        list.forEach(plan -> {
            // The tenantId argument is stored as the plan's general plan id.
            plan.setGeneralPlanId(tenantId);
            plan.setStatus("0");
            plan.setPlanStatus("0");
            plan.setRealityNum(0L);
        });
        saveBatch(list);
    }

    @Override
    public List<JSONObject> planStatistical() {
        // Statistics limited to the signed-in user's id.
        return baseMapper.planStatistical(AuthenticationUtil.getCurrentUserId());
    }

    @Override
    public List<JSONObject> trainPlanStylolitic(TrainReqVo trainReqVo) {
        return baseMapper.trainPlanStylolitic(trainReqVo);
    }

    @Override
    public List<JSONObject> orgYearTrainPlan(TrainReqVo trainReqVo) {
        return baseMapper.orgYearTrainPlan(trainReqVo);
    }

    @Override
    public BizExamPlan findById(String id) {
        BizExamPlan plan = getById(id);
        // Assert throws IllegalArgumentException with this message when no plan has the id.
        Assert.notNull(plan, "训练计划不存在");
        // Subjects are returned in sn_ order; users come in the order the query returns them.
        plan.setSubjectList(planSubjectManager.list(new QueryWrapper<BizExamPlanSubject>().eq("plan_id_", id).orderByAsc("sn_")));
        plan.setUserList(userTrainPlanManager.list(new QueryWrapper<BizUserTrainPlan>().eq("plan_id_", id)));
        return plan;
    }

    @Override
    public PageList<BizExamPlan> myTrainPlan(QueryFilter<BizExamPlan> queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        // The paging and the filter's conditions and sorting are converted by BaseManagerImpl
        // helpers and passed to the custom mapper query.
        IPage<BizExamPlan> result = baseMapper.myTrainPlan(convert2IPage(pageBean), convert2Wrapper(queryFilter, currentModelClass()));
        return new PageList<>(result);
    }

    @Override
    public PageList<BizExamPlan> monthPlanStatistical(QueryFilter<BizExamPlan> queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        IPage<BizExamPlan> result = baseMapper.monthPlanStatistical(convert2IPage(pageBean), convert2Wrapper(queryFilter, currentModelClass()));
        return new PageList<>(result);
    }

    @Override
    public PageList<BizExamPlan> findByPage(QueryFilter<BizExamPlan> queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        IPage<BizExamPlan> result = baseMapper.findByPage(convert2IPage(pageBean), convert2Wrapper(queryFilter, currentModelClass()));
        return new PageList<>(result);
    }

    /**
     * 分页查询计划，并带出各计划的课目
     */
    @Override
    public PageList<BizExamPlan> queryInfo(QueryFilter<BizExamPlan> queryFilter) {
        // Runs one extra subject query for each plan on the page, so a page of 10 plans runs 10
        // more queries.
        PageList<BizExamPlan> pageList = findByPage(queryFilter);
        pageList.getRows().forEach(plan -> plan.setSubjectList(planSubjectManager.list(
                new QueryWrapper<BizExamPlanSubject>().eq("plan_id_", plan.getId()).orderByAsc("sn_"))));
        return pageList;
    }

    /**
     * Clearing the ids makes saveBatch insert the subjects as new rows; updateInfo relies on this
     * after deleting the old rows.
     */
    private void saveSubjects(BizExamPlan bizExamPlan) {
        // A null or empty subject list skips the insert.
        if (CollectionUtils.isNotEmpty(bizExamPlan.getSubjectList())) {
            bizExamPlan.getSubjectList().forEach(subject -> {
                subject.setId(null);
                subject.setPlanId(bizExamPlan.getId());
            });
            planSubjectManager.saveBatch(bizExamPlan.getSubjectList());
        }
    }
}
