/*
 * Runs the same import, query and export round trip against three knowledge-data controllers that
 * share one URL layout. Each case first imports a one-column workbook without a category, which is
 * refused with a message. It then imports it again under a fresh category id, and checks that
 * query and export return exactly that one row. The second test maps each of five controller base
 * URLs to the template path its `downModel` must serve.
 */
package com.alrania.data.controller;

import com.alrania.WebTestBase;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The three knowledge data controllers that file their rows under a training knowledge category,
 * and the import templates of this part.
 */
class KnowledgeDataControllerTest extends WebTestBase {

    @ParameterizedTest
    @CsvSource({"/biz/equipmentKnowledge/data/", "/biz/regulatory/file/", "/biz/teachingResource/data/"})
    void importIntoCategoryThenExport(String url) throws Exception {
        // A fresh category and name per case make `total` 1 count only this run's row.
        String category = unique("cat");
        String name = unique("知识");
        MockMultipartFile file = xlsx(new Object[]{"名称"}, new Object[]{name});

        // Without `knowledgeTypeId` the import reports a false `state` and a message instead of an
        // HTTP error. The same file part is reused for the real import.
        mvc.perform(multipart(url + "importExcel").file(file).header("X-User-Id", USER_ID))
                .andExpect(jsonPath("$.state").value(false))
                .andExpect(jsonPath("$.message").value("导入失败,请选择分类"));
        mvc.perform(multipart(url + "importExcel").file(file).param("knowledgeTypeId", category).header("X-User-Id", USER_ID))
                .andExpect(jsonPath("$.state").value(true));

        // The filter uses the camel-case property `knowledgeTypeId`, not a column name.
        String filter = "{\"querys\":[{\"property\":\"knowledgeTypeId\",\"value\":\"" + category + "\",\"operation\":\"EQUAL\"}]}";
        mvc.perform(json(post(url + "query"), filter))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].name").value(name));
        byte[] export = mvc.perform(json(post(url + "export"), filter)).andReturn().getResponse().getContentAsByteArray();
        // Row 0 of the export is the header, so row 1, cell 0 holds the imported name.
        assertEquals(name, cells(export).get(1).get(0));
    }

    @ParameterizedTest
    @CsvSource({
            "/biz/equipmentKnowledge/data/, 训练知识数据/装备知识数据", "/biz/regulatory/file/, 训练知识数据/法规文件",
            "/biz/teachingResource/data/, 训练知识数据/教学资源数据", "/biz/teachingResources/type/, 训练知识数据/训练知识分类",
            "/biz/teach/data/, 训练对象数据/任教课目准备数据"})
    void templateDownloadIsTheClasspathFile(String url, String template) throws Exception {
        // `@CsvSource` trims the space after each comma, so the path becomes, for example,
        // `model/训练知识数据/法规文件.xlsx`.
        assertSends(url + "downModel", "model/" + template + ".xlsx");
    }
}
