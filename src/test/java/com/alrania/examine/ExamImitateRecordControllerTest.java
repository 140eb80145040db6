/*
 * Tests the mock-exam flow on top of the `ExamTestBase` helpers. Before each test it authors a
 * fresh paper from two subjects: one single-choice question worth 5 and one multiple-choice
 * question worth 2.5, for a total of 7.5. It then finds the paper's id by its unique name through
 * JDBC. The tests view, rewrite, start, answer and score that paper, and hold the per-record
 * submit lock in Redis to simulate a concurrent submission. They also create a paper application
 * and a paper task that point at the paper. Service refusals escape from `call` as exceptions and
 * are checked by their root-cause message.
 */
package com.alrania.examine;

import com.alrania.redis.util.RedisLockUtils;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.concurrent.TimeUnit;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Mock exams (authoring, taking, scoring, training scores, wrong-answer book), paper
 * applications and paper tasks.
 */
class ExamImitateRecordControllerTest extends ExamTestBase {

    private static final String URL = "/exam/imitate/record/";

    /**
     * Used to take the same lock that `submitAnswer` takes, so a submission can be made to meet a
     * held lock.
     */
    @Autowired
    private RedisLockUtils redisLockUtils;

    private String s1;
    private String radio;
    private String multi;
    private String paperId;

    /** A mock paper of one single-choice question (5) and one multiple-choice question (2.5). */
    @BeforeEach
    void authorPaper() throws Exception {
        s1 = subject("课目甲");
        String s2 = subject("课目乙");
        // The option counts (2 and 3) and the scoring below line up with the last two arguments
        // being the right answer and the option list.
        radio = question(s1, "1", "A", "A,B");
        multi = question(s2, "2", "A,C", "A,B,C");
        String name = unique("模拟卷");
        // One question is drawn per subject and type, with scores 5 and 2.5 in `sn` order. The
        // subject ids are also joined by a comma into `subjectId`.
        call(post(URL + "save"), "{\"name\":\"" + name + "\",\"wayType\":\"1\",\"subjectId\":\"" + s1 + "," + s2 + "\","
                + "\"paperSetting\":{\"timeLength\":30},\"paperQuestionSettings\":["
                + "{\"subjectId\":\"" + s1 + "\",\"questionType\":\"1\",\"numuber\":1,\"score\":5,\"sn\":1},"
                + "{\"subjectId\":\"" + s2 + "\",\"questionType\":\"2\",\"numuber\":1,\"score\":2.5,\"sn\":2}]}")
                .andExpect(jsonPath("$.state").value(true));
        // The save response is only checked for `state`, so the paper id is read from
        // `exam_paper_base` by the unique name.
        paperId = jdbc.queryForObject("SELECT id_ FROM exam_paper_base WHERE name_ = ?", String.class, name);
    }

    @Test
    void viewAndPreviewPaper() throws Exception {
        call(get(URL + "findById/" + paperId), "")
                .andExpect(jsonPath("$.type").value("2"))
                .andExpect(jsonPath("$.totalScore").value(7.5))
                .andExpect(jsonPath("$.subjectInfos.length()").value(2))
                .andExpect(jsonPath("$.paperSetting.timeLength").value(30))
                // only objective questions: the system marks the paper
                .andExpect(jsonPath("$.paperSetting.trainModel").value(1));
        // `viewPaper` lists questions in `sn` order, so the single choice comes first and the
        // three-option multiple choice second.
        call(get(URL + "viewPaper/" + paperId), "")
                .andExpect(jsonPath("$.timeLength").value(30))
                .andExpect(jsonPath("$.examQuestionsInfos[0].id").value(radio))
                .andExpect(jsonPath("$.examQuestionsInfos[1].options.length()").value(3));
    }

    @Test
    void unpublishedPaperIsRewrittenAndPublishedOneKept() throws Exception {
        // The rewrite keeps one subject with a 10-point question and 45 minutes.
        String update = "{\"id\":\"" + paperId + "\",\"name\":\"" + unique("模拟卷") + "\",\"wayType\":\"1\",\"subjectId\":\"" + s1 + "\","
                + "\"paperSetting\":{\"timeLength\":45},\"paperQuestionSettings\":["
                + "{\"subjectId\":\"" + s1 + "\",\"questionType\":\"1\",\"numuber\":1,\"score\":10,\"sn\":1}]}";
        call(put(URL + "update"), update).andExpect(jsonPath("$.state").value(true));
        // A total of 10 rather than 17.5 shows the question settings were replaced, not added to.
        call(get(URL + "findById/" + paperId), "")
                .andExpect(jsonPath("$.totalScore").value(10))
                .andExpect(jsonPath("$.subjectInfos.length()").value(1))
                .andExpect(jsonPath("$.paperSetting.timeLength").value(45));
        call(post(URL + "startExam"), "{\"paperId\":\"" + paperId + "\"}").andExpect(jsonPath("$.questionsInfoVos.length()").value(1));

        // Setting `status_` to `'1'` in `exam_paper_setting` marks the paper published, after
        // which `update` refuses the same body.
        jdbc.update("UPDATE exam_paper_setting SET status_ = '1' WHERE paper_id_ = ?", paperId);
        Exception published = assertThrows(Exception.class, () -> call(put(URL + "update"), update));
        assertThat(published).hasRootCauseMessage("任务已发布，不能进行编辑");
    }

    @Test
    void takeMockExamScoresAndWrongAnswers() throws Exception {
        // `rightOption` is absent, so a started exam does not carry the answer key to the taker.
        var started = call(post(URL + "startExam"), "{\"paperId\":\"" + paperId + "\"}")
                .andExpect(jsonPath("$.questionsInfoVos.length()").value(2))
                .andExpect(jsonPath("$.questionsInfoVos[0].rightOption").doesNotExist())
                .andExpect(jsonPath("$.totalScore").value(7.5));
        String recordId = read(started, "$.recordId");

        // the single choice wrong, the multiple choice right although given in another order
        call(post(URL + "submitAnswer"), submit(recordId, 1, answer(radio, "B"), answer(multi, "C"), answer(multi, "A")))
                .andExpect(jsonPath("$.state").value(true));

        // 2.5 is traced as follows: the single choice answered B against A scores 0. The multiple
        // choice answered C then A matches `A,C` and scores 2.5, so answers for one question are
        // combined and compared regardless of order.
        call(get(URL + "getUserRecord/" + recordId), "")
                .andExpect(jsonPath("$.userScore").value(2.5))
                .andExpect(jsonPath("$.totalScore").value(7.5))
                .andExpect(jsonPath("$.questionsInfoVos[0].isRight").value("0"))
                .andExpect(jsonPath("$.questionsInfoVos[1].isRight").value("1"));
        // The training list shows the submitted record with status `"3"`, the user's score and the
        // number of questions.
        call(post(URL + "trainingPaperQuery"), "{\"querys\":[{\"property\":\"paper_base_id_\",\"value\":\"" + paperId + "\"}]}")
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].status").value("3"))
                .andExpect(jsonPath("$.rows[0].totalScore").value(2.5))
                .andExpect(jsonPath("$.rows[0].totalNumber").value(2));
        // Only the wrongly answered single choice lands in the wrong-answer book, together with
        // its two options.
        call(get(URL + "errorQuestionsList/" + paperId), "")
                .andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].questionId").value(radio))
                .andExpect(jsonPath("$[0].options.length()").value(2));
    }

    @Test
    void submissionWhileBusyOrAfterHandInIsRefused() throws Exception {
        String recordId = read(call(post(URL + "startExam"), "{\"paperId\":\"" + paperId + "\"}"), "$.recordId");
        // The key must match what `submitAnswer` locks on. Holding it for up to 10 seconds makes
        // the submit fail with `系统繁忙`.
        String key = "SUBMIT_ANSWER_KEY:" + recordId;
        assertThat(redisLockUtils.tryLock(key, 10L, TimeUnit.SECONDS)).isTrue();
        try {
            Exception busy = assertThrows(Exception.class, () -> call(post(URL + "submitAnswer"), submit(recordId, 1, answer(radio, "A"))));
            assertThat(busy).hasRootCauseMessage("系统繁忙");
        } finally {
            redisLockUtils.unLock(key);
        }
        // A right answer to the single choice leaves the wrong-answer book for this paper empty.
        call(post(URL + "submitAnswer"), submit(recordId, 1, answer(radio, "A"))).andExpect(jsonPath("$.state").value(true));
        call(get(URL + "errorQuestionsList/" + paperId), "").andExpect(jsonPath("$.length()").value(0));
        // After hand-in, both another submit and a new start are refused with the same message, so
        // a user can hand in a paper only once.
        Exception again = assertThrows(Exception.class, () -> call(post(URL + "submitAnswer"), submit(recordId, 1, answer(radio, "B"))));
        assertThat(again).hasRootCauseMessage("当前试卷您已交卷，不能再次考试");
        Exception restart = assertThrows(Exception.class, () -> call(post(URL + "startExam"), "{\"paperId\":\"" + paperId + "\"}"));
        assertThat(restart).hasRootCauseMessage("当前试卷您已交卷，不能再次考试");
    }

    @Test
    void paperApplicationsAndTasks() throws Exception {
        String memo = unique("申请");
        // The application is found again by its unique memo; `createBy` is filled with `USER_ID`,
        // the calling user.
        call(post("/examPaperApply/v1/"), "{\"paperId\":\"" + paperId + "\",\"status\":\"0\",\"memo\":\"" + memo + "\"}")
                .andExpect(jsonPath("$.state").value(true));
        call(post("/examPaperApply/v1/query"), "{\"querys\":[{\"property\":\"memo\",\"value\":\"" + memo + "\"}]}")
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].createBy").value(USER_ID));

        String name = unique("任务");
        // The task is found by its unique name and keeps its `timeLength` of 60.
        String task = "{\"name\":\"" + name + "\",\"paperId\":\"" + paperId + "\",\"timeLength\":60}";
        call(post("/exam/paper/task/"), task).andExpect(jsonPath("$.state").value(true));
        call(post("/exam/paper/task/query"), "{\"querys\":[{\"property\":\"name\",\"value\":\"" + name + "\"}]}")
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].timeLength").value(60));
    }
}
