/*
 * Tests the teach-record endpoints together with their links to teaching resources. Resources are
 * created through their own endpoint, their ids are read back with JDBC, and they are passed to a
 * record as a JSON list of resourceId entries. The first test checks three things: a list in an
 * update replaces the record's links, an update without a list keeps them, and an update with an
 * unknown id fails. The other two tests check that an Excel import fills the named columns and
 * that an export row holds the stored values in sheet order. Each test builds its names with
 * unique() so queries by name or subject find only its own rows.
 */
package com.alrania.data.controller;

import com.alrania.WebTestBase;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Taught-subject preparation records and their links to teaching resources.
 */
class BizTeachDataControllerTest extends WebTestBase {

    /**
     * The trailing slash lets URL + id, URL + "query" and similar concatenations form valid paths.
     */
    private static final String URL = "/biz/teach/data/";

    /**
     * Creates a resource through its own endpoint and then looks up its id by name; queryForObject
     * needs exactly one matching row, so callers pass a unique name.
     */
    private String resource(String name) throws Exception {
        mvc.perform(json(post("/biz/teachingResource/data/"), "{\"name\":\"" + name + "\"}"));
        return jdbc.queryForObject("SELECT id_ FROM biz_teaching_resource_data WHERE name_ = ?", String.class, name);
    }

    /**
     * For example, links("a", "b") gives [{"resourceId":"a"},{"resourceId":"b"}], and a single id
     * gives a one-element array.
     */
    private static String links(String... resourceIds) {
        return Arrays.stream(resourceIds).map(id -> "{\"resourceId\":\"" + id + "\"}").collect(Collectors.joining(",", "[", "]"));
    }

    /**
     * An EQUAL filter on subjectName, used as the body of both query and export.
     */
    private static String bySubject(String subject) {
        return "{\"querys\":[{\"property\":\"subjectName\",\"value\":\"" + subject + "\",\"operation\":\"EQUAL\"}]}";
    }

    @Test
    void createWithResourcesThenReplaceThem() throws Exception {
        String subject = unique("射击");
        String a = resource(unique("教案")), b = resource(unique("课件")), c = resource(unique("视频"));
        mvc.perform(json(post(URL), "{\"subjectName\":\"" + subject + "\",\"subjectResourcesList\":" + links(a, b) + "}"))
                .andExpect(jsonPath("$.state").value(true));
        // The unique subject makes this lookup return exactly one id.
        String id = jdbc.queryForObject("SELECT id_ FROM biz_teach_data WHERE subject_name_ = ?", String.class, subject);

        // Reading the record back shows both links stamped with the record's id as teachId, and
        // resourcesName joins the two resource names with a comma.
        mvc.perform(get(URL + id))
                .andExpect(jsonPath("$.subjectResourcesList.length()").value(2))
                .andExpect(jsonPath("$.subjectResourcesList[0].teachId").value(id))
                .andExpect(jsonPath("$.resourcesName").value(org.hamcrest.Matchers.containsString(",")));

        // A PUT carrying only resource c replaces the earlier links a and b instead of adding to
        // them.
        mvc.perform(json(put(URL), "{\"id\":\"" + id + "\",\"approveStatus\":\"已审核\",\"subjectResourcesList\":" + links(c) + "}"))
                .andExpect(jsonPath("$.state").value(true));
        // The expected resourcesName is read from the table, because after the replacement it must
        // equal c's name alone.
        String cName = jdbc.queryForObject("SELECT name_ FROM biz_teaching_resource_data WHERE id_ = ?", String.class, c);
        mvc.perform(get(URL + id))
                .andExpect(jsonPath("$.approveStatus").value("已审核"))
                .andExpect(jsonPath("$.resourcesName").value(cName))
                .andExpect(jsonPath("$.subjectResourcesList.length()").value(1))
                .andExpect(jsonPath("$.subjectResourcesList[0].resourceId").value(c));

        // an update without a resource list keeps the links
        mvc.perform(json(put(URL), "{\"id\":\"" + id + "\",\"memo\":\"备注\"}"));
        // The memo-only update above left the single link to c in place.
        mvc.perform(get(URL + id)).andExpect(jsonPath("$.subjectResourcesList.length()").value(1));

        // An id that matches no stored record returns the value 更新实体失败.
        mvc.perform(json(put(URL), "{\"id\":\"" + unique("none") + "\",\"memo\":\"x\"}"))
                .andExpect(jsonPath("$.value").value("更新实体失败"));
    }

    @Test
    void importSavesRows() throws Exception {
        String subject = unique("战术");
        mvc.perform(multipart(URL + "importExcel").file(xlsx(
                        new Object[]{"任教课目", "示讲视角情况", "审核人", "审核状态", "备注"},
                        new Object[]{subject, "正面示范", "王五", "待审核", "第一批"}))
                        .header("X-User-Id", USER_ID))
                .andExpect(jsonPath("$.state").value(true));
        // The imported row is found by its subject, with the 审核人 and 备注 cells landing in
        // approveName and memo.
        mvc.perform(json(post(URL + "query"), bySubject(subject)))
                .andExpect(jsonPath("$.rows[0].approveName").value("王五"))
                .andExpect(jsonPath("$.rows[0].memo").value("第一批"));
    }

    @Test
    void exportHoldsTheStoredRow() throws Exception {
        String subject = unique("体能");
        mvc.perform(json(post(URL), "{\"subjectName\":\"" + subject + "\",\"showView\":\"侧面\",\"approveName\":\"赵六\",\"approveStatus\":\"已审核\",\"memo\":\"二批\"}"));
        // The export is filtered to this one subject, so the sheet holds only the header and this
        // record.
        List<List<String>> rows = cells(mvc.perform(json(post(URL + "export"), bySubject(subject))).andReturn().getResponse().getContentAsByteArray());
        assertEquals(2, rows.size());
        // The cells follow the sheet order: subject, view, approver, status, memo.
        assertEquals(List.of(subject, "侧面", "赵六", "已审核", "二批"), rows.get(1));
    }
}
