package com.alrania.examine;

import com.alrania.WebTestBase;
import com.alrania.examine.dao.ExamSubjectInfoDao;
import com.alrania.examine.manager.ExamUserEvaluationManager;
import com.alrania.examine.model.ExamSubjectInfo;
import com.alrania.examine.model.ExamUserRecord;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Map;
import java.util.UUID;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

/**
 * Annual evaluations: a position's annual subjects, final scores from exam records, offline
 * import, my evaluation, export, analyses, archives and the unit evaluation.
 */
class ExamUserEvaluationTest extends WebTestBase {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String YEAR = String.valueOf(LocalDate.now().getYear());

    @Autowired
    private ExamSubjectInfoDao subjectInfoDao;
    @Autowired
    private ExamUserEvaluationManager evaluationManager;
    @Autowired
    private Scheduler scheduler;

    private String s;
    private String org;
    private String pos;
    private String admin;
    private String u1;
    private String u2;
    private ExamSubjectInfo sub1;
    private ExamSubjectInfo sub2;

    @BeforeEach
    void setUp() {
        s = UUID.randomUUID().toString().substring(0, 8);
        String parent = "po" + s;
        org = "o" + s;
        pos = "p" + s;
        admin = "a" + s;
        u1 = "u1" + s;
        u2 = "u2" + s;
        jdbc.update("INSERT INTO uc_org (id_, name_, parent_id_, path_) VALUES (?, ?, NULL, ?)", parent, "支队" + s, parent + ".");
        jdbc.update("INSERT INTO uc_org (id_, name_, parent_id_, path_) VALUES (?, ?, ?, ?)", org, "分队" + s, parent, parent + "." + org + ".");
        jdbc.update("INSERT INTO uc_org_post (id_, org_id_, name_) VALUES (?, ?, ?)", pos, org, "驾驶员" + s);
        user(admin, parent, null);
        user(u1, org, pos);
        user(u2, org, pos);
        sub1 = subject("射击" + s, "4");
        sub2 = subject("体能" + s, "2");
    }

    @Test
    void assessmentSubjectsCreateAndRemoveEvaluations() throws Exception {
        String subId = createAssessment();
        assertEquals(2, count("SELECT COUNT(*) FROM exam_user_evaluation WHERE position_id_ = ? AND should_count_ = 2", pos));
        assertEquals(2, body(call(get("/exam/year/assessmentSub/findByPositionId/" + pos), admin)).size());

        // the same position and year a second time is refused
        JsonNode again = body(call(post("/exam/year/assessmentSub/").contentType(MediaType.APPLICATION_JSON)
                .content(assessmentJson(null, sub1.getId())), admin));
        assertFalse(again.get("state").asBoolean());

        // dropping a subject removes it from both examinees
        call(put("/exam/year/assessmentSub/").contentType(MediaType.APPLICATION_JSON).content(assessmentJson(subId, sub1.getId())), admin);
        assertEquals(2, count("SELECT COUNT(*) FROM exam_user_evaluation WHERE position_id_ = ? AND should_count_ = 1 AND subject_ids_ = ?", pos, sub1.getId()));

        call(delete("/exam/year/assessmentSub/").param("ids", subId), admin);
        assertEquals(0, count("SELECT COUNT(*) FROM exam_year_assessment_sub WHERE id_ = ?", subId));
        assertEquals(0, count("SELECT COUNT(*) FROM exam_user_evaluation_detail WHERE position_id_ = ?", pos));
    }

    @Test
    void finalScoresFromExamRecords() throws Exception {
        createAssessment();
        String paper = paper("0");
        String r1 = record(paper, u1, "95");
        record(paper, u2, "70");
        String e1 = evaluationId(u1);

        JsonNode single = body(call(post("/exam/user/evaluation/settingYear").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":\"" + e1 + "\",\"paperId\":\"" + paper + "\"}"), admin));
        assertTrue(single.get("state").asBoolean(), single.toString());
        Map<String, Object> detail = jdbc.queryForMap("SELECT * FROM exam_user_evaluation_detail WHERE evaluation_id_ = ? AND subject_id_ = ?", e1, sub1.getId());
        assertEquals(0, new BigDecimal("95").compareTo((BigDecimal) detail.get("score_")));
        assertEquals(r1, detail.get("record_id_"));
        assertEquals("1", jdbc.queryForObject("SELECT end_status_ FROM exam_paper_base WHERE id_ = ?", String.class, paper));
        Map<String, Object> e = jdbc.queryForMap("SELECT * FROM exam_user_evaluation WHERE id_ = ?", e1);
        assertEquals(1, e.get("actual_count_"));
        assertEquals(1, e.get("level_"));

        call(post("/exam/user/evaluation/batchSettingYear").contentType(MediaType.APPLICATION_JSON)
                .content("{\"paperId\":\"" + paper + "\",\"positionId\":\"" + pos + "\"}"), admin);
        assertEquals(3, count("SELECT level_ FROM exam_user_evaluation WHERE user_id_ = ? AND year_ = ?", u2, YEAR));

        // a later non-final paper does not replace the final score
        String other = paper("0");
        ExamUserRecord later = new ExamUserRecord();
        later.setId(record(other, u1, "50"));
        later.setPaperId(other);
        later.setUserId(u1);
        later.setSysScore(new BigDecimal("50"));
        later.setLevel(4);
        evaluationManager.userEvaluation(later);
        assertEquals(r1, jdbc.queryForObject("SELECT record_id_ FROM exam_user_evaluation_detail WHERE evaluation_id_ = ? AND subject_id_ = ?",
                String.class, e1, sub1.getId()));

        // an examinee without a marked record of the paper
        jdbc.update("DELETE FROM exam_user_record WHERE paper_id_ = ? AND user_id_ = ?", paper, u1);
        JsonNode missing = body(call(post("/exam/user/evaluation/settingYear").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":\"" + e1 + "\",\"paperId\":\"" + paper + "\"}"), admin));
        assertFalse(missing.get("state").asBoolean());
    }

    @Test
    void offlineImportIsAllOrNothing() throws Exception {
        createAssessment();
        JsonNode bad = body(call(multipart("/exam/user/evaluation/importExcel")
                .file(new MockMultipartFile("file", "s.xlsx", null, sheet(sub2.getName(), "没有的课目"))), admin));
        assertFalse(bad.get("state").asBoolean());
        assertTrue(bad.get("message").asText().startsWith("导入失败"));
        assertEquals(0, count("SELECT COUNT(*) FROM exam_user_evaluation_detail WHERE user_id_ = ? AND score_ IS NOT NULL", u2));

        JsonNode ok = body(call(multipart("/exam/user/evaluation/importExcel")
                .file(new MockMultipartFile("file", "s.xlsx", null, sheet(sub2.getName()))).param("orgId", org), admin));
        assertTrue(ok.get("state").asBoolean(), ok.toString());
        Map<String, Object> detail = jdbc.queryForMap("SELECT * FROM exam_user_evaluation_detail WHERE user_id_ = ? AND subject_id_ = ?", u2, sub2.getId());
        assertEquals("2", detail.get("type_"));
        assertEquals(2, detail.get("level_"));
        assertEquals("5公里 20分", detail.get("record_"));
        assertEquals(0, new BigDecimal("85").compareTo(jdbc.queryForObject(
                "SELECT score_ FROM exam_user_evaluation WHERE user_id_ = ? AND year_ = ?", BigDecimal.class, u2, YEAR)));
    }

    @Test
    void myEvaluationAndDetail() throws Exception {
        createAssessment();
        JsonNode page = body(call(post("/exam/user/evaluation/myYearPage").contentType(MediaType.APPLICATION_JSON).content("{}"), u1));
        assertEquals(1, page.get("rows").size());
        assertEquals(u1, page.get("rows").get(0).get("userId").asText());
        JsonNode detail = body(call(get("/exam/user/evaluation/evaluationDetail/" + evaluationId(u1)), u1)).get("value");
        assertEquals(2, detail.get("list").size());
        assertEquals(sub1.getName(), detail.get("list").get(0).get("subjectName").asText());

        JsonNode noPosition = body(call(post("/exam/user/evaluation/getSubjectInfo").contentType(MediaType.APPLICATION_JSON).content("{}"), admin));
        assertEquals("请先选择岗位", noPosition.get("message").asText());
    }

    @Test
    void exportAnalysesAndArchives() throws Exception {
        createAssessment();
        call(multipart("/exam/user/evaluation/importExcel").file(new MockMultipartFile("file", "s.xlsx", null, sheet(sub2.getName()))), admin);

        MvcResult export = call(get("/exam/user/evaluation/export").param("orgId", org), admin);
        try (Workbook workbook = new XSSFWorkbook(new ByteArrayInputStream(export.getResponse().getContentAsByteArray()))) {
            Sheet sheet = workbook.getSheetAt(0);
            assertEquals("专业共同训练", sheet.getRow(0).getCell(5).getStringCellValue());
            assertEquals(sub2.getName(), sheet.getRow(1).getCell(5).getStringCellValue());
            assertEquals(3, sheet.getLastRowNum());
        }

        String filter = "{\"querys\":[{\"property\":\"e.position_id_\",\"value\":\"" + pos + "\",\"operation\":\"EQUAL\"}]}";
        JsonNode quality = body(call(post("/exam/user/evaluation/userQualityAnalyse").contentType(MediaType.APPLICATION_JSON).content(filter), admin));
        JsonNode row2 = quality.get("rows").get(0).get("userId").asText().equals(u2) ? quality.get("rows").get(0) : quality.get("rows").get(1);
        assertEquals(1, row2.get("goodCount").asInt());
        assertEquals(sub2.getName(), row2.get("subjectName1").asText());

        JsonNode position = body(call(post("/biz/archives/positionArchives").contentType(MediaType.APPLICATION_JSON).content(filter), admin)).get("rows").get(0);
        assertEquals(2, position.get("shouldCount").asInt());
        assertEquals(1, position.get("actualCount").asInt());
        assertEquals("50.00%", position.get("referRate").asText());
        JsonNode subject = body(call(post("/biz/archives/subjectArchives").contentType(MediaType.APPLICATION_JSON).content(filter), admin)).get("rows");
        assertEquals(2, subject.size());
        JsonNode unit = body(call(post("/biz/archives/orgArchives").contentType(MediaType.APPLICATION_JSON).content(filter), admin)).get("rows").get(0);
        assertEquals("100.00%", unit.get("passRate").asText());

        for (String archive : new String[]{"position", "org", "subject", "person"}) {
            String f = "person".equals(archive) ? filter.replace("e.position_id_", "d.position_id_") : filter;
            String word = call(post("/biz/archives/" + archive + "Archives/exportWord").contentType(MediaType.APPLICATION_JSON).content(f), admin)
                    .getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(word.contains("<w:wordDocument") && word.contains(s), archive);
        }
    }

    @Test
    void unitEvaluationByEndpointAndJob() throws Exception {
        createAssessment();
        call(multipart("/exam/user/evaluation/importExcel").file(new MockMultipartFile("file", "s.xlsx", null, sheet(sub2.getName()))), admin);
        call(get("/exam/org/evaluation/createOrgEvaluation"), admin);
        Map<String, Object> unit = jdbc.queryForMap("SELECT * FROM exam_org_evaluation WHERE org_id_ = ? AND year_ = ?", org, YEAR);
        assertEquals(2, unit.get("should_count_"));
        assertEquals(1, unit.get("actual_count_"));
        assertEquals("50.00%", unit.get("pass_rate_"));
        assertEquals("0%", jdbc.queryForObject("SELECT excellent_rate_ FROM exam_org_evaluation WHERE org_id_ = ? AND year_ = ?", String.class, "po" + s, YEAR));
        assertEquals(4, unit.get("level_"));

        jdbc.update("DELETE FROM exam_org_evaluation WHERE org_id_ = ?", org);
        scheduler.triggerJob(JobKey.jobKey("asyncOrgJob"));
        for (int i = 0; i < 50 && count("SELECT COUNT(*) FROM exam_org_evaluation WHERE org_id_ = ?", org) == 0; i++) {
            Thread.sleep(200);
        }
        assertEquals(1, count("SELECT COUNT(*) FROM exam_org_evaluation WHERE org_id_ = ?", org));
    }

    private String createAssessment() throws Exception {
        JsonNode result = body(call(post("/exam/year/assessmentSub/").contentType(MediaType.APPLICATION_JSON)
                .content(assessmentJson(null, sub1.getId(), sub2.getId())), admin));
        assertTrue(result.get("state").asBoolean(), result.toString());
        return jdbc.queryForObject("SELECT id_ FROM exam_year_assessment_sub WHERE position_id_ = ?", String.class, pos);
    }

    private String assessmentJson(String id, String... subjectIds) {
        StringBuilder list = new StringBuilder();
        for (String subjectId : subjectIds) {
            list.append(list.length() == 0 ? "" : ",").append("{\"id\":\"").append(subjectId).append("\"}");
        }
        return "{" + (id == null ? "" : "\"id\":\"" + id + "\",") + "\"year\":\"" + YEAR + "\",\"positionId\":\"" + pos
                + "\",\"subjectInfoList\":[" + list + "]}";
    }

    private void user(String id, String orgId, String posId) {
        jdbc.update("INSERT INTO uc_user (id_, account_, fullname_) VALUES (?, ?, ?)", id, "acc" + id, "考生" + id);
        jdbc.update("INSERT INTO uc_org_user (id_, org_id_, user_id_, pos_id_) VALUES (?, ?, ?, ?)", "ou" + id, orgId, id, posId);
    }

    private ExamSubjectInfo subject(String name, String trainType) {
        ExamSubjectInfo subject = new ExamSubjectInfo();
        subject.setName(name);
        subject.setTrainType(trainType);
        subject.setIsDele("0");
        subjectInfoDao.insert(subject);
        return subject;
    }

    /** An annual formal paper of subject 1 that started today. */
    private String paper(String endStatus) {
        String id = "pb" + UUID.randomUUID().toString().substring(0, 8);
        jdbc.update("INSERT INTO exam_paper_base (id_, type_, paper_type_, subject_id_, subject_name_, name_, total_score_, end_status_, is_dele_)"
                + " VALUES (?, '1', '2', ?, ?, ?, 100, ?, '0')", id, sub1.getId(), sub1.getName(), "年度考核" + id, endStatus);
        jdbc.update("INSERT INTO exam_paper_setting (id_, paper_id_, plan_start_time_, plan_end_time_, time_length_, status_) VALUES (?, ?, ?, ?, 60, '1')",
                "ps" + id, id, LocalDateTime.now(), LocalDateTime.now().plusHours(1));
        return id;
    }

    private String record(String paperId, String userId, String score) {
        String id = "r" + UUID.randomUUID().toString().substring(0, 8);
        jdbc.update("INSERT INTO exam_user_record (id_, paper_id_, user_id_, account_, position_id_, user_name_, sys_score_, level_, status_, mark_time_)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, '5', ?)", id, paperId, userId, "acc" + userId, pos, "考生" + userId,
                new BigDecimal(score), Integer.parseInt(score) >= 90 ? 1 : Integer.parseInt(score) >= 60 ? 3 : 4, LocalDateTime.now());
        return id;
    }

    private byte[] sheet(String... subjects) throws Exception {
        try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("姓名");
            for (int i = 0; i < subjects.length; i++) {
                Row row = sheet.createRow(i + 1);
                row.createCell(0).setCellValue("考生" + u2);
                row.createCell(1).setCellValue("acc" + u2);
                row.createCell(3).setCellValue(subjects[i]);
                row.createCell(4).setCellValue(85);
                row.createCell(5).setCellValue("5公里 20分");
            }
            workbook.write(out);
            return out.toByteArray();
        }
    }

    private String evaluationId(String userId) {
        return jdbc.queryForObject("SELECT id_ FROM exam_user_evaluation WHERE user_id_ = ? AND year_ = ?", String.class, userId, YEAR);
    }

    private int count(String sql, Object... args) {
        Integer n = jdbc.queryForObject(sql, Integer.class, args);
        return null == n ? 0 : n;
    }

    private MvcResult call(MockHttpServletRequestBuilder request, String userId) throws Exception {
        return mvc.perform(request.header("X-User-Id", userId)).andReturn();
    }

    private static JsonNode body(MvcResult result) throws Exception {
        return JSON.readTree(result.getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8));
    }
}
