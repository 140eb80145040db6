/*
 * Drives the generic create, query, get, update and delete endpoints through the exam question
 * option controller. The create helper posts an option and then finds its id with a two-filter
 * query, which also shows how filters are converted. Each test uses a fresh question id, so totals
 * count only the rows that test made. The query test covers operators, column-name properties and
 * an unpaged query.
 */
package com.alrania.base;

import com.alrania.WebTestBase;
import com.jayway.jsonpath.JsonPath;
import org.junit.jupiter.api.Test;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The inherited endpoints of BaseController, through a joined controller, and the query filter
 * conversion they rest on.
 */
class BaseControllerTest extends WebTestBase {

    private static final String URL = "/examQuestionsOption/v1/";

    /**
     * Creates an option and returns its generated id. The second filter omits operation and relies
     * on the default to match that key, and rows[0] assumes exactly one option has the key under
     * this question.
     */
    private String create(String questionId, String key, int sn) throws Exception {
        mvc.perform(json(post(URL), "{\"questionId\":\"" + questionId + "\",\"optionKey\":\"" + key + "\",\"sn\":" + sn + "}"))
                .andExpect(jsonPath("$.state").value(true));
        String body = mvc.perform(json(post(URL + "query"), "{\"querys\":[{\"property\":\"questionId\",\"value\":\"" + questionId
                + "\",\"operation\":\"EQUAL\"},{\"property\":\"optionKey\",\"value\":\"" + key + "\"}]}"))
                .andReturn().getResponse().getContentAsString();
        return JsonPath.read(body, "$.rows[0].id");
    }

    @Test
    void createQueryGetUpdateDelete() throws Exception {
        String q = unique("q");
        String a = create(q, "A", 1);
        String b = create(q, "B", 2);
        // With sn values 1, 2 and 3, sorting descending gives C, B, A; page 2 of size 1 is
        // therefore B, while the total still counts all 3 matches.
        create(q, "C", 3);

        // a filter, a sort and paging: the second page of one row, sorted by sn descending
        mvc.perform(json(post(URL + "query"), "{\"pageBean\":{\"page\":2,\"pageSize\":1},"
                        + "\"querys\":[{\"property\":\"questionId\",\"value\":\"" + q + "\",\"operation\":\"EQUAL\"}],"
                        + "\"sorter\":[{\"property\":\"sn\",\"direction\":\"DESC\"}]}"))
                .andExpect(jsonPath("$.total").value(3))
                .andExpect(jsonPath("$.rows.length()").value(1))
                .andExpect(jsonPath("$.rows[0].optionKey").value("B"));

        // audit columns filled from the signed-in user and unit
        mvc.perform(get(URL + a).header("X-User-Id", USER_ID))
                .andExpect(jsonPath("$.optionKey").value("A"))
                .andExpect(jsonPath("$.createBy").value(USER_ID))
                .andExpect(jsonPath("$.createOrgId").value(ORG_ID));

        // The update sends only the id and the new content. The unauthenticated get that follows
        // confirms the content changed.
        mvc.perform(json(put(URL), "{\"id\":\"" + a + "\",\"optionContent\":\"改\"}"))
                .andExpect(jsonPath("$.state").value(true));
        mvc.perform(get(URL + a)).andExpect(jsonPath("$.optionContent").value("改"));

        // A delete by path id, then a batch delete through the ids parameter, leaves only C, so
        // the unfiltered-operation query counts 1.
        mvc.perform(delete(URL + a)).andExpect(jsonPath("$.message").value("删除成功"));
        mvc.perform(delete(URL).param("ids", b)).andExpect(jsonPath("$.state").value(true));
        mvc.perform(json(post(URL + "query"), "{\"querys\":[{\"property\":\"questionId\",\"value\":\"" + q + "\"}]}"))
                .andExpect(jsonPath("$.total").value(1));
        // deleting what is gone is reported as a failure
        mvc.perform(delete(URL + a)).andExpect(jsonPath("$.state").value(false));
    }

    @Test
    void queryFilterOperatorsAndWithoutPage() throws Exception {
        String q = unique("q");
        create(q, "A", 1);
        create(q, "B", 2);
        create(q, "C", 3);
        // Page 1 with pageSize -1 returns every match, so the number of rows equals the total. The
        // property is given as the column name question_id_ rather than the field name, and each
        // case fills %s with a second filter.
        String filter = "{\"pageBean\":{\"page\":1,\"pageSize\":-1},\"querys\":[{\"property\":\"question_id_\",\"value\":\"" + q + "\"},%s]}";
        // sn >= 2 keeps B and C, which is two rows.
        mvc.perform(json(post(URL + "query"), String.format(filter, "{\"property\":\"sn\",\"value\":2,\"operation\":\"GREAT_EQUAL\"}")))
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.rows.length()").value(2));
        // IN with A and C matches two of the three options.
        mvc.perform(json(post(URL + "query"), String.format(filter, "{\"property\":\"optionKey\",\"value\":[\"A\",\"C\"],\"operation\":\"IN\"}")))
                .andExpect(jsonPath("$.total").value(2));
        // an empty IN list (the units of a caller without one) matches no row
        mvc.perform(json(post(URL + "query"), String.format(filter, "{\"property\":\"optionKey\",\"value\":[],\"operation\":\"IN\"}")))
                .andExpect(jsonPath("$.total").value(0));
    }
}
