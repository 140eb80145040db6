/*
 * Drives the exam module's category, equipment, subject and question-bank endpoints through
 * MockMvc, then checks the JSON replies, the Excel files and the rows read back. Before each test,
 * units inserts two units, each with one post and one user linked by an org-user row. It then
 * creates a category through its endpoint and reads that category's id back from the tree. Every
 * name carries a fresh suffix, so equality filters match only the current test's rows. Within a
 * test the order is fixed: create an item, look it up by its unique name to learn its id, then
 * update, export or delete it.
 */
package com.alrania.examine;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alrania.WebTestBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.core.io.ClassPathResource;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Subject categories, equipment, subjects and the question bank, through their endpoints; units,
 * positions and users are rows of the user-centre stand-in's tables.
 */
class ExamSubjectEquipmentTest extends WebTestBase {

    /**
     * Suffix from unique(""), added to every id and name this test inserts.
     */
    private String sfx;
    /**
     * Ids of the two units; entry i belongs with posts[i] and with user "u" + i + sfx.
     */
    private String[] orgs;
    private String[] posts;
    /**
     * Id of the category made in units; every equipment and subject body below uses it as
     * userTypeId.
     */
    private String typeId;

    @BeforeEach
    void units() throws Exception {
        sfx = unique("");
        orgs = new String[]{"o1" + sfx, "o2" + sfx};
        posts = new String[]{"p1" + sfx, "p2" + sfx};
        // Builds unit i (parent '0', path = its id plus a dot), its post with code "P" + i, user
        // i, and the org-user row tying that user to unit i and post i. The coach "u1" + sfx used
        // by subject() is therefore the user on post 1 of unit 1.
        for (int i = 0; i < 2; i++) {
            jdbc.update("INSERT INTO uc_org (id_, name_, parent_id_, path_) VALUES (?, ?, '0', ?)", orgs[i], "单位" + i + sfx, orgs[i] + ".");
            jdbc.update("INSERT INTO uc_org_post (id_, org_id_, name_, code_) VALUES (?, ?, ?, ?)", posts[i], orgs[i], "岗位" + i + sfx, "P" + i);
            jdbc.update("INSERT INTO uc_user (id_, account_, fullname_) VALUES (?, ?, ?)", "u" + i + sfx, "acc" + i + sfx, "用户" + i);
            jdbc.update("INSERT INTO uc_org_user (id_, org_id_, user_id_, pos_id_) VALUES (?, ?, ?, ?)", "ou" + i + sfx, orgs[i], "u" + i + sfx, posts[i]);
        }
        // The create reply is only checked for state; the id comes from filtering the tree by the
        // unique name and taking the first node.
        assertOk(call(post("/exam/subject/type/"), new JSONObject().fluentPut("name", "类别" + sfx)));
        typeId = tree("/exam/subject/type/getTree", new JSONObject().fluentPut("name", "类别" + sfx)).getJSONObject(0).getString("id");
    }

    /**
     * Sends body as a JSON string and requires HTTP 200, then decodes the reply as UTF-8 so the
     * Chinese names compare correctly. A reply that is a top-level array is wrapped as {"list":
     * [...]}, so every caller gets a JSONObject; findByBindPos and posList are read that way.
     */
    private JSONObject call(MockHttpServletRequestBuilder request, Object body) throws Exception {
        MvcResult result = mvc.perform(json(request, JSON.toJSONString(body))).andExpect(status().isOk()).andReturn();
        String text = result.getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
        return text.startsWith("[") ? new JSONObject().fluentPut("list", JSON.parseArray(text)) : JSON.parseObject(text);
    }

    /**
     * On failure the whole reply becomes the assertion message.
     */
    private static void assertOk(JSONObject result) {
        assertTrue(result.getBooleanValue("state"), result.toJSONString());
    }

    /**
     * Posts the filter, requires state true and returns the "value" array holding the tree's root
     * nodes.
     */
    private JSONArray tree(String url, JSONObject filter) throws Exception {
        JSONObject result = call(post(url), filter);
        assertOk(result);
        return result.getJSONArray("value");
    }

    /**
     * Builds a one-condition EQUAL query on a column name such as name_ or s.name_ and returns the
     * page's "rows". The state flag is not checked here.
     */
    private JSONArray rows(String url, String property, Object value) throws Exception {
        JSONObject filter = new JSONObject().fluentPut("querys", new JSONArray().fluentAdd(
                new JSONObject().fluentPut("property", property).fluentPut("value", value).fluentPut("operation", "EQUAL")));
        return call(post(url), filter).getJSONArray("rows");
    }

    /**
     * orgId may be null; the equipment update test sends a post without its unit this way.
     */
    private static JSONObject pos(String orgId, String postId) {
        return new JSONObject().fluentPut("orgId", orgId).fluentPut("positionId", postId);
    }

    /**
     * Creates type "1" equipment in the test category, bound to post unit of unit unit. Its id is
     * then found by querying for its unique name.
     */
    private String equipment(String name, int unit) throws Exception {
        assertOk(call(post("/exam/equipment/sys/"), new JSONObject().fluentPut("name", name).fluentPut("type", "1")
                .fluentPut("userTypeId", typeId).fluentPut("positonVos", new JSONArray().fluentAdd(pos(orgs[unit], posts[unit])))));
        return rows("/exam/equipment/sys/query", "name_", name).getJSONObject(0).getString("id");
    }

    /**
     * Only builds the body. majorId may hold several equipment ids joined by commas, and the coach
     * is always user 1, whichever unit is given.
     */
    private JSONObject subject(String name, String majorId, int unit) throws Exception {
        return new JSONObject().fluentPut("name", name).fluentPut("trainType", "1").fluentPut("trainLevel", "1")
                .fluentPut("userTypeId", typeId).fluentPut("majorId", majorId).fluentPut("coachId", "u1" + sfx)
                .fluentPut("coachName", "用户1").fluentPut("positonVos", new JSONArray().fluentAdd(pos(orgs[unit], posts[unit])));
    }

    /**
     * Loads the template from the classpath and adds row headerRow + 1 to its first sheet, so the
     * data sits just under the header (headerRow 1 puts it in row index 2). Each non-null value
     * becomes a string cell in its column. A null leaves that column without a cell, so later
     * values keep their positions. Returns the workbook as xlsx bytes.
     */
    private byte[] fill(String template, int headerRow, String... cells) throws Exception {
        try (Workbook wb = WorkbookFactory.create(new ClassPathResource(template).getInputStream());
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Row row = wb.getSheetAt(0).createRow(headerRow + 1);
            for (int i = 0; i < cells.length; i++) {
                if (cells[i] != null) {
                    row.createCell(i).setCellValue(cells[i]);
                }
            }
            wb.write(out);
            return out.toByteArray();
        }
    }

    /**
     * Uploads as part "file" named a.xlsx, with subjectId only when given. The HTTP status is not
     * checked, so a refused import is still parsed and its state can be asserted false.
     */
    private JSONObject upload(String url, byte[] xlsx, String subjectId) throws Exception {
        MockHttpServletRequestBuilder request = multipart(url).file(new MockMultipartFile("file", "a.xlsx", null, xlsx));
        if (subjectId != null) {
            request.param("subjectId", subjectId);
        }
        String text = mvc.perform(request.header("X-User-Id", USER_ID)).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
        return JSON.parseObject(text);
    }

    /**
     * Same one-condition filter as rows. The 200 reply body is read as a workbook and its first
     * sheet returned, so row 0 is the header and row 1 the first data row.
     */
    private Sheet export(String url, String property, Object value) throws Exception {
        JSONObject filter = new JSONObject().fluentPut("querys", new JSONArray().fluentAdd(
                new JSONObject().fluentPut("property", property).fluentPut("value", value).fluentPut("operation", "EQUAL")));
        byte[] body = mvc.perform(json(post(url), filter.toJSONString()))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        return WorkbookFactory.create(new ByteArrayInputStream(body)).getSheetAt(0);
    }

    @Test
    void categoryTreeOfTwoLevels() throws Exception {
        // The child category is created under typeId. The full tree is then fetched with an empty
        // filter, and the root is found by id because other categories may also be roots.
        assertOk(call(post("/exam/subject/type/"), new JSONObject().fluentPut("name", "子类" + sfx).fluentPut("parentId", typeId)));
        JSONObject root = tree("/exam/subject/type/getTree", new JSONObject()).stream().map(JSONObject.class::cast)
                .filter(node -> typeId.equals(node.getString("id"))).findFirst().orElseThrow();
        JSONObject child = root.getJSONArray("children").getJSONObject(0);
        assertEquals("子类" + sfx, child.getString("name"));
    }

    @Test
    void equipmentBoundToPositionsOfTwoUnits() throws Exception {
        String e1 = equipment("专业A" + sfx, 0);
        String e2 = equipment("装备B" + sfx, 1);
        // Filtering the equipment tree by category puts both items, one per unit, under the one
        // category node.
        JSONObject category = tree("/exam/equipment/sys/getTree", new JSONObject().fluentPut("userTypeId", typeId)).getJSONObject(0);
        assertEquals(2, category.getJSONArray("children").size());

        // A GET with "" as body still goes through call, so the reply must be 200.
        JSONObject detail = call(get("/exam/equipment/sys/findById/" + e2), "");
        assertEquals(posts[1], detail.getJSONArray("positonVos").getJSONObject(0).getString("positionId"));
        assertEquals("岗位1" + sfx, detail.getJSONArray("positonVos").getJSONObject(0).getString("positionName"));
        // Both ids are joined by a comma in the path; each item has one bound position, giving two
        // entries.
        JSONArray bound = call(get("/exam/equipment/sys/findByBindPos/" + e1 + "," + e2), "").getJSONArray("list");
        assertEquals(2, bound.size());

        // an update replaces the bound positions; a position given alone brings its unit
        assertOk(call(put("/exam/equipment/sys/"), new JSONObject().fluentPut("id", e1).fluentPut("name", "专业A" + sfx).fluentPut("type", "1")
                .fluentPut("userTypeId", typeId).fluentPut("positonVos", new JSONArray().fluentAdd(pos(null, posts[1])))));
        // After the update only posts[1] remains. orgIds[1] is filled in although the request sent
        // a null orgId.
        JSONArray rebound = call(get("/exam/equipment/sys/findById/" + e1), "").getJSONArray("positonVos");
        assertEquals(1, rebound.size());
        assertEquals(posts[1], rebound.getJSONObject(0).getString("positionId"));
        assertEquals(orgs[1], rebound.getJSONObject(0).getString("orgId"));
    }

    @Test
    void subjectsBoundToPositionsAndMajors() throws Exception {
        String e1 = equipment("专业A" + sfx, 0);
        String e2 = equipment("专业B" + sfx, 1);
        assertOk(call(post("/exam/subject/info/"), subject("课目1" + sfx, e1, 0)));
        assertOk(call(post("/exam/subject/info/"), subject("课目2" + sfx, e2, 1)));
        // The page's rows carry positonNames and majorName joined from the bound post and
        // equipment.
        JSONObject s1 = rows("/exam/subject/info/findByPage", "s.name_", "课目1" + sfx).getJSONObject(0);
        assertEquals("岗位0" + sfx, s1.getString("positonNames"));
        assertEquals("专业A" + sfx, s1.getString("majorName"));

        // Reuses the body with both equipment ids as majorId and adds unit 1's post, so the
        // subject ends up on two positions and two majors.
        JSONObject update = subject("课目1" + sfx, e1 + "," + e2, 0).fluentPut("id", s1.getString("id"));
        update.getJSONArray("positonVos").add(pos(orgs[1], posts[1]));
        assertOk(call(put("/exam/subject/info/"), update));
        JSONObject detail = call(get("/exam/subject/info/findById/" + s1.getString("id")), "");
        assertEquals(2, detail.getJSONArray("positonVos").size());
        assertEquals(2, call(get("/exam/subject/info/posList/" + s1.getString("id")), "").getJSONArray("list").size());
        assertEquals("专业A" + sfx + ",专业B" + sfx, detail.getString("majorName"));
        JSONObject ofS1 = new JSONObject().fluentPut("subjectIds", new JSONArray().fluentAdd(s1.getString("id")));
        JSONArray bound = call(post("/exam/subject/info/findBySubjectIds"), ofS1).getJSONArray("list");
        // The orgIds are sorted and concatenated, so the check does not depend on reply order: one
        // position in each unit.
        assertEquals(orgs[0] + orgs[1], bound.stream().map(p -> ((JSONObject) p).getString("orgId")).sorted().reduce("", String::concat));
        assertEquals("课目1" + sfx, call(post("/exam/subject/info/getSubjectList"), ofS1).getJSONArray("list").getJSONObject(0).getString("name"));

        // The two subjects are queried separately and the page sizes summed, so each name must
        // appear once.
        assertEquals(2, rows("/exam/subject/info/notSubjectPage", "name_", "课目1" + sfx).size() + rows("/exam/subject/info/notSubjectPage", "name_", "课目2" + sfx).size());
        // Both subjects were made with coach "u1" + sfx, so filtering by coach finds both.
        assertEquals(2, rows("/exam/subject/info/coachSubjectList", "s.coach_id_", "u1" + sfx).size());
        // One user sits on each bound post, so the subject's user list has two entries. The one on
        // posts[0] must be account "acc0" + sfx.
        JSONArray users = call(post("/exam/subject/info/getSubjectUserList"), ofS1).getJSONArray("list");
        assertEquals(2, users.size());
        assertEquals("acc0" + sfx, users.stream().map(JSONObject.class::cast).filter(u -> posts[0].equals(u.getString("positionId"))).findFirst().orElseThrow().getString("account"));
        JSONArray subjectTree = tree("/exam/subject/info/getTree", new JSONObject().fluentPut("name", "课目1" + sfx));
        assertTrue(subjectTree.toJSONString().contains("课目1" + sfx));

        // the same name on a position and a major it already has is refused
        JSONObject duplicate = call(post("/exam/subject/info/"), subject("课目1" + sfx, e1, 0));
        assertFalse(duplicate.getBooleanValue("state"));
        // Besides the false state, the refusal message must contain the "already exists" text.
        assertTrue(duplicate.getString("message").contains("已存在"));
        // equipment that still has subjects is kept
        JSONObject refused = call(delete("/exam/equipment/sys/").param("ids", e1), "");
        assertFalse(refused.getBooleanValue("state"));
        // The equipment still answers a name query after the refused delete.
        assertEquals(1, rows("/exam/equipment/sys/query", "name_", "专业A" + sfx).size());
    }

    @Test
    void importAndExportWithTheTemplates() throws Exception {
        assertSends("/exam/equipment/sys/downModel", "model/sys.xlsx");
        // Equipment template columns: name, type text, category name, post name, one blank column,
        // unit name. Import resolves the category name back to typeId and stores the type text as
        // "1".
        assertOk(upload("/exam/equipment/sys/importExcel", fill("model/sys.xlsx", 0,
                "导入专业" + sfx, "专业", "类别" + sfx, "岗位0" + sfx, null, "单位0" + sfx), null));
        JSONObject major = rows("/exam/equipment/sys/query", "name_", "导入专业" + sfx).getJSONObject(0);
        assertEquals(typeId, major.getString("userTypeId"));
        assertEquals("1", major.getString("type"));

        assertSends("/exam/subject/info/downModel", "model/subject.xlsx");
        // Subject template columns: name, train type text, level text, category, major (the
        // imported equipment's name), post, unit.
        byte[] subjects = fill("model/subject.xlsx", 0, "导入课目" + sfx, "岗位训练", "中级", "类别" + sfx, "导入专业" + sfx, "岗位0" + sfx, "单位0" + sfx);
        assertOk(upload("/exam/subject/info/importExcel", subjects, null));
        // the same row again updates the subject instead of adding one
        assertOk(upload("/exam/subject/info/importExcel", subjects, null));
        JSONArray imported = rows("/exam/subject/info/findByPage", "s.name_", "导入课目" + sfx);
        assertEquals(1, imported.size());
        // The train type text given in the row is stored as "4", and majorId points at the
        // equipment imported above.
        assertEquals("4", imported.getJSONObject(0).getString("trainType"));
        assertEquals(major.getString("id"), imported.getJSONObject(0).getString("majorId"));

        Sheet sheet = export("/exam/subject/info/export", "s.name_", "导入课目" + sfx);
        // Row 1 is the exported subject. Column 5 holds its post name, the same column the import
        // row used for the post.
        assertEquals("导入课目" + sfx, sheet.getRow(1).getCell(0).getStringCellValue());
        assertEquals("岗位0" + sfx, sheet.getRow(1).getCell(5).getStringCellValue());
        assertEquals("导入专业" + sfx, export("/exam/equipment/sys/export", "name_", "导入专业" + sfx).getRow(1).getCell(0).getStringCellValue());

        // Same template with a unit name no unit has; the whole upload is refused.
        JSONObject unknownUnit = upload("/exam/subject/info/importExcel",
                fill("model/subject.xlsx", 0, "课目X" + sfx, "1", "1", "类别" + sfx, "导入专业" + sfx, "岗位0" + sfx, "无此单位" + sfx), null);
        assertFalse(unknownUnit.getBooleanValue("state"));
    }

    @Test
    void questionBankOfASubject() throws Exception {
        String e1 = equipment("专业Q" + sfx, 0);
        assertOk(call(post("/exam/subject/info/"), subject("题库课目" + sfx, e1, 0)));
        String subjectId = rows("/exam/subject/info/findByPage", "s.name_", "题库课目" + sfx).getJSONObject(0).getString("id");
        // A single-choice question (type "1") with options A and B, answer A, and a short-answer
        // question (type "5") with no options.
        JSONArray options = new JSONArray().fluentAdd(new JSONObject().fluentPut("optionKey", "A").fluentPut("optionContent", "对"))
                .fluentAdd(new JSONObject().fluentPut("optionKey", "B").fluentPut("optionContent", "错"));
        assertOk(call(post("/exam/questions/info/"), new JSONObject().fluentPut("type", "1").fluentPut("question", "单选" + sfx)
                .fluentPut("subId", subjectId).fluentPut("rightOption", "A").fluentPut("difficulty", "1").fluentPut("options", options)));
        assertOk(call(post("/exam/questions/info/"), new JSONObject().fluentPut("type", "5").fluentPut("question", "简答" + sfx)
                .fluentPut("subId", subjectId).fluentPut("rightOption", "要点").fluentPut("difficulty", "3")));

        JSONObject radio = rows("/exam/questions/info/query", "q.question_", "单选" + sfx).getJSONObject(0);
        assertEquals("题库课目" + sfx, radio.getString("subjectName"));
        // The same options array gets C before the update. Three options afterwards show the
        // update keeps the full list it was given.
        options.add(new JSONObject().fluentPut("optionKey", "C").fluentPut("optionContent", "不确定"));
        assertOk(call(put("/exam/questions/info/"), new JSONObject().fluentPut("id", radio.getString("id")).fluentPut("type", "1")
                .fluentPut("question", "单选" + sfx).fluentPut("subId", subjectId).fluentPut("rightOption", "B").fluentPut("options", options)));
        JSONObject edited = call(get("/exam/questions/info/" + radio.getString("id")), "");
        assertEquals(3, edited.getJSONArray("options").size());
        assertEquals("B", edited.getString("rightOption"));

        assertSends("/exam/questions/info/downModel", "model/questionInfo.xlsx");
        // The question template's header ends at row 1, so data goes to row 2. Three option texts
        // become three options; the nulls add none. The answer "c,a" is stored as "A,C", and the
        // type text becomes "2".
        assertOk(upload("/exam/questions/info/importExcel", fill("model/questionInfo.xlsx", 1,
                "1", "岗位0" + sfx, "多选题", "多选" + sfx, "甲", "乙", "丙", null, null, null, "c,a", "解析"), subjectId));
        JSONObject multi = call(get("/exam/questions/info/" + rows("/exam/questions/info/query", "q.question_", "多选" + sfx).getJSONObject(0).getString("id")), "");
        assertEquals("2", multi.getString("type"));
        assertEquals("A,C", multi.getString("rightOption"));
        assertEquals(3, multi.getJSONArray("options").size());

        JSONArray counts = call(get("/exam/questions/info/findBySubjectId/" + subjectId), "").getJSONArray("list");
        // One count entry per question type present, returned in type order: 1, 2, 5.
        assertEquals("1,2,5", counts.stream().map(c -> ((JSONObject) c).getString("type")).reduce((a, b) -> a + "," + b).orElse(""));
        Sheet sheet = export("/exam/questions/info/export", "sub_id_", subjectId);
        // getLastRowNum is zero-based, so 3 means header row 0 plus the subject's three questions.
        assertEquals(3, sheet.getLastRowNum());

        // a subject that still has questions is not deleted
        assertFalse(call(delete("/exam/subject/info/").param("ids", subjectId), "").getBooleanValue("state"));
        // The subject can still be read after the refused delete.
        assertNotNull(call(get("/exam/subject/info/findById/" + subjectId), ""));
        // It also still appears in the page, so it was not soft-deleted either.
        assertEquals(1, rows("/exam/subject/info/findByPage", "s.name_", "题库课目" + sfx).size());
    }
}
