package com.alrania.examine;

import com.alrania.base.constants.CodePrefix;
import com.alrania.examine.manager.ExamPaperBaseManager;
import com.alrania.examine.model.ExamPaperBase;
import com.alrania.examine.model.ExamPaperQuestionSetting;
import com.alrania.examine.model.ExamPaperSetting;
import com.alrania.examine.vo.UserInfoVo;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Formal exams: my papers, taking an exam, page switches, marking by hand, make-up exams, score
 * queries and export, a user's annual subject scores and the year report.
 */
class ExamUserRecordControllerTest extends ExamTestBase {

    private static final String URL = "/exam/user/record/";
    private static final String OTHER = "test-user-2";

    @Autowired
    private ExamPaperBaseManager paperBaseManager;
    @Autowired
    private StringRedisTemplate redis;

    private String radio;
    private String essay;
    private String recordId;

    /**
     * A formal paper of one single-choice question and one short-answer question (5 each), with
     * at most 3 page switches, published by the signed-in user to two examinees.
     */
    @BeforeEach
    void publishPaper() throws Exception {
        jdbc.update("REPLACE INTO uc_user(id_, account_, fullname_) VALUES (?, 'tester2', '测试员二')", OTHER);
        String s = subject("课目丙");
        radio = question(s, "1", "A", "A,B");
        essay = question(s, "5", null, null);
        ExamPaperBase paper = new ExamPaperBase();
        paper.setName(unique("正式卷"));
        paper.setType("1");
        paper.setPaperType("1");
        paper.setWayType("1");
        paper.setSubjectId(s);
        ExamPaperSetting setting = new ExamPaperSetting();
        setting.setTimeLength(BigDecimal.TEN);
        setting.setPassScore(new BigDecimal(6));
        setting.setSwitchCount(3);
        setting.setTestUserType("2");
        setting.setPlanStartTime(LocalDateTime.now().minusHours(1));
        setting.setPlanEndTime(LocalDateTime.now().plusHours(1));
        paper.setPaperSetting(setting);
        paper.setPaperQuestionSettings(List.of(questionSetting(s, "1"), questionSetting(s, "5")));
        paper.setUserInfoVos(List.of(user(USER_ID, "测试员"), user(OTHER, "测试员二")));
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addHeader("X-User-Id", USER_ID);
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        try {
            String paperId = paperBaseManager.createInfo(paper);
            String count = "SELECT COUNT(*) FROM exam_user_record WHERE paper_id_ = ?";
            waitFor(() -> jdbc.queryForObject(count, Integer.class, paperId) == 2);
            paperBaseManager.startPaper(paperId);
            waitFor(() -> jdbc.queryForObject(count + " AND status_ = '1'", Integer.class, paperId) == 2);
            recordId = jdbc.queryForObject("SELECT id_ FROM exam_user_record WHERE paper_id_ = ? AND user_id_ = ?", String.class, paperId, USER_ID);
        } finally {
            RequestContextHolder.resetRequestAttributes();
        }
    }

    private static ExamPaperQuestionSetting questionSetting(String subjectId, String type) {
        ExamPaperQuestionSetting setting = new ExamPaperQuestionSetting();
        setting.setSubjectId(subjectId);
        setting.setQuestionType(type);
        setting.setNumuber(1);
        setting.setScore(new BigDecimal(5));
        return setting;
    }

    private static UserInfoVo user(String id, String name) {
        UserInfoVo vo = new UserInfoVo();
        vo.setUserId(id);
        vo.setUserName(name);
        return vo;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertThat(done.getAsBoolean()).isTrue();
    }

    private String mine() {
        return "{\"querys\":[{\"property\":\"s.id_\",\"value\":\"" + recordId + "\"}]}";
    }

    @Test
    void myPaperCoverStartAutosaveAndHandIn() throws Exception {
        call(post(URL + "myPaper"), mine())
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].status").value("1"))
                .andExpect(jsonPath("$.rows[0].paperStatus").value("1"))
                .andExpect(jsonPath("$.rows[0].totalScore").value(10));
        call(get(URL + "getTaskInfo/" + recordId), "").andExpect(jsonPath("$.timeLength").value(10));
        call(post(URL + "startExam"), "{\"recordId\":\"" + recordId + "\"}")
                .andExpect(jsonPath("$.questionsInfoVos.length()").value(2))
                .andExpect(jsonPath("$.switchCount").value(3));

        call(post(URL + "submitAnswer"), submit(recordId, 0, answer(radio, "A"))).andExpect(jsonPath("$.state").value(true));
        call(get(URL + "myPaperInfo/" + recordId), "").andExpect(jsonPath("$.userScore").value(5));
        call(post(URL + "myPaper"), mine()).andExpect(jsonPath("$.rows[0].status").value("2"));

        // resumed while in the exam: the remaining time is less than the ten minutes
        Number left = read(call(post(URL + "startExam"), "{\"recordId\":\"" + recordId + "\"}"), "$.timeLength");
        assertThat(left.longValue()).isBetween(500_000L, 600_000L);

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
        call(get(URL + "switchCount/" + recordId), "")
                .andExpect(jsonPath("$.state").value(false))
                .andExpect(jsonPath("$.errorCode").value("601"));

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
        byte[] xlsx = call(post(URL + "export"), mine())
                .andExpect(content().contentTypeCompatibleWith("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"))
                .andReturn().getResponse().getContentAsByteArray();
        try (var workbook = new org.apache.poi.xssf.usermodel.XSSFWorkbook(new java.io.ByteArrayInputStream(xlsx))) {
            assertThat(workbook.getSheetAt(0).getRow(0).getCell(0).getStringCellValue()).isEqualTo("姓名");
            assertThat(workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue()).isEqualTo("测试员");
        }
        call(get(URL + "downModel"), "").andExpect(content().contentTypeCompatibleWith("application/octet-stream"));
    }

    @Test
    void makeUpExamApplicationAndApproval() throws Exception {
        call(get(URL + "applyExamPaper/" + recordId), "").andExpect(jsonPath("$.state").value(true));
        call(post(URL + "applyPaperRecord"), mine())
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].applyTime").exists());
        call(post(URL + "modifyStatus"), "{\"id\":\"" + recordId + "\",\"status\":\"0\"}").andExpect(jsonPath("$.state").value(true));
        call(post(URL + "myPaper"), mine()).andExpect(jsonPath("$.rows[0].status").value("8"));
        call(post(URL + "modifyStatus"), "{\"status\":\"0\"}")
                .andExpect(jsonPath("$.state").value(false))
                .andExpect(jsonPath("$.message").value("请选择申请记录"));
    }

    @Test
    void annualSubjectScoresAndYearReport() throws Exception {
        String year = String.valueOf(LocalDateTime.now().getYear());
        String subjectName = unique("年度课目");
        jdbc.update("INSERT INTO exam_user_evaluation_detail(id_, user_id_, year_, subject_id_, subject_name_, score_, level_)"
                + " VALUES (?, ?, ?, 's', ?, 88, 2)", unique("d"), OTHER, year, subjectName);
        call(get(URL + "getSubjectScore/" + OTHER + "/" + year), "")
                .andExpect(jsonPath("$.value[?(@.subjectName=='" + subjectName + "')].score").value(88.0));

        String memo = unique("上报");
        call(post("/exam/year/report/"), "{\"year\":\"" + year + "\",\"status\":\"1\",\"memo\":\"" + memo + "\"}")
                .andExpect(jsonPath("$.state").value(true));
        try {
            call(post(URL + "myPaper"), mine()).andExpect(jsonPath("$.rows[0].reportStatus").value("1"));
        } finally {
            jdbc.update("DELETE FROM exam_year_report WHERE memo_ = ?", memo);
        }
    }
}
