/*
 * Tests the attendance-check endpoints of one plan: Excel import, marking a row with a PUT,
 * marking several rows in bulk, paged query, export and template download. `importFor` posts a
 * three-row workbook under a fresh plan id and reads the stored rows back through the manager, so
 * each test sees only its own rows. `byPlan` builds the JSON filter that the query and export
 * endpoints both take. A test must import before it marks, queries or exports.
 */
package com.alrania.data.controller;

import com.alrania.WebTestBase;
import com.alrania.data.manager.BizUserCheckManager;
import com.alrania.data.model.BizUserCheck;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class BizUserCheckControllerTest extends WebTestBase {

    @Autowired
    private BizUserCheckManager userCheckManager;

    /**
     * Only the first data row fills the unit and date columns; `c2` and `c3` carry just code and
     * name, so the export test can check how empty cells come out.
     */
    private List<BizUserCheck> importFor(String planId) throws Exception {
        mvc.perform(multipart("/biz/userCheck/importExcel")
                        .file(xlsx(new Object[]{"人员编号", "姓名", "单位", "考勤日期"}, new Object[]{"c1", "甲", "一连", "2024-05-01"},
                                new Object[]{"c2", "乙"}, new Object[]{"c3", "丙"})).param("planId", planId).header("X-User-Id", USER_ID))
                .andExpect(status().isOk()).andExpect(jsonPath("$.state").value(true));
        // Sorting by `user_id_` fixes the order as c1, c2, c3, so callers can take `rows.get(0)`
        // as the row of `甲`.
        return userCheckManager.list(new QueryWrapper<BizUserCheck>().eq("plan_id_", planId).orderByAsc("user_id_"));
    }

    /**
     * The plan id is pasted into the JSON unescaped, so it must hold no quote or backslash.
     */
    private static String byPlan(String planId) {
        return "{\"querys\":[{\"property\":\"plan_id_\",\"value\":\"" + planId + "\",\"operation\":\"EQUAL\"}]}";
    }

    @Test
    void importedAttendanceIsMarkedOneAtATimeAndInBulk() throws Exception {
        String planId = "plan-" + UUID.randomUUID();
        List<BizUserCheck> rows = importFor(planId);
        assertEquals(3, rows.size());
        // Imported rows start at status `"0"`, which the PUT and bulk calls below move to `"1"`.
        assertEquals("0", rows.get(0).getStatus());
        assertEquals("一连", rows.get(0).getOrgName());

        // The asserts below show that this PUT sets status `"1"` and stores `trainFile`, while
        // `userName` stays at the imported `甲` and the new name in the body is not applied.
        mvc.perform(put("/biz/userCheck/").header("X-User-Id", USER_ID).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"id\":\"" + rows.get(0).getId() + "\",\"trainFile\":\"files/a.pdf\",\"userName\":\"改名\"}"))
                .andExpect(jsonPath("$.state").value(true));
        BizUserCheck one = userCheckManager.getById(rows.get(0).getId());
        assertEquals("1", one.getStatus());
        assertEquals("files/a.pdf", one.getTrainFile());
        assertEquals("甲", one.getUserName());

        // `ids` is sent as a repeated parameter holding the other two row ids, so one call marks
        // both.
        mvc.perform(post("/biz/userCheck/updateStatus").header("X-User-Id", USER_ID)
                        .param("ids", rows.get(1).getId(), rows.get(2).getId()))
                .andExpect(jsonPath("$.state").value(true));
        // The JSONPath filter picks the ids of rows whose status is `'1'`; a size of 3 shows that
        // the single PUT and the bulk call together covered every row.
        mvc.perform(post("/biz/userCheck/query").header("X-User-Id", USER_ID).contentType(MediaType.APPLICATION_JSON)
                        .content(byPlan(planId)))
                .andExpect(jsonPath("$.rows.length()").value(3))
                .andExpect(jsonPath("$.rows[?(@.status == '1')].id").value(org.hamcrest.Matchers.hasSize(3)));
    }

    @Test
    void markingWithoutAnIdIsRefused() throws Exception {
        // A body with no `id` is answered with 400, not with a false `state`.
        mvc.perform(put("/biz/userCheck/").header("X-User-Id", USER_ID).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"trainFile\":\"x\"}"))
                .andExpect(status().isBadRequest());
    }

    @Test
    void exportHoldsTheImportedRows() throws Exception {
        String planId = unique("plan");
        importFor(planId);
        List<List<String>> rows = cells(mvc.perform(json(post("/biz/userCheck/export"), byPlan(planId))).andReturn().getResponse().getContentAsByteArray());
        // Four rows: one header row plus the three imported rows.
        assertEquals(4, rows.size());
        assertTrue(rows.contains(List.of("c1", "甲", "一连", "2024-05-01", "0")), rows.toString());
        // Cells left empty in the import come back as empty strings, and the last column holds the
        // status `"0"`.
        assertTrue(rows.contains(List.of("c3", "丙", "", "", "0")), rows.toString());
    }

    @Test
    void templateDownloadIsTheClasspathFile() throws Exception {
        assertSends("/biz/userCheck/downModel", "model/训练活动数据/人员考勤数据.xlsx");
    }
}
