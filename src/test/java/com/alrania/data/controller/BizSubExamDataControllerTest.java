/*
 * Exercises the sub-exam score endpoints end to end: a JSON create, a JSON update, an Excel import
 * and an Excel export, all tied to one random subject name. After each HTTP step the test reads
 * rows back through the manager, so the assertions check what was stored rather than what the
 * response echoed. The steps must run in order, because the import adds two rows beside the one
 * the create made and the export then expects all three. A second test checks that create and
 * update both answer 400 when the user name is missing.
 */
package com.alrania.data.controller;

import com.alrania.WebTestBase;
import com.alrania.data.manager.BizSubExamDataManager;
import com.alrania.data.model.BizSubExamData;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.time.LocalDate;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class BizSubExamDataControllerTest extends WebTestBase {

    /**
     * Reads stored rows directly, skipping the controller, so the assertions see the columns the
     * endpoints actually wrote.
     */
    @Autowired
    private BizSubExamDataManager subExamDataManager;

    @Test
    void createUpdateImportAndExportWithLevelNames() throws Exception {
        // The random suffix keeps this subject apart from every other run, so each query by
        // subject_name_ below sees only this test's rows.
        String subject = "射击-" + UUID.randomUUID();
        mvc.perform(post("/biz/subExam/data/").header("X-User-Id", USER_ID).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"userName\":\"张三\",\"subjectName\":\"" + subject + "\",\"score\":95,\"year\":\"1999\"}"))
                .andExpect(jsonPath("$.state").value(true));
        // getOne expects a single match, which the unique subject guarantees at this point.
        BizSubExamData created = subExamDataManager.getOne(new QueryWrapper<BizSubExamData>().eq("subject_name_", subject));
        // The request sent year 1999, yet the stored year is the current year, so the year in a
        // create request is not what gets saved.
        assertEquals(String.valueOf(LocalDate.now().getYear()), created.getYear());
        // With no level given, a score of 95 comes back as level code "1".
        assertEquals("1", created.getRateLevel());

        // This update sends score 85 with level code "2"; its row later exports as 良好.
        mvc.perform(put("/biz/subExam/data/").header("X-User-Id", USER_ID).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"id\":\"" + created.getId() + "\",\"userName\":\"张三\",\"subjectName\":\"" + subject + "\",\"score\":85,\"rateLevel\":\"2\"}"))
                .andExpect(jsonPath("$.state").value(true));

        // 评定等级: a name as exported, or empty: judged by score
        mvc.perform(multipart("/biz/subExam/data/importExcel").file(xlsx(new Object[]{"单位", "姓名", "课目名称", "考核时间", "成绩", "评定等级"},
                        new Object[]{"一连", "李四", subject, "2024-06-01", "70", "及格"},
                        new Object[]{"一连", "王五", subject, "2024-06-01", "40"})).header("X-User-Id", USER_ID))
                .andExpect(jsonPath("$.state").value(true));
        // Ordering by score gives 40 (王五), 70 (李四), 85 (张三), which fixes the indexes used below.
        List<BizSubExamData> rows = subExamDataManager.list(new QueryWrapper<BizSubExamData>().eq("subject_name_", subject).orderByAsc("score_"));
        assertEquals(3, rows.size());
        // Score 40 had an empty level cell and gets code "4", judged from the score alone.
        assertEquals("4", rows.get(0).getRateLevel());
        // The cell 及格 is turned into code "3".
        assertEquals("3", rows.get(1).getRateLevel());
        // The imported date 2024-06-01 does not set the year either; the row still carries the
        // current year.
        assertEquals(String.valueOf(LocalDate.now().getYear()), rows.get(0).getYear());

        byte[] sheet = mvc.perform(post("/biz/subExam/data/export").header("X-User-Id", USER_ID).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"querys\":[{\"property\":\"subject_name_\",\"value\":\"" + subject + "\",\"operation\":\"EQUAL\"}]}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        List<List<String>> exported = cells(sheet);
        // One header row plus the three stored rows.
        assertEquals(4, exported.size());
        // Column index 5 holds the level; codes 2, 3 and 4 come back as these three names, and the
        // set comparison ignores row order.
        assertEquals(Set.of("良好", "及格", "不及格"), exported.subList(1, 4).stream().map(r -> r.get(5)).collect(Collectors.toSet()));
    }

    @Test
    void createOrUpdateWithoutNameIsRefused() throws Exception {
        // The body has no userName, and both POST and PUT refuse it with 400.
        mvc.perform(post("/biz/subExam/data/").header("X-User-Id", USER_ID).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"subjectName\":\"x\",\"score\":60}"))
                .andExpect(status().isBadRequest());
        mvc.perform(put("/biz/subExam/data/").header("X-User-Id", USER_ID).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"subjectName\":\"x\",\"score\":60}"))
                .andExpect(status().isBadRequest());
    }
}
