package com.alrania.examine;

import com.alrania.WebTestBase;
import com.jayway.jsonpath.JsonPath;

import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Subjects and questions of one test, put straight into the question bank's tables; each test
 * gets its own subjects, so a random draw of one question per subject and type is fixed.
 */
abstract class ExamTestBase extends WebTestBase {

    protected String subject(String name) {
        String id = unique("s");
        // The id is appended to the name, so two subjects made with the same name still differ.
        jdbc.update("INSERT INTO exam_subject_info(id_, name_, is_dele_) VALUES (?, ?, '0')", id, name + id);
        return id;
    }

    /** A question of the subject; options "A,B,C" get one option row each. */
    protected String question(String subjectId, String type, String right, String options) {
        String id = unique("q");
        // Every question gets score 1 and sequence number 1.
        jdbc.update("INSERT INTO exam_questions_info(id_, type_, question_, right_option_, sub_id_, score_, sn_, is_dele_)"
                + " VALUES (?, ?, ?, ?, ?, 1, 1, '0')", id, type, "题目" + id, right, subjectId);
        if (options != null) {
            // Options "A,B,C" become three rows with content "选项A" and so on. A null adds none.
            for (String key : options.split(",")) {
                jdbc.update("INSERT INTO exam_questions_option(id_, question_id_, option_key_, option_content_) VALUES (?, ?, ?, ?)",
                        unique("o"), id, key, "选项" + key);
            }
        }
        return id;
    }

    /** An answer list entry of SubmitAnswerReqVo. */
    protected static String answer(String questionId, String result) {
        // Values are pasted in without escaping, so a quote in either one breaks the JSON.
        return "{\"questionId\":\"" + questionId + "\",\"result\":\"" + result + "\"}";
    }

    protected static String submit(String recordId, int status, String... answers) {
        return "{\"recordId\":\"" + recordId + "\",\"status\":" + status + ",\"questionOptionList\":[" + String.join(",", answers) + "]}";
    }

    protected ResultActions call(MockHttpServletRequestBuilder request, String body) throws Exception {
        return mvc.perform(json(request, body));
    }

    protected <T> T read(ResultActions result, String path) throws Exception {
        return JsonPath.read(result.andReturn().getResponse().getContentAsString(), path);
    }
}
