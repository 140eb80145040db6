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
import com.alrania.data.model.BizTrainingData;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.annotation.TableField;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.springframework.mock.web.MockMultipartFile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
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

    /** 模板 → 填两行 → 导入 → 查询 → 导出并读回 */
    @ParameterizedTest
    @MethodSource("sheets")
    void templateImportQueryExportRoundTrip(String base, Class<?> model) throws Exception {
        String mark = unique("");
        Field key = firstTextColumn(model);
        Workbook template = template(base);
        Sheet sheet = template.getSheetAt(0);
        for (Field f : excelFields(model)) {
            Excel excel = f.getAnnotation(Excel.class);
            assertEquals(excel.name(), text(sheet.getRow(0), excel.column()), base + " template header " + excel.column());
        }
        for (int r = 1; r <= 2; r++) {
            for (Field f : excelFields(model)) {
                put(sheet, r, f.getAnnotation(Excel.class).column(), sample(f, mark + "-" + r));
            }
        }
        assertImport(base, template, true);

        JSONObject page = query(base, columnOf(key), mark);
        assertEquals(2, page.getIntValue("total"));

        Sheet out = export(base, columnOf(key), mark);
        String col = key.getAnnotation(Excel.class).column();
        assertEquals(key.getAnnotation(Excel.class).name(), text(out.getRow(0), col));
        assertTrue(text(out.getRow(1), col).startsWith(mark));
        assertTrue(text(out.getRow(2), col).startsWith(mark));
    }

    /** 明细导入按指标名称找指标；导出带出指标名称并翻译出入库类型 */
    @Test
    void trainingDataImportResolvesIndexAndExportJoinsName() throws Exception {
        String indexName = unique("指标-");
        createJson("/biz/examIndex/data/", Map.of("name", indexName, "number", 100));
        String indexId = query("/biz/examIndex/data/", "name_", indexName).getJSONArray("rows").getJSONObject(0).getString("id");

        Workbook wb = template("/biz/training/data/");
        for (int r = 1; r <= 2; r++) {
            put(wb.getSheetAt(0), r, "A", indexName);
            put(wb.getSheetAt(0), r, "B", new BigDecimal(r * 5));
            put(wb.getSheetAt(0), r, "C", String.valueOf(r));
        }
        assertImport("/biz/training/data/", wb, true);
        assertEquals(2, query("/biz/training/data/", "index_id_", indexId).getIntValue("total"));

        Sheet out = export("/biz/training/data/", "index_id_", indexId);
        assertEquals(indexName, text(out.getRow(1), "A"));
        assertTrue(Stream.of("入库", "出库").anyMatch(text(out.getRow(1), "C")::equals));

        Workbook unknown = template("/biz/training/data/");
        put(unknown.getSheetAt(0), 1, "A", "无此指标-" + indexId);
        put(unknown.getSheetAt(0), 1, "B", BigDecimal.ONE);
        put(unknown.getSheetAt(0), 1, "C", "1");
        assertImport("/biz/training/data/", unknown, false);
    }

    /** 数字列填文字、必填列为空：导入失败且不入库 */
    @Test
    void importRejectsWrongCells() throws Exception {
        String mark = unique("");
        Workbook wb = template("/biz/trainEquipment/data/");
        put(wb.getSheetAt(0), 1, "C", "器材" + mark);
        put(wb.getSheetAt(0), 1, "D", "1");
        put(wb.getSheetAt(0), 1, "F", "很多");
        JSONObject result = assertImport("/biz/trainEquipment/data/", wb, false);
        assertTrue(result.getString("message").contains("F列"), result.getString("message"));
        assertEquals(0, query("/biz/trainEquipment/data/", "name_", "器材" + mark).getIntValue("total"));

        Workbook env = template("/biz/environmentalImpact/data/");
        put(env.getSheetAt(0), 1, "A", "单位" + mark);
        put(env.getSheetAt(0), 2, "B", "测绘" + mark);
        assertImport("/biz/environmentalImpact/data/", env, false);
        assertEquals(0, query("/biz/environmentalImpact/data/", "org_name_", "单位" + mark).getIntValue("total"));
    }

    /** 装备状态按 zbzt 译名，无字典项的代码原样导出；责任人与计量单位各占一列 */
    @Test
    void equipmentBaseExportTranslatesStatus() throws Exception {
        String mark = unique("");
        createJson("/biz/equipmentBase/data/", Map.of("orgId", "o1", "name", mark, "type", "T-" + mark,
                "status", "2", "unit", "U-" + mark, "personLiable", "张三"));
        Sheet out = export("/biz/equipmentBase/data/", "name_", mark);
        assertEquals("T-" + mark, text(out.getRow(1), "A"));
        assertEquals("张三", text(out.getRow(1), "F"));
        assertEquals("U-" + mark, text(out.getRow(1), "H"));
        assertEquals("维修", text(out.getRow(1), "J"));
    }

    /** 器材使用明细：校验、新增、查询、删除 */
    @Test
    void trainEquipmentDetailCrud() throws Exception {
        String base = "/biz/trainEquipment/detail/";
        mvc.perform(json(post(base), "{\"number\":1,\"operateType\":\"1\"}")).andExpect(status().isBadRequest());
        String equipmentId = unique("eq-");
        createJson(base, Map.of("equipmentId", equipmentId, "number", 3, "operateType", "2"));
        JSONArray rows = query(base, "equipment_id_", equipmentId).getJSONArray("rows");
        assertEquals(1, rows.size());
        mvc.perform(delete(base + rows.getJSONObject(0).getString("id")).header("X-User-Id", USER_ID)).andExpect(status().isOk());
        assertEquals(0, query(base, "equipment_id_", equipmentId).getIntValue("total"));
    }

    // ---- helpers ----

    private Workbook template(String base) throws Exception {
        byte[] body = mvc.perform(get(base + "downModel").header("X-User-Id", USER_ID))
                .andExpect(status().isOk()).andExpect(header().string("Content-Disposition", org.hamcrest.Matchers.containsString("attachment")))
                .andReturn().getResponse().getContentAsByteArray();
        return new XSSFWorkbook(new ByteArrayInputStream(body));
    }

    private JSONObject assertImport(String base, Workbook wb, boolean ok) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        wb.write(bytes);
        String body = mvc.perform(multipart(base + "importExcel").file(new MockMultipartFile("file", "t.xlsx", null, bytes.toByteArray()))
                .header("X-User-Id", USER_ID)).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
        JSONObject result = JSON.parseObject(body);
        assertEquals(ok, result.getBooleanValue("state"), body);
        if (!ok) {
            assertTrue(result.getString("message").startsWith("导入失败"), body);
        }
        return result;
    }

    private void createJson(String base, Map<String, Object> body) throws Exception {
        String res = mvc.perform(json(post(base), JSON.toJSONString(body))).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(JSON.parseObject(res).getBooleanValue("state"), res);
    }

    private static String filter(String column, String value) {
        return "{\"pageBean\":{\"page\":1,\"pageSize\":10},\"querys\":[{\"property\":\"" + column
                + "\",\"value\":\"" + value + "\",\"operation\":\"RIGHT_LIKE\"}]}";
    }

    private JSONObject query(String base, String column, String value) throws Exception {
        return JSON.parseObject(mvc.perform(json(post(base + "query"), filter(column, value))).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8));
    }

    private Sheet export(String base, String column, String value) throws Exception {
        byte[] body = mvc.perform(json(post(base + "export"), filter(column, value))).andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        return new XSSFWorkbook(new ByteArrayInputStream(body)).getSheetAt(0);
    }

    private static Stream<Field> excelFieldStream(Class<?> model) {
        return Stream.of(model.getDeclaredFields()).filter(f -> f.isAnnotationPresent(Excel.class));
    }

    private static Iterable<Field> excelFields(Class<?> model) {
        return excelFieldStream(model)::iterator;
    }

    private static Field firstTextColumn(Class<?> model) {
        return excelFieldStream(model).filter(f -> f.getType() == String.class && f.isAnnotationPresent(TableField.class)
                && f.getAnnotation(TableField.class).exist()).findFirst().orElseThrow();
    }

    private static String columnOf(Field f) {
        return f.getAnnotation(TableField.class).value();
    }

    private static Object sample(Field f, String text) {
        if (f.getType() == LocalDate.class) {
            return "2024-05-0" + text.charAt(text.length() - 1);
        }
        return f.getType() == BigDecimal.class ? new BigDecimal(text.length()) : text;
    }

    private static void put(Sheet sheet, int r, String column, Object value) {
        Row row = sheet.getRow(r) == null ? sheet.createRow(r) : sheet.getRow(r);
        int c = CellReference.convertColStringToIndex(column);
        if (value instanceof BigDecimal) {
            row.createCell(c).setCellValue(((BigDecimal) value).doubleValue());
        } else {
            row.createCell(c).setCellValue(value.toString());
        }
    }

    private static String text(Row row, String column) {
        assertFalse(row == null, "missing row");
        org.apache.poi.ss.usermodel.Cell cell = row.getCell(CellReference.convertColStringToIndex(column));
        return cell == null ? "" : new org.apache.poi.ss.usermodel.DataFormatter().formatCellValue(cell);
    }
}
