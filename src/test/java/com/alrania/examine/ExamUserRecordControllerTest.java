/*
 * Integration tests for the exam-record and paper endpoints, driven through MockMvc against the
 * database and Redis that the base class wires up. Before each test a formal paper with two
 * examinees is saved and published. Because record rows appear a little after a save or publish,
 * the setup polls the table before going on. Each test then drives a flow over HTTP: taking the
 * exam, page switches, marking, export and import, make-up exams, statistics and paper edits. It
 * checks the JSON replies or reads rows back with jdbc, and it relies on the per-test ids held in
 * the fields.
 */
package com.alrania.examine;

import com.alrania.base.constants.CodePrefix;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Formal exams: my papers, taking an exam, page switches, marking by hand, make-up exams, score
 * queries and export, a user's annual subject scores and the year report.
 */
class ExamUserRecordControllerTest extends ExamTestBase {

    /**
     * Prefix of the exam-record endpoints; every path is appended straight after the trailing
     * slash.
     */
    private static final String URL = "/exam/user/record/";
    /**
     * Id of the second examinee, written into uc_user by the setup so the paper can be assigned to
     * it and requests can be made as it.
     */
    private static final String OTHER = "test-user-2";

    private static final String PAPER = "/exam/paper/base/";

    /**
     * Used only to delete the exam task key of a record, so the test can reach the path where the
     * exam time has run out.
     */
    @Autowired
    private StringRedisTemplate redis;

    /**
     * These fields are set afresh by the setup before every test, so a test may change its own
     * paper or record without affecting the others.
     */
    private String subjectId;
    private String radio;
    private String essay;
    private String paperName;
    private String paperId;
    private String recordId;

    /**
     * An annual formal paper of one single-choice question and one short-answer question (5
     * each), with at most 3 page switches, saved and published by the signed-in user for two
     * examinees.
     */
    @BeforeEach
    void publishPaper() throws Exception {
        // REPLACE INTO lets the setup run before every test without failing on the row it inserted
        // last time.
        jdbc.update("REPLACE INTO uc_user(id_, account_, fullname_) VALUES (?, 'tester2', '测试员二')", OTHER);
        subjectId = subject("课目丙");
        // Type "1" is the single-choice question and type "5" the short-answer one, matching the
        // two questionSetting types in paperJson.
        radio = question(subjectId, "1", "A", "A,B");
        essay = question(subjectId, "5", null, null);
        paperName = unique("正式卷");
        // Paper type "2" is sent here; the formal-paper test shows that leaving the type out is
        // refused.
        call(post(PAPER + "save"), paperJson(paperName, "2", user(USER_ID, "测试员", "tester"), user(OTHER, "测试员二", "tester2")))
                .andExpect(jsonPath("$.state").value(true));
        // The id is looked up by the unique name because the save reply is not read for it.
        paperId = jdbc.queryForObject("SELECT id_ FROM exam_paper_base WHERE name_ = ?", String.class, paperName);
        // One record per examinee is expected, so this waits for 2 rows before publishing.
        waitFor(() -> records("") == 2);
        // Publishing moves both records to status '1', which the next line polls for before the
        // record id is read.
        call(get(PAPER + "startPaper/" + paperId), "").andExpect(jsonPath("$.state").value(true));
        waitFor(() -> records(" AND status_ = '1'") == 2);
        recordId = jdbc.queryForObject("SELECT id_ FROM exam_user_record WHERE paper_id_ = ? AND user_id_ = ?", String.class, paperId, USER_ID);
    }

    /**
     * Counts the records of the current paper. The condition is raw SQL appended to the query, so
     * it must be empty or start with " AND".
     */
    private int records(String condition) {
        return records(paperId, condition);
    }

    private int records(String paper, String condition) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM exam_user_record WHERE paper_id_ = ?" + condition, Integer.class, paper);
    }

    /** The user's records, of any paper not deleted, in the given statuses. */
    private int userRecords(String user, String statuses) {
        // The statuses go into the IN list as raw SQL, for example "'2', '3'". The join drops
        // records whose paper is deleted, so the counts match what the statistics endpoints
        // report.
        return jdbc.queryForObject("SELECT COUNT(*) FROM exam_user_record s JOIN exam_paper_base b ON b.id_ = s.paper_id_"
                + " WHERE s.user_id_ = ? AND b.is_dele_ = '0' AND s.status_ IN (" + statuses + ")", Integer.class, user);
    }

    /**
     * Filter on the paper alias b, used by the paper query and statistics endpoints.
     */
    private String paperFilter() {
        return "{\"querys\":[{\"property\":\"b.id_\",\"value\":\"" + paperId + "\"}]}";
    }

    /**
     * A null paperType leaves the key out entirely, which the formal-paper test uses to reach the
     * missing-type error. Two question settings of 5 points each give the total score of 10 that
     * the tests assert.
     */
    private String paperJson(String name, String paperType, String... users) {
        DateTimeFormatter format = DateTimeFormatter.ISO_LOCAL_DATE_TIME;
        // The plan window runs from an hour ago to an hour ahead, so the exam is open when a test
        // runs. withNano(0) keeps fractional seconds out of the ISO timestamps.
        return "{\"name\":\"" + name + "\",\"wayType\":\"1\",\"subjectId\":\"" + subjectId + "\","
                + (paperType == null ? "" : "\"paperType\":\"" + paperType + "\",")
                + "\"paperSetting\":{\"timeLength\":10,\"passScore\":6,\"switchCount\":3,\"testUserType\":\"2\","
                + "\"planStartTime\":\"" + LocalDateTime.now().minusHours(1).withNano(0).format(format) + "\","
                + "\"planEndTime\":\"" + LocalDateTime.now().plusHours(1).withNano(0).format(format) + "\"},"
                + "\"paperQuestionSettings\":[" + questionSetting("1") + "," + questionSetting("5") + "],"
                + "\"userInfoVos\":[" + String.join(",", users) + "]}";
    }

    private String questionSetting(String type) {
        // Each setting asks for one question of the given type worth 5 points.
        return "{\"subjectId\":\"" + subjectId + "\",\"questionType\":\"" + type + "\",\"numuber\":1,\"score\":5}";
    }

    private static String user(String id, String name, String account) {
        return "{\"userId\":\"" + id + "\",\"userName\":\"" + name + "\",\"account\":\"" + account + "\"}";
    }

    /**
     * Polls up to 100 times at 100 ms, about ten seconds in all. The final assert makes a timeout
     * fail the test instead of letting it go on silently.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertThat(done.getAsBoolean()).isTrue();
    }

    /**
     * Filter on the record alias s, so the list endpoints return only the signed-in user's record
     * on this paper.
     */
    private String mine() {
        return "{\"querys\":[{\"property\":\"s.id_\",\"value\":\"" + recordId + "\"}]}";
    }

    @Test
    void myPaperCoverStartAutosaveAndHandIn() throws Exception {
        // Before the exam starts, the record is in status "1" and its paper totals 10 points.
        call(post(URL + "myPaper"), mine())
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].status").value("1"))
                .andExpect(jsonPath("$.rows[0].paperStatus").value("1"))
                .andExpect(jsonPath("$.rows[0].totalScore").value(10));
        // getTaskInfo reports the configured length of 10 minutes, whereas a resumed startExam
        // reports milliseconds left.
        call(get(URL + "getTaskInfo/" + recordId), "").andExpect(jsonPath("$.timeLength").value(10));
        call(post(URL + "startExam"), "{\"recordId\":\"" + recordId + "\"}")
                .andExpect(jsonPath("$.questionsInfoVos.length()").value(2))
                .andExpect(jsonPath("$.switchCount").value(3));

        // Submitted with 0, the single choice is scored at once (5 points) and the record moves to
        // status "2", which the next two calls check.
        call(post(URL + "submitAnswer"), submit(recordId, 0, answer(radio, "A"))).andExpect(jsonPath("$.state").value(true));
        call(get(URL + "myPaperInfo/" + recordId), "").andExpect(jsonPath("$.userScore").value(5));
        call(post(URL + "myPaper"), mine()).andExpect(jsonPath("$.rows[0].status").value("2"));

        // resumed while in the exam: the remaining time is less than the ten minutes
        Number left = read(call(post(URL + "startExam"), "{\"recordId\":\"" + recordId + "\"}"), "$.timeLength");
        // 600,000 ms is the full ten minutes. The lower bound of 500,000 ms (8 min 20 s) leaves
        // room for a slow run.
        assertThat(left.longValue()).isBetween(500_000L, 600_000L);

        // Submitted with 1 and an unmarked short answer, the record waits in status "3". The
        // answer time is under ten minutes, so it reads "00:0…".
        call(post(URL + "submitAnswer"), submit(recordId, 1, answer(radio, "A"), answer(essay, "答案")));
        // a short-answer question waits for marking by hand
        call(post(URL + "myPaper"), mine())
                .andExpect(jsonPath("$.rows[0].status").value("3"))
                .andExpect(jsonPath("$.rows[0].answerTime").value(org.hamcrest.Matchers.startsWith("00:0")));
    }

    @Test
    void pageSwitchesForceHandInAndTimeRunsOut() throws Exception {
        call(post(URL + "startExam"), "{\"recordId\":\"" + recordId + "\"}");
        call(get(URL + "switchCount/" + recordId), "").andExpect(jsonPath("$.state").value(true));
        call(get(URL + "switchCount/" + recordId), "").andExpect(jsonPath("$.state").value(true));
        // The limit is 3, so the first two switches are accepted and the third is refused with
        // error code 601.
        call(get(URL + "switchCount/" + recordId), "")
                .andExpect(jsonPath("$.state").value(false))
                .andExpect(jsonPath("$.errorCode").value("601"));

        // With the record's task key gone from Redis, startExam treats the time as run out and
        // answers that the exam has ended.
        redis.delete(CodePrefix.PAPER_TASK_KEY.getKey() + ":" + recordId);
        call(post(URL + "startExam"), "{\"recordId\":\"" + recordId + "\"}")
                .andExpect(jsonPath("$.state").value(false))
                .andExpect(jsonPath("$.message").value("考试已结束"));
    }

    @Test
    void markByHandQueryAndExportScores() throws Exception {
        call(post(URL + "startExam"), "{\"recordId\":\"" + recordId + "\"}");
        // the single choice left unanswered
        call(post(URL + "submitAnswer"), submit(recordId, 1, answer(essay, "答案")));
        call(post(URL + "paperEvaluationQuery"), mine()).andExpect(jsonPath("$.total").value(1));

        // Both questions get 0 here, which sets the short answer's isRight to "0", moves the
        // record to status "5" and names the marker as the signed-in user's full name.
        call(post(URL + "saveScore"), "{\"recordId\":\"" + recordId + "\",\"questionOptionList\":["
                + "{\"questionId\":\"" + radio + "\",\"actualScore\":0},{\"questionId\":\"" + essay + "\",\"actualScore\":0}]}")
                .andExpect(jsonPath("$.state").value(true));
        call(get(URL + "getUserRecord/" + recordId), "")
                .andExpect(jsonPath("$.questionsInfoVos[?(@.questionId=='" + essay + "')].isRight").value("0"));
        call(post(URL + "myResultsQuery"), mine())
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].status").value("5"))
                .andExpect(jsonPath("$.rows[0].sysScore").value(0))
                .andExpect(jsonPath("$.rows[0].markUser").value("测试员"));
        call(post(URL + "resultsQuery"), mine()).andExpect(jsonPath("$.total").value(1));
        // The export is read back as cells: one header row and one row for this record, with the
        // score 0.
        byte[] xlsx = call(post(URL + "export"), mine())
                .andExpect(content().contentTypeCompatibleWith("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"))
                .andReturn().getResponse().getContentAsByteArray();
        assertThat(cells(xlsx)).containsExactly(List.of("姓名", "账号", "试卷名称", "成绩"), List.of("测试员", "tester", paperName, "0"));
        // a paper of another unit is not exported
        jdbc.update("UPDATE exam_paper_base SET create_org_id_ = 'other-org' WHERE id_ = ?", paperId);
        xlsx = call(post(URL + "export"), mine()).andReturn().getResponse().getContentAsByteArray();
        assertThat(cells(xlsx)).containsExactly(List.of("姓名", "账号", "试卷名称", "成绩"));
        assertSends(URL + "downModel", "model/导入模板.xlsx");
    }

    @Test
    void makeUpExamApplicationAndApproval() throws Exception {
        // The application shows up in applyPaperRecord with an apply time. Approving it with
        // status "0" moves the record to status "8".
        call(get(URL + "applyExamPaper/" + recordId), "").andExpect(jsonPath("$.state").value(true));
        call(post(URL + "applyPaperRecord"), mine())
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].applyTime").exists());
        call(post(URL + "modifyStatus"), "{\"id\":\"" + recordId + "\",\"status\":\"0\"}").andExpect(jsonPath("$.state").value(true));
        call(post(URL + "myPaper"), mine()).andExpect(jsonPath("$.rows[0].status").value("8"));
        // A modifyStatus body without an id is refused with a message rather than an exception.
        call(post(URL + "modifyStatus"), "{\"status\":\"0\"}")
                .andExpect(jsonPath("$.state").value(false))
                .andExpect(jsonPath("$.message").value("请选择申请记录"));
    }

    @Test
    void annualSubjectScoresAndYearReport() throws Exception {
        String year = String.valueOf(LocalDateTime.now().getYear());
        String subjectName = unique("年度课目");
        // The detail row is written directly for the second user, with score 88 and level 2, so
        // getSubjectScore can be checked against a known value.
        jdbc.update("INSERT INTO exam_user_evaluation_detail(id_, user_id_, year_, subject_id_, subject_name_, score_, level_)"
                + " VALUES (?, ?, ?, 's', ?, 88, 2)", unique("d"), OTHER, year, subjectName);
        call(get(URL + "getSubjectScore/" + OTHER + "/" + year), "")
                .andExpect(jsonPath("$.value[?(@.subjectName=='" + subjectName + "')].score").value(88.0));

        String memo = unique("上报");
        // A year report with status "1" shows up as reportStatus on the user's paper list.
        call(post("/exam/year/report/"), "{\"year\":\"" + year + "\",\"status\":\"1\",\"memo\":\"" + memo + "\"}")
                .andExpect(jsonPath("$.state").value(true));
        try {
            call(post(URL + "myPaper"), mine()).andExpect(jsonPath("$.rows[0].reportStatus").value("1"));
        } finally {
            // Deleted by its unique memo in finally, so the report never stays behind for later
            // tests even when the assert fails.
            jdbc.update("DELETE FROM exam_year_report WHERE memo_ = ?", memo);
        }
    }

    @Test
    void formalPaperNeedsItsAssessmentTypeIsPublishedOnceAndListedAsRunning() throws Exception {
        // Without paperType, a formal paper is refused with the missing-assessment-type message.
        call(post(PAPER + "save"), paperJson(unique("正式卷"), null, user(OTHER, "测试员二", "tester2")))
                .andExpect(jsonPath("$.state").value(false))
                .andExpect(jsonPath("$.message").value("请选择考核类型"));
        // A second publish is not answered as JSON; the error comes out of the MockMvc call, and
        // its cause carries the message.
        Exception again = assertThrows(Exception.class, () -> call(get(PAPER + "startPaper/" + paperId), ""));
        assertThat(again.getCause()).hasMessage("试卷已发布，不能再次发布");
        call(post(PAPER + "query"), paperFilter())
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].status").value("1"))
                .andExpect(jsonPath("$.rows[0].totalScore").value(10));

        // getEndStatus is asked by subject and reflects end_status_ of the subject's paper: "0"
        // before the update and "1" after it.
        call(get(PAPER + "getEndStatus/" + subjectId), "").andExpect(content().string("0"));
        jdbc.update("UPDATE exam_paper_base SET end_status_ = '1' WHERE id_ = ?", paperId);
        call(get(PAPER + "getEndStatus/" + subjectId), "").andExpect(content().string("1"));
    }

    @Test
    void updateRebuildsTheExamineesOfAnUnpublishedPaperOnly() throws Exception {
        String name = unique("正式卷");
        // Paper type "1" saves a draft that is not published, so it can still be edited.
        call(post(PAPER + "save"), paperJson(name, "1", user(OTHER, "测试员二", "tester2"))).andExpect(jsonPath("$.state").value(true));
        String draft = jdbc.queryForObject("SELECT id_ FROM exam_paper_base WHERE name_ = ?", String.class, name);
        waitFor(() -> records(draft, "") == 1);
        String both = paperJson(name, "1", user(USER_ID, "测试员", "tester"), user(OTHER, "测试员二", "tester2"));
        // The id is put in by rewriting the start of the JSON. The update replaces the single
        // examinee with two, and the records follow after a delay.
        call(put(PAPER + "update"), both.replace("{\"name\"", "{\"id\":\"" + draft + "\",\"name\""))
                .andExpect(jsonPath("$.state").value(true));
        waitFor(() -> records(draft, "") == 2);

        // An update of the published paper from the setup throws, and the cause carries the
        // message.
        Exception published = assertThrows(Exception.class, () -> call(put(PAPER + "update"),
                paperJson(paperName, "2").replace("{\"name\"", "{\"id\":\"" + paperId + "\",\"name\"")));
        assertThat(published.getCause()).hasMessage("任务已发布，不能进行编辑");
    }

    @Test
    void anAddedExamineeGetsTheQuestionsOnce() throws Exception {
        String third = unique("u");
        String body = "{\"id\":\"" + paperId + "\",\"wayType\":\"1\",\"userInfoVos\":[" + user(third, "测试员三", third) + "]}";
        // On a published paper, the added examinee gets a record in status '1' with one detail row
        // per question, 2 in all.
        call(post(PAPER + "addUser"), body).andExpect(jsonPath("$.state").value(true));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM exam_user_record r JOIN exam_user_record_detail d ON d.record_id_ = r.id_"
                + " WHERE r.paper_id_ = ? AND r.user_id_ = ? AND r.status_ = '1'", Integer.class, paperId, third)).isEqualTo(2);
        // Adding the same user again throws, naming the user.
        Exception twice = assertThrows(Exception.class, () -> call(post(PAPER + "addUser"), body));
        assertThat(twice.getCause()).hasMessage("测试员三已加入试卷中，不能重复添加");

        // added before the paper is published, the examinee keeps the questions it got then
        String name = unique("正式卷");
        call(post(PAPER + "save"), paperJson(name, "1", user(OTHER, "测试员二", "tester2"))).andExpect(jsonPath("$.state").value(true));
        String draft = jdbc.queryForObject("SELECT id_ FROM exam_paper_base WHERE name_ = ?", String.class, name);
        waitFor(() -> records(draft, "") == 1);
        // Here the examinee is added to a draft and the paper is published afterwards. Publishing
        // brings both records to status '1' while the added examinee still has just 2 detail rows.
        call(post(PAPER + "addUser"), body.replace(paperId, draft)).andExpect(jsonPath("$.state").value(true));
        call(get(PAPER + "startPaper/" + draft), "").andExpect(jsonPath("$.state").value(true));
        waitFor(() -> records(draft, " AND status_ = '1'") == 2);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM exam_user_record r JOIN exam_user_record_detail d ON d.record_id_ = r.id_"
                + " WHERE r.paper_id_ = ? AND r.user_id_ = ?", Integer.class, draft, third)).isEqualTo(2);
    }

    @Test
    void statisticsOfThePaperTheQuestionBankAndMyExams() throws Exception {
        call(post(URL + "startExam"), "{\"recordId\":\"" + recordId + "\"}");
        call(post(URL + "submitAnswer"), submit(recordId, 1, answer(radio, "A"), answer(essay, "答案")));
        // Marks of 5 and 3 give 8, which is at or above the pass score of 6.
        call(post(URL + "saveScore"), "{\"recordId\":\"" + recordId + "\",\"questionOptionList\":["
                + "{\"questionId\":\"" + radio + "\",\"actualScore\":5},{\"questionId\":\"" + essay + "\",\"actualScore\":3}]}");
        // With 2 examinees and only 1 who took the exam, the pass rate is 1/2 = 50.00% and the
        // average over the taker is 8/1 = 8.00.
        call(post(URL + "paperStatistical"), paperFilter())
                .andExpect(jsonPath("$.rows[0].totalNumber").value(2))
                .andExpect(jsonPath("$.rows[0].actualCount").value(1))
                .andExpect(jsonPath("$.rows[0].lackCount").value(1))
                .andExpect(jsonPath("$.rows[0].passPercentage").value("50.00%"))
                .andExpect(jsonPath("$.rows[0].avgScore").value("8.00"))
                .andExpect(jsonPath("$.rows[0].paperStatus").value("1"));
        // The expected counts are read from the database at the time of the call, since other
        // tests leave rows in the shared tables.
        call(get(URL + "paperAnalysis"), "")
                .andExpect(jsonPath("$.questionCount").value(jdbc.queryForObject(
                        "SELECT COUNT(*) FROM exam_questions_info WHERE is_dele_ = '0'", Integer.class)))
                .andExpect(jsonPath("$.paperCount").value(jdbc.queryForObject(
                        "SELECT COUNT(*) FROM exam_paper_base WHERE is_dele_ = '0' AND type_ = '1'", Integer.class)));
        // Only records in statuses 2 to 5 count as taken. The pass count compares each record's
        // system score with its own paper's pass score.
        call(get(URL + "jobStatistical"), "")
                .andExpect(jsonPath("$.recordCount").value(userRecords(USER_ID, "'2', '3', '4', '5'")))
                // 8 of 10 passes at 6
                .andExpect(jsonPath("$.passCount").value(jdbc.queryForObject("SELECT COUNT(*) FROM exam_user_record s"
                        + " JOIN exam_paper_base b ON b.id_ = s.paper_id_ JOIN exam_paper_setting sp ON sp.paper_id_ = s.paper_id_"
                        + " WHERE s.user_id_ = ? AND b.is_dele_ = '0' AND s.sys_score_ >= sp.pass_score_", Integer.class, USER_ID)));

        // the other examinee, marked as cheating, is counted so and listed first in the exam query
        String other = jdbc.queryForObject("SELECT id_ FROM exam_user_record WHERE paper_id_ = ? AND user_id_ = ?", String.class, paperId, OTHER);
        // updateStatus puts the other examinee's record in status "4". zbCount for that user,
        // asked for through the X-User-Id header, equals its status-'4' records.
        call(get(URL + "updateStatus/" + other), "").andExpect(jsonPath("$.state").value(true));
        mvc.perform(get(URL + "jobStatistical").header("X-User-Id", OTHER))
                .andExpect(jsonPath("$.zbCount").value(userRecords(OTHER, "'4'")));
        // Both records of the paper are listed, the marked one (status "5") before the one in
        // status "4".
        call(post(URL + "paperQuery"), paperFilter())
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.rows[0].status").value("5"))
                .andExpect(jsonPath("$.rows[1].status").value("4"));
    }

    @Test
    void importedScoresReplaceTheMarkAndReachTheAnnualEvaluation() throws Exception {
        // The year is taken from the paper's planned start, the same year the evaluation row below
        // is keyed by.
        String year = jdbc.queryForObject("SELECT YEAR(plan_start_time_) FROM exam_paper_setting WHERE paper_id_ = ?", String.class, paperId);
        // Old rows for the user and year are removed first, so the single new evaluation with one
        // detail for this subject is the only one that gets updated.
        jdbc.update("DELETE FROM exam_user_evaluation WHERE user_id_ = ? AND year_ = ?", USER_ID, year);
        String evaluation = unique("e");
        jdbc.update("INSERT INTO exam_user_evaluation(id_, user_id_, year_) VALUES (?, ?, ?)", evaluation, USER_ID, year);
        jdbc.update("INSERT INTO exam_user_evaluation_detail(id_, evaluation_id_, user_id_, year_, subject_id_) VALUES (?, ?, ?, ?, ?)",
                unique("d"), evaluation, USER_ID, year, subjectId);
        Object[] header = {"姓名", "账号", "试卷名称", "成绩"};
        // Row contents follow the export header. A score of 95 on the import sets the system score
        // to 95.00, level 1, status 5 and the importing user as marker.
        mvc.perform(multipart(URL + "importExcel").file(xlsx(header, new Object[]{"测试员", "tester", paperName, 95}))
                        .header("X-User-Id", USER_ID))
                .andExpect(jsonPath("$.state").value(true));
        String mark = "SELECT CONCAT(sys_score_, '/', level_, '/', status_, '/', mark_user_) FROM exam_user_record WHERE id_ = ?";
        assertThat(jdbc.queryForObject(mark, String.class, recordId)).isEqualTo("95.00/1/5/测试员");
        // The evaluation's score is updated after the import returns, so it is polled.
        waitFor(() -> "95.00".equals(jdbc.queryForObject("SELECT score_ FROM exam_user_evaluation WHERE id_ = ?", String.class, evaluation)));

        // an account with no record on the paper refuses the whole file, naming its row
        mvc.perform(multipart(URL + "importExcel").file(xlsx(header, new Object[]{"测试员", "tester", paperName, 60},
                        new Object[]{"无名", "nobody", paperName, 70})).header("X-User-Id", USER_ID))
                .andExpect(jsonPath("$.state").value(false))
                .andExpect(jsonPath("$.value").value("第3行：账号nobody在试卷" + paperName + "中没有考试记录"));
        // The record still reads 95.00 rather than the 60 in the first row, which shows the
        // refused file changed nothing.
        assertThat(jdbc.queryForObject(mark, String.class, recordId)).isEqualTo("95.00/1/5/测试员");
    }
}
