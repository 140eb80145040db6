/*
 * Tests the trainee training-plan endpoints: importing trainees into an exam plan, each trainee
 * reporting hours, and how trainee and plan statuses follow. `planWithHours` saves a plan straight
 * through the manager, with required hours, status `"0"` and a done-count of 0. `myPlanRow`
 * queries `myTrainPlan` as one user, expects exactly one row for the plan and reads one field of
 * it. `report` first reads that user's `userPlanId` and then PUTs the hours. A trainee must
 * therefore be imported before `report` or `myPlanRow` is used for them.
 */
package com.alrania.data.controller;

import com.alrania.WebTestBase;
import com.alrania.data.manager.BizExamPlanManager;
import com.alrania.data.model.BizExamPlan;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class BizUserTrainPlanControllerTest extends WebTestBase {

    /**
     * Header row of the import sheet; a data row shorter than this fills only the leading columns.
     */
    private static final Object[] HEAD = {"人员编号", "考生姓名", "训练时长(h)", "训练状态", "备注"};

    @Autowired
    private BizExamPlanManager examPlanManager;

    /**
     * The property name differs by endpoint: `id_` for `myTrainPlan` and `plan_id_` for export.
     */
    private static String filter(String property, String value) {
        return "{\"querys\":[{\"property\":\"" + property + "\",\"value\":\"" + value + "\",\"operation\":\"EQUAL\"}]}";
    }

    /**
     * The random subject name keeps plans from different runs apart, and `hours` becomes the
     * plan's required training time.
     */
    private String planWithHours(String hours) {
        BizExamPlan plan = new BizExamPlan();
        plan.setSubjectName("课目-" + UUID.randomUUID());
        plan.setHour(new BigDecimal(hours));
        plan.setPlanStatus("0");
        plan.setRealityNum(0L);
        examPlanManager.save(plan);
        return plan.getId();
    }

    private String myPlanRow(String userId, String planId, String path) throws Exception {
        String body = mvc.perform(post("/biz/userTrain/plan/myTrainPlan").header("X-User-Id", userId)
                        .contentType(MediaType.APPLICATION_JSON).content(filter("id_", planId)))
                .andExpect(status().isOk()).andExpect(jsonPath("$.rows.length()").value(1))
                .andReturn().getResponse().getContentAsString();
        // `JsonPath.read` returns a plain object; `toString` lets numbers be compared as text, for
        // example a `realityNum` of 1 becomes `"1"`.
        return com.jayway.jsonpath.JsonPath.read(body, "$.rows[0]." + path).toString();
    }

    private void report(String userId, String planId, String hour) throws Exception {
        // The PUT needs both ids: the trainee's own plan row id and the plan id.
        String userPlanId = myPlanRow(userId, planId, "userPlanId");
        mvc.perform(put("/biz/userTrain/plan/").header("X-User-Id", userId).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"id\":\"" + userPlanId + "\",\"planId\":\"" + planId + "\",\"hour\":" + hour + "}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.state").value(true));
    }

    @Test
    void importedTraineesReportHoursUntilThePlanIsDone() throws Exception {
        String planId = planWithHours("8");
        String u1 = "u1-" + UUID.randomUUID(), u2 = "u2-" + UUID.randomUUID();
        mvc.perform(multipart("/biz/userTrain/plan/importExcel").file(xlsx(HEAD, new Object[]{u1, "张三"}, new Object[]{u2, "李四"}))
                        .param("planId", planId).header("X-User-Id", u1))
                .andExpect(status().isOk()).andExpect(jsonPath("$.state").value(true));
        // Importing two trainees sets the plan's `totalNum` to 2.
        assertEquals(2L, examPlanManager.getById(planId).getTotalNum());
        assertEquals("0", myPlanRow(u1, planId, "userStatus"));

        // `u1` reports all 8 required hours: their status becomes `"2"` and the done-count becomes
        // 1. The plan stays at `"0"` because `u2` has not reported yet.
        report(u1, planId, "8");
        assertEquals("2", myPlanRow(u1, planId, "userStatus"));
        assertEquals("1", myPlanRow(u1, planId, "realityNum"));
        assertEquals("0", myPlanRow(u2, planId, "planStatus"));

        // `u2` reports only 3 of 8 hours and gets status `"1"`, yet the plan turns `"2"` once both
        // trainees have reported.
        report(u2, planId, "3");
        assertEquals("1", myPlanRow(u2, planId, "userStatus"));
        assertEquals("2", myPlanRow(u2, planId, "planStatus"));
        // a second report of a trainee already counted does not count again
        report(u2, planId, "8");
        assertEquals("2", myPlanRow(u2, planId, "realityNum"));
    }

    @Test
    void reportingWithoutHoursOrForAnUnknownPlanIsRefused() throws Exception {
        // A 2-hour plan with a single imported trainee.
        String planId = planWithHours("2");
        String u1 = "u1-" + UUID.randomUUID();
        mvc.perform(multipart("/biz/userTrain/plan/importExcel").file(xlsx(HEAD, new Object[]{u1, "王五"}))
                .param("planId", planId).header("X-User-Id", u1)).andExpect(status().isOk());
        String userPlanId = myPlanRow(u1, planId, "userPlanId");
        // A body without `hour` is refused with 400.
        mvc.perform(put("/biz/userTrain/plan/").header("X-User-Id", u1).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"id\":\"" + userPlanId + "\",\"planId\":\"" + planId + "\"}"))
                .andExpect(status().isBadRequest());
        // An unknown plan id yields a false `state`, and the check below shows the trainee's
        // status is left at `"0"`.
        mvc.perform(put("/biz/userTrain/plan/").header("X-User-Id", u1).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"id\":\"" + userPlanId + "\",\"planId\":\"no-such-plan\",\"hour\":1}"))
                .andExpect(jsonPath("$.state").value(false));
        assertEquals("0", myPlanRow(u1, planId, "userStatus"));
    }

    @Test
    void exportHoldsTheImportedTrainee() throws Exception {
        String planId = planWithHours("8"), u1 = unique("u");
        // The row gives 3 hours, an empty status and a remark. The export below shows the empty
        // status written out as `"0"`.
        mvc.perform(multipart("/biz/userTrain/plan/importExcel").file(xlsx(HEAD, new Object[]{u1, "赵六", 3, null, "补训"}))
                .param("planId", planId).header("X-User-Id", u1)).andExpect(jsonPath("$.state").value(true));
        List<List<String>> rows = cells(mvc.perform(json(post("/biz/userTrain/plan/export"), filter("plan_id_", planId)))
                .andReturn().getResponse().getContentAsByteArray());
        // `subList(1, …)` drops the header row, so this compares the single exported trainee row.
        assertEquals(List.of(List.of(u1, "赵六", "3", "0", "补训")), rows.subList(1, rows.size()));
    }

    @Test
    void templateDownloadIsTheClasspathFile() throws Exception {
        assertSends("/biz/userTrain/plan/downModel", "model/训练管理数据/考生训练计划数据.xlsx");
    }
}
