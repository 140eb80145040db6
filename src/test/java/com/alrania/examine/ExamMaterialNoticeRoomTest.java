/*
 * Tests material categories, materials with attachments, access rights, exam rooms, notices and
 * five plain CRUD controllers. `call` sends a request either with only the user header or with a
 * fastjson-serialised body, requires 200 and returns the body decoded as UTF-8. `send` parses that
 * body into a `JSONObject`, and `rows` takes the `rows` array of a paged query. `filter` and `of`
 * build the request bodies. Every name and code carries the instance's `suffix`, so rows left by
 * other tests or runs never match a test's filters.
 */
package com.alrania.examine;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alrania.WebTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Materials, categories, access rights, rooms, notices and their plain CRUD controllers.
 */
class ExamMaterialNoticeRoomTest extends WebTestBase {

    /**
     * JUnit's default lifecycle makes a new instance per test method, so each test gets its own
     * suffix.
     */
    private final String suffix = unique("");

    /**
     * UTF-8 on the request and on decoding the response keeps the Chinese names intact in both
     * directions.
     */
    private String call(MockHttpServletRequestBuilder req, Object body) throws Exception {
        req = body == null ? req.header("X-User-Id", USER_ID) : json(req, JSON.toJSONString(body));
        return mvc.perform(req.characterEncoding("UTF-8")).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    private JSONObject send(MockHttpServletRequestBuilder req, Object body) throws Exception {
        return JSON.parseObject(call(req, body));
    }

    private JSONArray rows(String url, Object filter) throws Exception {
        return send(post(url), filter).getJSONArray("rows");
    }

    /**
     * The value is put as an object, so it may be a string or a number; `op` is `EQUAL` or `LIKE`
     * in these tests.
     */
    private static JSONObject filter(String property, Object value, String op) {
        JSONObject query = new JSONObject();
        query.put("property", property);
        query.put("value", value);
        query.put("operation", op);
        JSONObject filter = new JSONObject();
        filter.put("querys", new JSONArray().fluentAdd(query));
        return filter;
    }

    /**
     * Pairs are read as alternating key and value, for example `of("id", x, "status", "0")` gives
     * `{"id":x,"status":"0"}`. `JSONObject(true)` keeps that insertion order. An odd count fails
     * at `kv[i + 1]` with an index error, and a non-String key fails the cast.
     */
    private static JSONObject of(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    /**
     * Returns the first match or null; callers chain `getString` directly, so a type that was not
     * saved shows up as a `NullPointerException`.
     */
    private JSONObject findType(String name) throws Exception {
        JSONArray list = rows("/exam/materialType/type/query", filter("name", name, "EQUAL"));
        return list.isEmpty() ? null : list.getJSONObject(0);
    }

    @Test
    void categoryTreeComesBackAsATree() throws Exception {
        String root = "分类" + suffix;
        // The create call answers only with `state`, so the new id is found again by name.
        assertTrue(send(post("/exam/materialType/type/"), of("name", root)).getBoolean("state"));
        String rootId = findType(root).getString("id");
        assertTrue(send(post("/exam/materialType/type/"), of("name", "子类" + suffix, "parentId", rootId)).getBoolean("state"));
        // A size of 1 shows the child is nested under its root in `children` and not also listed
        // at the top level.
        JSONArray tree = send(post("/exam/materialType/type/getTree"), of("name", suffix)).getJSONArray("value");
        assertEquals(1, tree.size());
        assertEquals(rootId, tree.getJSONObject(0).getString("id"));
        assertEquals("子类" + suffix, tree.getJSONObject(0).getJSONArray("children").getJSONObject(0).getString("name"));
    }

    @Test
    void materialsKeepTheirAttachmentsAndOneAttachmentCanBeRemoved() throws Exception {
        send(post("/exam/materialType/type/"), of("name", "资料分类" + suffix));
        String typeId = findType("资料分类" + suffix).getString("id");
        // Two materials, each with a PDF and a video attachment, so both the material count and
        // the attachment count can be checked.
        for (int i = 1; i <= 2; i++) {
            JSONObject material = of("typeId", typeId, "name", "资料" + i + suffix, "fileList", new JSONArray()
                    .fluentAdd(of("fileName", "a" + i + ".pdf", "filePath", "material/a" + i + ".pdf", "fileSize", 10))
                    .fluentAdd(of("fileName", "b" + i + ".mp4", "filePath", "material/b" + i + ".mp4", "fileSize", 20)));
            assertTrue(send(post("/exam/materialType/info/"), material).getBoolean("state"));
        }
        JSONArray page = rows("/exam/materialType/info/query", filter("typeId", typeId, "EQUAL"));
        assertEquals(2, page.size());
        // Query rows carry `typeName`, filled from the category.
        assertEquals("资料分类" + suffix, page.getJSONObject(0).getString("typeName"));

        String id = page.getJSONObject(0).getString("id");
        // Reading one material returns its `fileList`, each attachment holding the material's id
        // in `materialId`.
        JSONArray files = send(get("/exam/materialType/info/" + id), null).getJSONArray("fileList");
        assertEquals(2, files.size());
        assertEquals(id, files.getJSONObject(0).getString("materialId"));

        // the path id of this delete is an attachment id
        assertTrue(send(delete("/exam/materialType/info/" + files.getJSONObject(0).getString("id")), null).getBoolean("state"));
        // `viewFile` shows the remaining attachment after one was deleted by its own id.
        assertEquals(1, send(get("/exam/materialType/info/viewFile/" + id), null).getJSONArray("fileList").size());

        // an update adds new attachments next to the kept one
        JSONObject update = of("id", id, "typeId", typeId, "name", "资料改" + suffix, "fileList", new JSONArray()
                .fluentAdd(files.getJSONObject(1)).fluentAdd(of("fileName", "c.doc", "filePath", "material/c.doc")));
        // The update passes back the kept attachment plus `c.doc`, and the material ends with
        // those 2.
        assertTrue(send(put("/exam/materialType/info/"), update).getBoolean("state"));
        assertEquals(2, send(get("/exam/materialType/info/" + id), null).getJSONArray("fileList").size());

        // The bulk delete takes the material id as `ids`; the other material of the type remains.
        assertTrue(send(delete("/exam/materialType/info/").param("ids", id), null).getBoolean("state"));
        assertEquals(1, rows("/exam/materialType/info/query", filter("typeId", typeId, "EQUAL")).size());
    }

    @Test
    void accessRightsAreReplacedOnSave() throws Exception {
        String typeId = "type" + suffix;
        // Rights are saved against the type id in `materialId`, with two access-control entries.
        JSONObject auth = of("materialId", typeId, "accessControlType", "2", "authType", "1,2", "accessControlList", new JSONArray()
                .fluentAdd(of("accessControlId", "org1", "accessControlName", "一营"))
                .fluentAdd(of("accessControlId", "org2", "accessControlName", "二营")));
        assertTrue(send(post("/exam/materialType/auth/saveOrUpdate"), auth).getBoolean("state"));
        JSONObject read = send(get("/exam/materialType/auth/findByTypeId").param("typeId", typeId), null).getJSONObject("value");
        assertEquals("2", read.getString("accessControlType"));
        assertEquals("1,2", read.getString("authType"));
        assertEquals(2, read.getJSONArray("accessControlList").size());

        // A second save with type `"1"` and no list leaves an empty list, so a save replaces the
        // earlier entries rather than merging them.
        send(post("/exam/materialType/auth/saveOrUpdate"), of("materialId", typeId, "accessControlType", "1", "authType", "1"));
        read = send(get("/exam/materialType/auth/findByTypeId").param("typeId", typeId), null).getJSONObject("value");
        assertEquals("1", read.getString("accessControlType"));
        assertTrue(read.getJSONArray("accessControlList").isEmpty());
    }

    @Test
    void roomStatusChangesAndDuplicateCodeOrNameIsRefused() throws Exception {
        JSONObject room = of("code", "R" + suffix, "name", "考场" + suffix, "roomStatus", "0");
        assertTrue(send(post("/exam/room/info/"), room).getBoolean("state"));
        String id = rows("/exam/room/info/query", filter("code", "R" + suffix, "EQUAL")).getJSONObject(0).getString("id");

        // `modifyStatus` changes only `roomStatus` and keeps the name, while an unknown id yields
        // a false `state`.
        assertTrue(send(post("/exam/room/info/modifyStatus"), of("id", id, "roomStatus", "2")).getBoolean("state"));
        JSONObject stored = send(get("/exam/room/info/" + id), null);
        assertEquals("2", stored.getString("roomStatus"));
        assertEquals("考场" + suffix, stored.getString("name"));
        assertFalse(send(post("/exam/room/info/modifyStatus"), of("id", "none" + suffix, "roomStatus", "1")).getBoolean("state"));

        // A duplicate code is refused with `state` false and a `value` map from field to message;
        // the code message contains `不能重复`.
        JSONObject sameCode = send(post("/exam/room/info/"), of("code", "R" + suffix, "name", "另一" + suffix));
        assertFalse(sameCode.getBoolean("state"));
        assertTrue(sameCode.getJSONObject("value").getString("code").contains("不能重复"));
        // A duplicate name alone is also refused, reported under the `name` key.
        JSONObject sameName = send(post("/exam/room/info/"), of("code", "X" + suffix, "name", "考场" + suffix));
        assertTrue(sameName.getJSONObject("value").containsKey("name"));
        // an update of the room itself keeps its own code and name
        assertTrue(send(put("/exam/room/info/"), of("id", id, "code", "R" + suffix, "name", "考场" + suffix, "memo", "m")).getBoolean("state"));
    }

    @Test
    void noticeListPutsPinnedFirstAndLeavesExpiredOut() throws Exception {
        // Stripping nanoseconds gives an ISO string of the form `yyyy-MM-ddTHH:mm:ss`.
        String later = LocalDateTime.now().plusDays(3).withNano(0).toString();
        send(post("/exam/notice/"), of("title", "普通" + suffix, "topStatus", "0", "status", "1", "endTime", later));
        send(post("/exam/notice/"), of("title", "置顶" + suffix, "topStatus", "0", "status", "1", "endTime", later));
        // This notice is pinned from the start, but its end time lies in the past, so the list
        // below must leave it out.
        send(post("/exam/notice/"), of("title", "过期" + suffix, "topStatus", "1", "status", "1",
                "endTime", LocalDateTime.now().minusDays(1).withNano(0).toString()));
        JSONObject byTitle = filter("title", suffix, "LIKE");
        // The second notice is pinned only now and its status set to `"0"`, to show both changes
        // take effect through their own endpoints.
        String pinId = rows("/exam/notice/query", filter("title", "置顶" + suffix, "EQUAL")).getJSONObject(0).getString("id");
        assertTrue(send(post("/exam/notice/modifyTopStatus"), of("id", pinId, "topStatus", "1")).getBoolean("state"));
        assertTrue(send(post("/exam/notice/modifyStatus"), of("id", pinId, "status", "0")).getBoolean("state"));

        // The `LIKE` filter on the suffix leaves 2 notices: the pinned one first although it was
        // created after the plain one, and with status `"0"` still listed. The expired pinned one
        // is gone.
        JSONArray list = rows("/exam/notice/findByPage", byTitle);
        assertEquals(2, list.size());
        assertEquals("置顶" + suffix, list.getJSONObject(0).getString("title"));
        assertEquals("0", list.getJSONObject(0).getString("status"));
        assertEquals("普通" + suffix, list.getJSONObject(1).getString("title"));
    }

    @Test
    void plainCrudControllersStoreAndReadTheirRows() throws Exception {
        // Each case is a base URL, a property that controller stores, and a unique value for it.
        String[][] cases = {
                {"/exam/camera/info/", "name", "摄像头" + suffix},
                {"/examCollectMaterial/v1/", "materialId", "m" + suffix},
                {"/examFile/v1/", "fileName", "f" + suffix},
                {"/examNoticeUser/v1/", "noticeId", "n" + suffix},
                {"/examStudyPlan/v1/", "name", "计划" + suffix},
        };
        for (String[] c : cases) {
            // Each check passes the URL as its message, so a failure names the controller.
            assertTrue(send(post(c[0]), of(c[1], c[2])).getBoolean("state"), c[0]);
            JSONArray found = rows(c[0] + "query", filter(c[1], c[2], "EQUAL"));
            assertEquals(1, found.size(), c[0]);
            String id = found.getJSONObject(0).getString("id");
            assertEquals(c[2], send(get(c[0] + id), null).getString(c[1]), c[0]);
            assertTrue(send(delete(c[0] + id), null).getBoolean("state"), c[0]);
            // After the delete, reading the id again yields a body that parses to null.
            assertNull(JSON.parseObject(call(get(c[0] + id), null)), c[0]);
        }
    }
}
