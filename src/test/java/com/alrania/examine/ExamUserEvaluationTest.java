/*
 * Covers the annual-evaluation flow end to end: yearly subjects bound to a post, examinee
 * evaluations and their details, final scores from exam records, offline Excel import, the
 * examinee's own view, analyses, archives and the unit evaluation. setUp inserts a parent unit, a
 * child unit with one post, an admin on the parent with no post, two examinees on the post, and
 * two subjects through the DAO. Most tests start with createAssessment, which binds both subjects
 * to the post for the current year and so gives each examinee an evaluation. Papers and marked
 * records are inserted straight into the tables by paper and record. Requests go out through call
 * with an X-User-Id header, and results are checked mostly by SQL through jdbc.
 */
package com.alrania.examine;

import com.alrania.WebTestBase;
import com.alrania.examine.dao.ExamSubjectInfoDao;
import com.alrania.examine.job.AsyncOrgJob;
import com.alrania.examine.manager.ExamUserEvaluationManager;
import com.alrania.examine.model.ExamSubjectInfo;
import com.alrania.examine.model.ExamUserRecord;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.quartz.Job;
import org.quartz.JobDetail;
import org.quartz.Trigger;
import org.quartz.impl.JobExecutionContextImpl;
import org.quartz.spi.OperableTrigger;
import org.quartz.spi.TriggerFiredBundle;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.http.MediaType;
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

    /**
     * Jackson mapper used only by body to parse replies.
     */
    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Evaluations and assessments are keyed by this year string, so all inserted data belongs to
     * the year the test runs.
     */
    private static final String YEAR = String.valueOf(LocalDate.now().getYear());
    /**
     * Header row handed to xlsx for import files; the data rows come from row(..).
     */
    private static final Object[] HEADER = {"姓名"};

    @Autowired
    private ExamSubjectInfoDao subjectInfoDao;
    @Autowired
    private ExamUserEvaluationManager evaluationManager;
    /**
     * Lets the scheduled job be built with its dependencies injected, as the scheduler would.
     */
    @Autowired
    private AutowireCapableBeanFactory beans;
    /**
     * Configured job detail and trigger, placed into the hand-made execution context.
     */
    @Autowired
    private JobDetail asyncOrgJobDetail;
    @Autowired
    private Trigger asyncOrgJobTrigger;

    /**
     * Eight characters of a random UUID, added to every id and name this test inserts.
     */
    private String s;
    private String org;
    private String pos;
    private String admin;
    private String u1;
    private String u2;
    /**
     * Subjects inserted through the DAO; their getId values are read after insertion and used in
     * requests and SQL.
     */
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
        // Parent unit with no parent and path "po<s>."; the child's path extends it with its own
        // id and a dot.
        jdbc.update("INSERT INTO uc_org (id_, name_, parent_id_, path_) VALUES (?, ?, NULL, ?)", parent, "支队" + s, parent + ".");
        jdbc.update("INSERT INTO uc_org (id_, name_, parent_id_, path_) VALUES (?, ?, ?, ?)", org, "分队" + s, parent, parent + "." + org + ".");
        jdbc.update("INSERT INTO uc_org_post (id_, org_id_, name_) VALUES (?, ?, ?)", pos, org, "驾驶员" + s);
        // The admin sits on the parent unit with no post, so the post's assessment gives
        // evaluations only to u1 and u2.
        user(admin, parent, null);
        user(u1, org, pos);
        user(u2, org, pos);
        // Train types "4" and "2". The offline import test expects the detail's type_ "2" for
        // sub2.
        sub1 = subject("射击" + s, "4");
        sub2 = subject("体能" + s, "2");
    }

    @Test
    void assessmentSubjectsCreateAndRemoveEvaluations() throws Exception {
        String subId = createAssessment();
        // Two subjects bound to the post give each of the two examinees an evaluation with
        // should_count_ 2.
        assertEquals(2, count("SELECT COUNT(*) FROM exam_user_evaluation WHERE position_id_ = ? AND should_count_ = 2", pos));
        assertEquals(2, body(call(get("/exam/year/assessmentSub/findByPositionId/" + pos), admin)).size());

        // the same position and year a second time is refused
        JsonNode again = send("/exam/year/assessmentSub/", assessmentJson(null, sub1.getId()));
        assertFalse(again.get("state").asBoolean());

        // dropping a subject removes it from both examinees
        call(put("/exam/year/assessmentSub/").contentType(MediaType.APPLICATION_JSON).content(assessmentJson(subId, sub1.getId())), admin);
        // After the update lists only sub1, both examinees keep one subject, and subject_ids_
        // equals sub1's id alone.
        assertEquals(2, count("SELECT COUNT(*) FROM exam_user_evaluation WHERE position_id_ = ? AND should_count_ = 1 AND subject_ids_ = ?", pos, sub1.getId()));

        call(delete("/exam/year/assessmentSub/").param("ids", subId), admin);
        // Deleting the assessment removes both its row and every evaluation detail of the post.
        assertEquals(0, count("SELECT COUNT(*) FROM exam_year_assessment_sub WHERE id_ = ?", subId));
        assertEquals(0, count("SELECT COUNT(*) FROM exam_user_evaluation_detail WHERE position_id_ = ?", pos));
    }

    @Test
    void annualSubjectPageAndRemovalOfOneSubject() throws Exception {
        createAssessment();
        // LIKE on the suffix matches both subject names, so the page has one row per bound
        // subject.
        String byName = "{\"querys\":[{\"property\":\"s.name_\",\"value\":\"" + s + "\",\"operation\":\"LIKE\"}]}";
        assertEquals(2, send("/exam/year/assessmentSub/findByPage", byName).get("total").asInt());

        // the other subject stays with the position and its examinees
        assertTrue(send("/exam/year/assessmentSub/deleteSub", "{\"subjectIds\":\"" + sub2.getId() + "\",\"positionId\":\"" + pos
                + "\",\"year\":\"" + YEAR + "\"}").get("state").asBoolean());
        // Only sub1's row remains for the post, so queryForObject finds exactly one.
        assertEquals(sub1.getName(), jdbc.queryForObject("SELECT subject_name_ FROM exam_year_assessment_sub WHERE position_id_ = ?", String.class, pos));
        assertEquals(2, count("SELECT COUNT(*) FROM exam_user_evaluation WHERE position_id_ = ? AND should_count_ = 1 AND subject_ids_ = ?", pos, sub1.getId()));
        assertEquals(1, send("/exam/year/assessmentSub/findByPage", byName).get("total").asInt());
    }

    @Test
    void subjectsAddedToAndRemovedFromAnExaminee() throws Exception {
        // an examinee without an evaluation of the year gets one
        assertTrue(send("/exam/user/evaluation/addSubject", "{\"userId\":\"" + admin + "\",\"year\":\"" + YEAR + "\",\"orgId\":\"" + org
                + "\",\"subjectId\":\"" + sub1.getId() + "," + sub2.getId() + "\"}").get("state").asBoolean());
        // count here returns the single should_count_ value, not a row count: 2 for the two
        // subject ids just added.
        assertEquals(2, count("SELECT should_count_ FROM exam_user_evaluation WHERE user_id_ = ? AND year_ = ?", admin, YEAR));

        // Removing sub1 leaves subject_ids_ equal to sub2's id and one detail row.
        send("/exam/user/evaluation/delSubject", "{\"id\":\"" + evaluationId(admin) + "\",\"subjectId\":\"" + sub1.getId() + "\"}");
        assertEquals(sub2.getId(), jdbc.queryForObject("SELECT subject_ids_ FROM exam_user_evaluation WHERE user_id_ = ?", String.class, admin));
        assertEquals(1, count("SELECT COUNT(*) FROM exam_user_evaluation_detail WHERE user_id_ = ?", admin));
    }

    @Test
    void evaluationListAndWorkEvaluation() throws Exception {
        createAssessment();
        assertTrue(send("/exam/user/evaluation/setUserWorkEvaluation", "{\"id\":\"" + evaluationId(u1)
                + "\",\"workScore\":88,\"evaluation\":\"表现好\"}").get("state").asBoolean());
        JsonNode page = send("/exam/user/evaluation/query", "{\"querys\":[{\"property\":\"e.user_id_\",\"value\":\"" + u1 + "\",\"operation\":\"EQUAL\"}]}");
        assertEquals(1, page.get("total").asInt());
        JsonNode row = page.get("rows").get(0);
        assertEquals("驾驶员" + s, row.get("posName").asText());
        assertEquals(88, row.get("workScore").asInt());
        assertEquals("表现好", row.get("evaluation").asText());
        // An evaluation id that does not exist is refused.
        assertFalse(send("/exam/user/evaluation/setUserWorkEvaluation", "{\"id\":\"none" + s + "\",\"workScore\":1}").get("state").asBoolean());
    }

    @Test
    void annualPapersOfASubjectAndTheRecordsOfAnEvaluation() throws Exception {
        createAssessment();
        String paper = paper("0");
        String r1 = record(paper, u1, "95");
        record(paper, u2, "70");
        // a record still being answered is left out
        jdbc.update("UPDATE exam_user_record SET status_ = '2' WHERE id_ = ?", record(paper("0"), u1, "60"));
        JsonNode page = send("/exam/user/evaluation/detailPage", "{\"querys\":[{\"property\":\"e.id_\",\"value\":\"" + evaluationId(u1)
                + "\",\"operation\":\"EQUAL\"}]}");
        // Filtering by u1's evaluation finds only r1; u2's record belongs to another evaluation.
        assertEquals(1, page.get("total").asInt());
        assertEquals(r1, page.get("rows").get(0).get("id").asText());

        // Both papers made by paper() belong to sub1. With no subjectId the reply carries the
        // "select a subject first" message instead.
        assertEquals(2, send("/exam/user/evaluation/getPositionPaper", "{\"subjectId\":\"" + sub1.getId() + "\"}").get("value").size());
        assertEquals("请先选择课目", send("/exam/user/evaluation/getPositionPaper", "{}").get("message").asText());
    }

    @Test
    void finalScoresFromExamRecords() throws Exception {
        createAssessment();
        String paper = paper("0");
        String r1 = record(paper, u1, "95");
        record(paper, u2, "70");
        String e1 = evaluationId(u1);

        // settingYear copies the u1 record of the paper into sub1's detail: score 95 and
        // record_id_ r1. It sets the paper's end_status_ to "1", and the evaluation gets
        // actual_count_ 1 and level_ 1.
        JsonNode single = send("/exam/user/evaluation/settingYear", "{\"id\":\"" + e1 + "\",\"paperId\":\"" + paper + "\"}");
        assertTrue(single.get("state").asBoolean(), single.toString());
        Map<String, Object> detail = jdbc.queryForMap("SELECT * FROM exam_user_evaluation_detail WHERE evaluation_id_ = ? AND subject_id_ = ?", e1, sub1.getId());
        assertEquals(0, new BigDecimal("95").compareTo((BigDecimal) detail.get("score_")));
        assertEquals(r1, detail.get("record_id_"));
        assertEquals("1", jdbc.queryForObject("SELECT end_status_ FROM exam_paper_base WHERE id_ = ?", String.class, paper));
        Map<String, Object> e = jdbc.queryForMap("SELECT * FROM exam_user_evaluation WHERE id_ = ?", e1);
        assertEquals(1, e.get("actual_count_"));
        assertEquals(1, e.get("level_"));

        send("/exam/user/evaluation/batchSettingYear", "{\"paperId\":\"" + paper + "\",\"positionId\":\"" + pos + "\"}");
        // count returns u2's level_ value: score 70 gives level 3 under record's rule.
        assertEquals(3, count("SELECT level_ FROM exam_user_evaluation WHERE user_id_ = ? AND year_ = ?", u2, YEAR));

        // a later non-final paper does not replace the final score
        String other = paper("0");
        // Builds the record object that the exam flow would pass to the manager, calls it
        // directly, and checks that r1 still holds the detail.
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
        // With u1's records of the paper deleted, settingYear has no record to copy and reports
        // failure.
        JsonNode missing = send("/exam/user/evaluation/settingYear", "{\"id\":\"" + e1 + "\",\"paperId\":\"" + paper + "\"}");
        assertFalse(missing.get("state").asBoolean());
    }

    @Test
    void offlineImportTemplateAndAllOrNothingImport() throws Exception {
        assertSends("/exam/user/evaluation/downModel", "model/userEvaluationDetail.xlsx");
        createAssessment();
        // The second row names a subject that does not exist, so the whole file fails. The valid
        // first row stores no score either, as the next count checks.
        JsonNode bad = body(call(multipart("/exam/user/evaluation/importExcel").file(xlsx(HEADER, row(sub2.getName()), row("没有的课目"))), admin));
        assertFalse(bad.get("state").asBoolean());
        assertTrue(bad.get("message").asText().startsWith("导入失败"));
        assertEquals(0, count("SELECT COUNT(*) FROM exam_user_evaluation_detail WHERE user_id_ = ? AND score_ IS NOT NULL", u2));

        // Same valid row alone with orgId given. Score 85 gives detail level_ 2, the row's text
        // lands in record_, and the evaluation score becomes 85.
        JsonNode ok = body(call(multipart("/exam/user/evaluation/importExcel").file(xlsx(HEADER, row(sub2.getName()))).param("orgId", org), admin));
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
        // As u1, the own-year page holds just u1's evaluation.
        JsonNode page = body(call(post("/exam/user/evaluation/myYearPage").contentType(MediaType.APPLICATION_JSON).content("{}"), u1));
        assertEquals(1, page.get("rows").size());
        assertEquals(u1, page.get("rows").get(0).get("userId").asText());
        JsonNode detail = body(call(get("/exam/user/evaluation/evaluationDetail/" + evaluationId(u1)), u1)).get("value");
        // Two details, one per bound subject, with sub1 listed first.
        assertEquals(2, detail.get("list").size());
        assertEquals(sub1.getName(), detail.get("list").get(0).get("subjectName").asText());

        JsonNode noPosition = send("/exam/user/evaluation/getSubjectInfo", "{}");
        // Without a position the subject info reply carries the "select a post first" message.
        assertEquals("请先选择岗位", noPosition.get("message").asText());
    }

    @Test
    void exportAnalysesAndArchives() throws Exception {
        createAssessment();
        // Gives u2 an offline score for sub2 only, so u2 has one of two subjects scored.
        call(multipart("/exam/user/evaluation/importExcel").file(xlsx(HEADER, row(sub2.getName()))), admin);

        // Row 0 is the header, whose column 5 reads "专业共同训练"; row 1 column 5 holds sub2's name;
        // the sheet has 4 rows in all.
        List<List<String>> export = cells(call(get("/exam/user/evaluation/export").param("orgId", org), admin).getResponse().getContentAsByteArray());
        assertEquals("专业共同训练", export.get(0).get(5));
        assertEquals(sub2.getName(), export.get(1).get(5));
        assertEquals(4, export.size());

        // Filters on the evaluation alias e; byDetail below filters the same column on the detail
        // alias d.
        String filter = "{\"querys\":[{\"property\":\"e.position_id_\",\"value\":\"" + pos + "\",\"operation\":\"EQUAL\"}]}";
        JsonNode quality = rowOf(send("/exam/user/evaluation/userQualityAnalyse", filter), u2);
        // The 85 import counts as one good result, and sub2 is that examinee's first listed
        // subject.
        assertEquals(1, quality.get("goodCount").asInt());
        assertEquals(sub2.getName(), quality.get("subjectName1").asText());
        String byDetail = filter.replace("e.position_id_", "d.position_id_");
        JsonNode study = rowOf(send("/biz/archives/userStudyAnalyse", byDetail), u2);
        assertEquals(2, study.get("shouldCount").asInt());
        assertEquals(1, study.get("actualCount").asInt());
        assertEquals(1, study.get("goodCount").asInt());
        assertEquals(sub2.getName(), study.get("subjectName1").asText());
        JsonNode person = send("/biz/archives/personArchives", byDetail);
        assertEquals(4, person.get("total").asInt());
        assertEquals("驾驶员" + s, person.get("rows").get(0).get("positionName").asText());
        assertEquals("分队" + s, person.get("rows").get(0).get("orgName").asText());

        JsonNode position = send("/biz/archives/positionArchives", filter).get("rows").get(0);
        assertEquals(2, position.get("shouldCount").asInt());
        assertEquals(1, position.get("actualCount").asInt());
        // With shouldCount 2 and actualCount 1, referRate is the 50.00% string.
        assertEquals("50.00%", position.get("referRate").asText());
        assertEquals(2, send("/biz/archives/subjectArchives", filter).get("rows").size());
        JsonNode unit = send("/biz/archives/orgArchives", filter).get("rows").get(0);
        assertEquals("100.00%", unit.get("passRate").asText());

        // Each archive's Word export is checked for the WordprocessingML root tag and this test's
        // suffix. The person archive needs the d-alias filter, the others the e-alias one.
        for (String archive : new String[]{"position", "org", "subject", "person"}) {
            String f = "person".equals(archive) ? byDetail : filter;
            String word = call(post("/biz/archives/" + archive + "Archives/exportWord").contentType(MediaType.APPLICATION_JSON).content(f), admin)
                    .getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(word.contains("<w:wordDocument") && word.contains(s), archive);
        }
    }

    @Test
    void unitEvaluationByEndpointAndJob() throws Exception {
        createAssessment();
        call(multipart("/exam/user/evaluation/importExcel").file(xlsx(HEADER, row(sub2.getName()))), admin);
        // Builds unit evaluations for the year, read below for the child unit and its parent.
        call(get("/exam/org/evaluation/createOrgEvaluation"), admin);
        Map<String, Object> unit = jdbc.queryForMap("SELECT * FROM exam_org_evaluation WHERE org_id_ = ? AND year_ = ?", org, YEAR);
        assertEquals(2, unit.get("should_count_"));
        assertEquals(1, unit.get("actual_count_"));
        assertEquals("50.00%", unit.get("pass_rate_"));
        // The parent unit gets its own row with excellent_rate_ "0%".
        assertEquals("0%", jdbc.queryForObject("SELECT excellent_rate_ FROM exam_org_evaluation WHERE org_id_ = ? AND year_ = ?", String.class, "po" + s, YEAR));
        assertEquals(4, unit.get("level_"));

        // the scheduled job, made and called as the scheduler does it, evaluates the unit again
        jdbc.update("DELETE FROM exam_org_evaluation WHERE org_id_ = ?", org);
        // createBean creates the job and injects its dependencies.
        Job job = beans.createBean(AsyncOrgJob.class);
        // The context has no scheduler and no calendar or fire times, only the configured detail
        // and trigger plus the job instance. The test row deleted above must come back with the
        // same pass rate.
        job.execute(new JobExecutionContextImpl(null, new TriggerFiredBundle(asyncOrgJobDetail, (OperableTrigger) asyncOrgJobTrigger,
                null, false, null, null, null, null), job));
        assertEquals("50.00%", jdbc.queryForObject("SELECT pass_rate_ FROM exam_org_evaluation WHERE org_id_ = ? AND year_ = ?", String.class, org, YEAR));
    }

    /**
     * Fails the test with the reply when creation is refused. Exactly one assessment row exists
     * per post, so queryForObject finds its id.
     */
    private String createAssessment() throws Exception {
        JsonNode result = send("/exam/year/assessmentSub/", assessmentJson(null, sub1.getId(), sub2.getId()));
        assertTrue(result.get("state").asBoolean(), result.toString());
        return jdbc.queryForObject("SELECT id_ FROM exam_year_assessment_sub WHERE position_id_ = ?", String.class, pos);
    }

    /**
     * With id null the body creates; with an id it updates. For example, (null, "x", "y") gives
     * {"year":YEAR,"positionId":pos,"subjectInfoList":[{"id":"x"},{"id":"y"}]}.
     */
    private String assessmentJson(String id, String... subjectIds) {
        StringBuilder list = new StringBuilder();
        for (String subjectId : subjectIds) {
            list.append(list.length() == 0 ? "" : ",").append("{\"id\":\"").append(subjectId).append("\"}");
        }
        return "{" + (id == null ? "" : "\"id\":\"" + id + "\",") + "\"year\":\"" + YEAR + "\",\"positionId\":\"" + pos
                + "\",\"subjectInfoList\":[" + list + "]}";
    }

    /**
     * Account "acc" + id and full name "考生" + id are what record and row reuse. posId is null for
     * the admin.
     */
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
        // Paper type '1', paper_type_ '2', total 100 and the given end status, always for sub1.
        // Its setting runs from now for one hour.
        String id = "pb" + UUID.randomUUID().toString().substring(0, 8);
        jdbc.update("INSERT INTO exam_paper_base (id_, type_, paper_type_, subject_id_, subject_name_, name_, total_score_, end_status_, is_dele_)"
                + " VALUES (?, '1', '2', ?, ?, ?, 100, ?, '0')", id, sub1.getId(), sub1.getName(), "年度考核" + id, endStatus);
        jdbc.update("INSERT INTO exam_paper_setting (id_, paper_id_, plan_start_time_, plan_end_time_, time_length_, status_) VALUES (?, ?, ?, ?, 60, '1')",
                "ps" + id, id, LocalDateTime.now(), LocalDateTime.now().plusHours(1));
        return id;
    }

    private String record(String paperId, String userId, String score) {
        String id = "r" + UUID.randomUUID().toString().substring(0, 8);
        // Status '5' with mark time now. The level comes from the score: 90 or more gives 1, 60 to
        // 89 gives 3, below 60 gives 4; so 95 → 1, 70 → 3, 50 → 4.
        jdbc.update("INSERT INTO exam_user_record (id_, paper_id_, user_id_, account_, position_id_, user_name_, sys_score_, level_, status_, mark_time_)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, '5', ?)", id, paperId, userId, "acc" + userId, pos, "考生" + userId,
                new BigDecimal(score), Integer.parseInt(score) >= 90 ? 1 : Integer.parseInt(score) >= 60 ? 3 : 4, LocalDateTime.now());
        return id;
    }

    /** An offline score row of examinee 2 in the import template's columns. */
    private Object[] row(String subject) {
        // Columns: full name, account, one blank column, subject name, score 85, record text; the
        // same values are checked after import.
        return new Object[]{"考生" + u2, "acc" + u2, null, subject, 85, "5公里 20分"};
    }

    /**
     * Finds the row of one user in a page; the error shows the whole page when the user is absent.
     */
    private static JsonNode rowOf(JsonNode page, String userId) {
        for (JsonNode row : page.get("rows")) {
            if (userId.equals(row.get("userId").asText())) {
                return row;
            }
        }
        throw new AssertionError(userId + " not in " + page);
    }

    private String evaluationId(String userId) {
        // Expects one evaluation per user and year; queryForObject throws on none or several.
        return jdbc.queryForObject("SELECT id_ FROM exam_user_evaluation WHERE user_id_ = ? AND year_ = ?", String.class, userId, YEAR);
    }

    private int count(String sql, Object... args) {
        // A null result reads as 0. Some callers select a single value such as should_count_ or
        // level_ rather than a COUNT.
        Integer n = jdbc.queryForObject(sql, Integer.class, args);
        return null == n ? 0 : n;
    }

    private MvcResult call(MockHttpServletRequestBuilder request, String userId) throws Exception {
        // The status is not checked, so refused requests still return their body.
        return mvc.perform(request.header("X-User-Id", userId)).andReturn();
    }

    private JsonNode send(String url, String json) throws Exception {
        // Every JSON post through send goes out as the admin.
        return body(call(post(url).contentType(MediaType.APPLICATION_JSON).content(json), admin));
    }

    private static JsonNode body(MvcResult result) throws Exception {
        return JSON.readTree(result.getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8));
    }
}
