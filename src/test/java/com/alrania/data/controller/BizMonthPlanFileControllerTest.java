/*
 * Checks that a month plan attachment records the signed-in user as its uploader, ignoring the
 * uploader fields the client sends, on both create and update. It also checks that an update keeps
 * a client-sent upload date and that updating an unknown id reports failure.
 */
package com.alrania.data.controller;

import com.alrania.WebTestBase;
import org.junit.jupiter.api.Test;

import java.time.LocalDate;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Files attached to month plans: the uploader is the signed-in user, whatever the client sends.
 */
class BizMonthPlanFileControllerTest extends WebTestBase {

    private static final String URL = "/bizMonthPlanFile/v1/";

    @Test
    void attachAndReplaceFile() throws Exception {
        String plan = unique("plan");
        // The client claims uploader "other"; the get that follows shows the signed-in user's id,
        // name and today's date instead.
        mvc.perform(json(post(URL), "{\"planId\":\"" + plan + "\",\"file\":\"user/a.docx\",\"uploadingUserId\":\"other\"}"))
                .andExpect(jsonPath("$.state").value(true));
        // The unique plan id makes this lookup return exactly one row.
        String id = jdbc.queryForObject("SELECT id_ FROM biz_month_plan_file WHERE plan_id_ = ?", String.class, plan);
        mvc.perform(get(URL + id))
                .andExpect(jsonPath("$.uploadingUserId").value(USER_ID))
                .andExpect(jsonPath("$.uploadingUserName").value("测试员"))
                .andExpect(jsonPath("$.uploadingDate").value(LocalDate.now().toString()));

        // On update the file and the sent date are kept, but the sent uploader name is replaced by
        // the signed-in user's name.
        mvc.perform(json(put(URL), "{\"id\":\"" + id + "\",\"file\":\"user/b.docx\",\"uploadingDate\":\"2026-01-02\",\"uploadingUserName\":\"某人\"}"))
                .andExpect(jsonPath("$.state").value(true));
        mvc.perform(get(URL + id))
                .andExpect(jsonPath("$.file").value("user/b.docx"))
                .andExpect(jsonPath("$.uploadingUserName").value("测试员"))
                .andExpect(jsonPath("$.uploadingDate").value("2026-01-02"));

        // An id that was never created makes the update fail, and the response carries the failure
        // text in value.
        mvc.perform(json(put(URL), "{\"id\":\"" + unique("none") + "\",\"file\":\"x\"}"))
                .andExpect(jsonPath("$.value").value("更新实体失败"));
    }
}
