package com.alrania.data.controller;

import com.alrania.WebTestBase;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.mock.web.MockMultipartFile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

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

    /** An .xlsx upload whose rows are given cell by cell, the first row being the header. */
    static MockMultipartFile sheet(String[]... rows) throws Exception {
        try (Workbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet();
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            workbook.write(out);
            return new MockMultipartFile("file", "data.xlsx", null, out.toByteArray());
        }
    }

    /** The first sheet of a downloaded workbook. */
    static Sheet read(byte[] xlsx) throws Exception {
        return WorkbookFactory.create(new ByteArrayInputStream(xlsx)).getSheetAt(0);
    }

    @ParameterizedTest
    @CsvSource({"/biz/equipmentKnowledge/data/", "/biz/regulatory/file/", "/biz/teachingResource/data/"})
    void importIntoCategoryThenExport(String url) throws Exception {
        String category = unique("cat");
        String name = unique("知识");
        MockMultipartFile file = sheet(new String[]{"名称"}, new String[]{name});

        mvc.perform(multipart(url + "importExcel").file(file).header("X-User-Id", USER_ID))
                .andExpect(jsonPath("$.state").value(false))
                .andExpect(jsonPath("$.message").value("导入失败,请选择分类"));
        mvc.perform(multipart(url + "importExcel").file(file).param("knowledgeTypeId", category).header("X-User-Id", USER_ID))
                .andExpect(jsonPath("$.state").value(true));

        String filter = "{\"querys\":[{\"property\":\"knowledgeTypeId\",\"value\":\"" + category + "\",\"operation\":\"EQUAL\"}]}";
        mvc.perform(json(post(url + "query"), filter))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].name").value(name));
        byte[] export = mvc.perform(json(post(url + "export"), filter)).andReturn().getResponse().getContentAsByteArray();
        assertEquals(name, read(export).getRow(1).getCell(0).getStringCellValue());
    }

    @ParameterizedTest
    @CsvSource({
            "/biz/equipmentKnowledge/data/, 装备名称, 装备性能",
            "/biz/regulatory/file/, 名称, 备注",
            "/biz/teachingResource/data/, 资源名称, 审核意见",
            "/biz/teachingResources/type/, 分类名称, 分类类型",
            "/biz/teach/data/, 任教课目, 备注"})
    void templateHeadersMatchTheImportColumns(String url, String first, String last) throws Exception {
        Row header = read(mvc.perform(get(url + "downModel")).andReturn().getResponse().getContentAsByteArray()).getRow(0);
        assertEquals(first, header.getCell(0).getStringCellValue());
        assertEquals(last, header.getCell(header.getLastCellNum() - 1).getStringCellValue());
    }
}
