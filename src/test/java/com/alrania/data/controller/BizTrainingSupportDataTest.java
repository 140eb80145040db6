/*
 * Runs the same import, query and export round trip across twelve data sheets, each given as a
 * base URL and its model class. Each test row is built from the model's @Excel column letters and
 * names, so a new field with @Excel is picked up without changing the test. Template download is
 * compared with the classpath file for each sheet, plus the training-detail sheet. The remaining
 * tests cover single sheets: index lookup by name, rejection of bad cells, a chosen plan id,
 * column placement, dictionary translation on export, and detail create and delete. The private
 * helpers at the end wrap importExcel, query and export, and every list call goes through the same
 * one-condition RIGHT_LIKE filter.
 */
package com.alrania.data.controller;

import com.alrania.WebTestBase;
import com.alrania.base.annotation.Excel;
import com.alrania.data.model.BizAbilityEvaluationData;
import com.alrania.data.model.BizControlData;
import com.alrania.data.model.BizDemandData;
import com.alrania.data.model.BizEnvironmentalImpactData;
import com.alrania.data.model.BizEquipmentBaseData;
import com.alrania.data.model.BizEquipmentOperationData;
import com.alrania.data.model.BizExamIndexData;
import com.alrania.data.model.BizExamSpaceData;
import com.alrania.data.model.BizForceActionData;
import com.alrania.data.model.BizSubjectBaseData;
import com.alrania.data.model.BizTrainEquipmentData;
import com.alrania.data.model.BizTrainQuestionData;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.annotation.TableField;
import org.apache.poi.ss.util.CellReference;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.MethodSource;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 训练活动/保障数据：模板下载、导入、查询、导出、字典翻译与错误路径
 */
class BizTrainingSupportDataTest extends WebTestBase {

    static Stream<Arguments> sheets() {
        return Stream.of(
                Arguments.of("/biz/data/control/", BizControlData.class),
                Arguments.of("/biz/demand/data/", BizDemandData.class),
                Arguments.of("/biz/environmentalImpact/data/", BizEnvironmentalImpactData.class),
                Arguments.of("/biz/equipmentBase/data/", BizEquipmentBaseData.class),
                Arguments.of("/biz/equipmentOperation/data/", BizEquipmentOperationData.class),
                Arguments.of("/biz/forceAction/data/", BizForceActionData.class),
                Arguments.of("/biz/subjectBase/data/", BizSubjectBaseData.class),
                Arguments.of("/biz/trainEquipment/data/", BizTrainEquipmentData.class),
                Arguments.of("/biz/trainQuestion/data/", BizTrainQuestionData.class),
                Arguments.of("/biz/data/abilityEvaluation/", BizAbilityEvaluationData.class),
                Arguments.of("/biz/examIndex/data/", BizExamIndexData.class),
                Arguments.of("/biz/examSpace/data/", BizExamSpaceData.class));
    }

    /** 模板下载即 classpath 上的模板文件 */
    @ParameterizedTest
    @CsvSource({
            "/biz/data/control/, 训练活动数据/指挥控制数据", "/biz/demand/data/, 训练保障数据/后装保障需求数据",
            "/biz/environmentalImpact/data/, 训练活动数据/环境影响数据", "/biz/equipmentBase/data/, 训练保障数据/装备基础资源数据",
            "/biz/equipmentOperation/data/, 训练活动数据/装备运行数据", "/biz/forceAction/data/, 训练活动数据/部队行动数据",
            "/biz/subjectBase/data/, 训练活动数据/课目训练基础数据", "/biz/trainEquipment/data/, 训练保障数据/训练器材数据",
            "/biz/trainQuestion/data/, 训练管理数据/训练问题数据", "/biz/data/abilityEvaluation/, 训练管理数据/能力评估数据",
            "/biz/examIndex/data/, 训练保障数据/训练消耗指标数据", "/biz/examSpace/data/, 训练保障数据/训练场地数据",
            "/biz/training/data/, 训练保障数据/训练消耗指标使用明细数据"})
    void templateDownloadIsTheClasspathFile(String base, String template) throws Exception {
        // The response to downModel must equal model/<template>.xlsx from the classpath.
        assertSends(base + "downModel", "model/" + template + ".xlsx");
    }

    /** 按各列填两行 → 导入 → 查询 → 导出并读回 */
    @ParameterizedTest
    @MethodSource("sheets")
    void importQueryExportRoundTrip(String base, Class<?> model) throws Exception {
        // Every sample text begins with mark, so filtering the key column by mark finds exactly
        // the two rows imported here.
        String mark = unique("");
        // The key column is the first String field that has @Excel and a TableField with exist()
        // true, so its TableField value can be used as a query column.
        Field key = firstTextColumn(model);
        // Row 0 is the header and rows 1 and 2 hold data; 26 cells cover columns A to Z, and any
        // cell no field maps to stays null.
        Object[][] rows = new Object[3][26];
        for (Field f : excelFields(model)) {
            Excel excel = f.getAnnotation(Excel.class);
            // The column letter is turned into an index, for example "C" to 2, and the header cell
            // gets the @Excel name.
            rows[0][col(excel.column())] = excel.name();
            // The two rows differ only in the -1 and -2 tails, which sample also uses to vary
            // dates.
            rows[1][col(excel.column())] = sample(f, mark + "-1");
            rows[2][col(excel.column())] = sample(f, mark + "-2");
        }
        assertImport(base, xlsx(rows), true);

        JSONObject page = query(base, columnOf(key), mark);
        // Both imported rows come back and nothing else matches the mark.
        assertEquals(2, page.getIntValue("total"));

        List<List<String>> out = export(base, columnOf(key), mark);
        // The index of the key column in the exported sheet, where row 0 is the header.
        int c = col(key.getAnnotation(Excel.class).column());
        assertEquals(key.getAnnotation(Excel.class).name(), out.get(0).get(c));
        // The export cells start with mark rather than equal it, so a formatted or longer value
        // still passes.
        assertTrue(out.get(1).get(c).startsWith(mark));
        assertTrue(out.get(2).get(c).startsWith(mark));
    }

    /** 明细新增、修改；缺指标名称被拒，改不存在的记录失败 */
    @Test
    void trainingDataCreateAndUpdate() throws Exception {
        // The unique indexId is also used to filter every query in this test.
        String base = "/biz/training/data/", indexId = unique("idx-");
        send(post(base), Map.of("indexId", indexId, "indexName", "指标", "number", 5, "operateType", "1"));
        JSONObject row = query(base, "index_id_", indexId).getJSONArray("rows").getJSONObject(0);
        assertEquals(5, row.getIntValue("number"));
        // The update must carry the id read back from the query, since the create response is not
        // used.
        send(put(base), Map.of("id", row.getString("id"), "indexId", indexId, "indexName", "指标", "number", 7, "operateType", "2"));
        row = query(base, "index_id_", indexId).getJSONArray("rows").getJSONObject(0);
        assertEquals(7, row.getIntValue("number"));
        assertEquals("2", row.getString("operateType"));

        // indexName is left out, and the create is refused with 400.
        mvc.perform(json(post(base), "{\"indexId\":\"" + indexId + "\",\"number\":1,\"operateType\":\"1\"}"))
                .andExpect(status().isBadRequest());
        // An id that matches nothing returns 更新实体失败 and does not insert a row.
        mvc.perform(json(put(base), JSON.toJSONString(Map.of("id", unique("none"), "indexId", indexId, "indexName", "指标", "number", 1, "operateType", "1"))))
                .andExpect(jsonPath("$.value").value("更新实体失败"));
        // After the two failed calls there is still only the one row created above.
        assertEquals(1, query(base, "index_id_", indexId).getIntValue("total"));
    }

    /** 明细导入按指标名称找指标；导出带出指标名称并翻译出入库类型 */
    @Test
    void trainingDataImportResolvesIndexAndExportJoinsName() throws Exception {
        String indexName = unique("指标-");
        // Creates the index the import will refer to by name.
        send(post("/biz/examIndex/data/"), Map.of("name", indexName, "number", 100));
        String indexId = query("/biz/examIndex/data/", "name_", indexName).getJSONArray("rows").getJSONObject(0).getString("id");

        Object[] head = {"指标名称", "数量", "出入库类型"};
        // The sheet names the index, not its id; both rows must resolve to indexId for the count
        // below to be 2.
        assertImport("/biz/training/data/", xlsx(head, new Object[]{indexName, 5, "1"}, new Object[]{indexName, 10, "2"}), true);
        assertEquals(2, query("/biz/training/data/", "index_id_", indexId).getIntValue("total"));

        List<List<String>> out = export("/biz/training/data/", "index_id_", indexId);
        assertEquals(indexName, out.get(1).get(0));
        // Either name is accepted, because the sheet is not ordered and the rows use codes 1 and
        // 2.
        assertTrue(Stream.of("入库", "出库").anyMatch(out.get(1).get(2)::equals));

        // A name that matches no index makes the whole import fail.
        assertImport("/biz/training/data/", xlsx(head, new Object[]{"无此指标-" + indexId, 1, "1"}), false);
    }

    /** 数字列填文字、必填列为空：导入失败且不入库 */
    @Test
    void importRejectsWrongCells() throws Exception {
        String mark = unique("");
        // Column F (index 5) holds the text 很多 where a number is expected, and the message names
        // that column.
        JSONObject result = assertImport("/biz/trainEquipment/data/",
                xlsx(new Object[]{"表头"}, new Object[]{null, null, "器材" + mark, "1", null, "很多"}), false);
        assertTrue(result.getString("message").contains("F列"), result.getString("message"));
        // The failed import saved nothing under this name.
        assertEquals(0, query("/biz/trainEquipment/data/", "name_", "器材" + mark).getIntValue("total"));

        assertImport("/biz/environmentalImpact/data/",
                xlsx(new Object[]{"表头"}, new Object[]{"单位" + mark}, new Object[]{null, "测绘" + mark}), false);
        assertEquals(0, query("/biz/environmentalImpact/data/", "org_name_", "单位" + mark).getIntValue("total"));
    }

    /** 训练问题导入到所选计划下 */
    @Test
    void trainQuestionImportKeepsTheChosenPlan() throws Exception {
        String plan = unique("plan-");
        // planId is sent as a request parameter beside the file, not as a sheet column.
        mvc.perform(multipart("/biz/trainQuestion/data/importExcel").file(xlsx(new Object[]{"年度", "单位", "训练课目"}, new Object[]{"2024", "一连", plan}))
                .param("planId", plan).header("X-User-Id", USER_ID)).andExpect(jsonPath("$.state").value(true));
        // The stored row carries the planId given with the upload.
        assertEquals(plan, query("/biz/trainQuestion/data/", "subject_name_", plan).getJSONArray("rows").getJSONObject(0).getString("planId"));
    }

    /** 器材导入：维修数、报废数、备注各占一列 */
    @Test
    void trainEquipmentImportKeepsRepairScrapAndMemoApart() throws Exception {
        String mark = unique("器材");
        assertImport("/biz/trainEquipment/data/", xlsx(new Object[]{"表头"}, new Object[]{null, null, mark, "1", "件", 6, 2, 3, 1, "无"}), true);
        JSONObject row = query("/biz/trainEquipment/data/", "name_", mark).getJSONArray("rows").getJSONObject(0);
        // repairNum comes from column H (3) and scrapNum from column I (1).
        assertEquals(3, row.getIntValue("repairNum"));
        assertEquals(1, row.getIntValue("scrapNum"));
        assertEquals("无", row.getString("memo"));
    }

    /** 装备状态按 zbzt 译名，无字典项的代码原样导出；责任人与计量单位各占一列 */
    @Test
    void equipmentBaseExportTranslatesStatus() throws Exception {
        String mark = unique("");
        // Status code "2" is stored as given; the export translates it.
        send(post("/biz/equipmentBase/data/"), Map.of("orgId", "o1", "name", mark, "type", "T-" + mark,
                "status", "2", "unit", "U-" + mark, "personLiable", "张三"));
        // Row 0 is the header, so row 1 is the single matching record.
        List<String> row = export("/biz/equipmentBase/data/", "name_", mark).get(1);
        assertEquals("T-" + mark, row.get(col("A")));
        assertEquals("张三", row.get(col("F")));
        assertEquals("U-" + mark, row.get(col("H")));
        // Column J shows the zbzt name 维修 for code "2", not the code itself.
        assertEquals("维修", row.get(col("J")));
    }

    /** 器材使用明细：校验、新增、查询、删除 */
    @Test
    void trainEquipmentDetailCrud() throws Exception {
        String base = "/biz/trainEquipment/detail/";
        // A detail without equipmentId is refused with 400.
        mvc.perform(json(post(base), "{\"number\":1,\"operateType\":\"1\"}")).andExpect(status().isBadRequest());
        String equipmentId = unique("eq-");
        send(post(base), Map.of("equipmentId", equipmentId, "number", 3, "operateType", "2"));
        JSONArray rows = query(base, "equipment_id_", equipmentId).getJSONArray("rows");
        assertEquals(1, rows.size());
        // Deletion is by the id read from the query; afterwards the same filter finds nothing.
        mvc.perform(delete(base + rows.getJSONObject(0).getString("id")).header("X-User-Id", USER_ID)).andExpect(status().isOk());
        assertEquals(0, query(base, "equipment_id_", equipmentId).getIntValue("total"));
    }

    // ---- helpers ----

    private JSONObject assertImport(String base, MockMultipartFile file, boolean ok) throws Exception {
        // Posts the file to importExcel and checks state against ok; a failed import must also
        // have a message starting with 导入失败. The parsed result is returned so callers can check
        // the message further.
        String body = mvc.perform(multipart(base + "importExcel").file(file).header("X-User-Id", USER_ID))
                .andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
        JSONObject result = JSON.parseObject(body);
        assertEquals(ok, result.getBooleanValue("state"), body);
        if (!ok) {
            assertTrue(result.getString("message").startsWith("导入失败"), body);
        }
        return result;
    }

    private void send(MockHttpServletRequestBuilder request, Map<String, Object> body) throws Exception {
        // Serializes the map with fastjson and requires both HTTP 200 and state true, with the
        // body shown on failure.
        String res = mvc.perform(json(request, JSON.toJSONString(body))).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(JSON.parseObject(res).getBooleanValue("state"), res);
    }

    private static String filter(String column, String value) {
        // Always asks for page 1 of size 10 with one RIGHT_LIKE condition, which is enough since
        // each test matches at most two rows.
        return "{\"pageBean\":{\"page\":1,\"pageSize\":10},\"querys\":[{\"property\":\"" + column
                + "\",\"value\":\"" + value + "\",\"operation\":\"RIGHT_LIKE\"}]}";
    }

    private JSONObject query(String base, String column, String value) throws Exception {
        // Returns the parsed page, whose total and rows fields the tests read.
        return JSON.parseObject(mvc.perform(json(post(base + "query"), filter(column, value))).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8));
    }

    private List<List<String>> export(String base, String column, String value) throws Exception {
        // Returns the exported sheet as rows of cell strings, with the header as row 0.
        return cells(mvc.perform(json(post(base + "export"), filter(column, value))).andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray());
    }

    private static Stream<Field> excelFieldStream(Class<?> model) {
        // Only fields declared on the model itself are scanned, in the order getDeclaredFields
        // returns them.
        return Stream.of(model.getDeclaredFields()).filter(f -> f.isAnnotationPresent(Excel.class));
    }

    private static Iterable<Field> excelFields(Class<?> model) {
        // The method reference gives a fresh stream on each iteration, so the for-each loop in the
        // round trip can use it.
        return excelFieldStream(model)::iterator;
    }

    private static Field firstTextColumn(Class<?> model) {
        // If no field qualifies, orElseThrow fails the test for that sheet.
        return excelFieldStream(model).filter(f -> f.getType() == String.class && f.isAnnotationPresent(TableField.class)
                && f.getAnnotation(TableField.class).exist()).findFirst().orElseThrow();
    }

    private static String columnOf(Field f) {
        // The TableField value is the table column name that query and export filter on.
        return f.getAnnotation(TableField.class).value();
    }

    private static Object sample(Field f, String text) {
        if (f.getType() == LocalDate.class) {
            // The last character of text picks the day, for example "x-1" gives "2024-05-01" and
            // "x-2" gives "2024-05-02".
            return "2024-05-0" + text.charAt(text.length() - 1);
        }
        // A BigDecimal gets the text length, so both rows get the same number (for "abc-1", 5);
        // every other type gets the text itself.
        return f.getType() == BigDecimal.class ? new BigDecimal(text.length()) : text;
    }

    private static int col(String letter) {
        // For example "A" gives 0, "F" gives 5 and "J" gives 9.
        return CellReference.convertColStringToIndex(letter);
    }
}
