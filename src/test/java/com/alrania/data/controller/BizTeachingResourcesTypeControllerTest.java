/*
 * Tests the category tree endpoints: sibling name rules, renaming, deleting, import and export.
 * Categories are posted with type "2" and an optional parentId, and their ids are read back by
 * name with JDBC. getTree filtered by a shared suffix returns only the nodes one test made, and
 * pathName lets the tests check that a rename reaches the descendants. Deleting is refused while a
 * child category or a linked regulatory file still exists, so the delete test removes things in a
 * fixed order. Import turns a type label into its code, and export writes the name and type
 * columns.
 */
package com.alrania.data.controller;

import com.alrania.WebTestBase;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The training knowledge category tree.
 */
class BizTeachingResourcesTypeControllerTest extends WebTestBase {

    private static final String URL = "/biz/teachingResources/type/";

    /**
     * Posts a type-2 category and returns its id by name; the lookup needs a single row with that
     * name, so each name passed here must be unique at the time of the call.
     */
    private String add(String name, String parentId) throws Exception {
        mvc.perform(json(post(URL), "{\"name\":\"" + name + "\",\"type\":\"2\",\"parentId\":\"" + parentId + "\"}"))
                .andExpect(jsonPath("$.state").value(true));
        return jdbc.queryForObject("SELECT id_ FROM biz_teaching_resources_type WHERE name_ = ?", String.class, name);
    }

    @Test
    void renameCarriesDownAndSiblingsKeepDistinctNames() throws Exception {
        // unique("") is used as a bare suffix shared by every name in this test, so a getTree
        // filter on t matches only these nodes.
        String t = unique("");
        // An empty parentId makes this category a root.
        String parent = add("课件" + t, "");
        String child = add("射击" + t, parent);
        // the same name is allowed under another parent, not twice under one
        mvc.perform(json(post(URL), "{\"name\":\"课件" + t + "\",\"type\":\"2\",\"parentId\":\"" + child + "\"}"))
                .andExpect(jsonPath("$.state").value(true));
        // The same name as an existing child of parent is refused with state false.
        mvc.perform(json(post(URL), "{\"name\":\"射击" + t + "\",\"type\":\"2\",\"parentId\":\"" + parent + "\"}"))
                .andExpect(jsonPath("$.state").value(false));
        // An empty name fails validation with 400.
        mvc.perform(json(post(URL), "{\"name\":\"\",\"type\":\"2\"}")).andExpect(status().isBadRequest());

        // Only the root is renamed, from 课件+t to 教案+t.
        mvc.perform(json(put(URL), "{\"id\":\"" + parent + "\",\"name\":\"教案" + t + "\",\"type\":\"2\"}"))
                .andExpect(jsonPath("$.state").value(true));
        // The tree is 教案t → 射击t → 课件t; the grandchild's pathName shows the new root name, so the
        // rename carries down.
        mvc.perform(json(post(URL + "getTree"), "{\"type\":\"2\",\"name\":\"" + t + "\"}"))
                .andExpect(jsonPath("$.value.length()").value(1))
                .andExpect(jsonPath("$.value[0].name").value("教案" + t))
                .andExpect(jsonPath("$.value[0].children[0].children[0].pathName").value("教案" + t + "/射击" + t + "/课件" + t));
    }

    @Test
    void deleteWaitsForChildrenAndData() throws Exception {
        // The parent gets one child, and the child gets a regulatory file linked through
        // knowledgeTypeId.
        String parent = add(unique("父"), "");
        String child = add(unique("子"), parent);
        mvc.perform(json(post("/biz/regulatory/file/"), "{\"name\":\"条例\",\"knowledgeTypeId\":\"" + child + "\"}"));
        String file = jdbc.queryForObject("SELECT id_ FROM biz_regulatory_file WHERE knowledge_type_id_ = ?", String.class, child);

        // Deleting the parent alone is refused while the child exists.
        mvc.perform(delete(URL).param("ids", parent))
                .andExpect(jsonPath("$.message").value("该分类下还有子分类，请先删除子分类"));
        // Naming both ids passes the child check but is still refused, because the file references
        // the child.
        mvc.perform(delete(URL).param("ids", parent, child))
                .andExpect(jsonPath("$.message").value("该分类下还有数据，请先删除数据"));
        // Once the file is gone, the same two-id delete succeeds.
        mvc.perform(delete("/biz/regulatory/file/" + file));
        mvc.perform(delete(URL).param("ids", parent, child)).andExpect(jsonPath("$.state").value(true));
    }

    @Test
    void importTurnsTypeLabelIntoCodeAndNameIntoPinyinCode() throws Exception {
        String suffix = unique("");
        // The 分类类型 cell carries the label 法规文件, not a code.
        mvc.perform(multipart(URL + "importExcel").file(xlsx(
                        new Object[]{"分类名称", "分类类型"}, new Object[]{"法规文件" + suffix, "法规文件"}))
                        .header("X-User-Id", USER_ID))
                .andExpect(jsonPath("$.state").value(true));
        // The label becomes type code "3", and the code is fgwj followed by the suffix unchanged.
        mvc.perform(json(post(URL + "getTree"), "{\"name\":\"" + suffix + "\"}"))
                .andExpect(jsonPath("$.value[0].type").value("3"))
                .andExpect(jsonPath("$.value[0].code").value("fgwj" + suffix));
    }

    @Test
    void exportHoldsTheStoredCategory() throws Exception {
        String name = unique("分类");
        add(name, "");
        // An EQUAL filter on the unique name limits the export to this one category.
        List<List<String>> rows = cells(mvc.perform(json(post(URL + "export"),
                "{\"querys\":[{\"property\":\"name\",\"value\":\"" + name + "\",\"operation\":\"EQUAL\"}]}")).andReturn().getResponse().getContentAsByteArray());
        assertEquals(2, rows.size());
        // An export row is the name followed by the type code, for example "2".
        assertEquals(List.of(name, "2"), rows.get(1));
    }
}
