package com.alrania;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import java.util.UUID;

/**
 * Calls the service over MockMvc as a signed-in user (header X-User-Id) of unit {@link #ORG_ID},
 * whose child unit is {@link #CHILD_ORG_ID}; both and the user are put into the user centre's tables.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class WebTestBase {

    protected static final String USER_ID = "test-user";
    protected static final String ORG_ID = "test-org";
    protected static final String CHILD_ORG_ID = "test-org-child";

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    @BeforeEach
    void signIn() {
        jdbc.update("REPLACE INTO uc_org(id_, name_, code_, parent_id_, path_) VALUES (?, '测试单位', 'cs', '0', ?)", ORG_ID, ORG_ID + ".");
        jdbc.update("REPLACE INTO uc_org(id_, name_, code_, parent_id_, path_) VALUES (?, '测试分队', 'csfd', ?, ?)",
                CHILD_ORG_ID, ORG_ID, ORG_ID + "." + CHILD_ORG_ID + ".");
        jdbc.update("REPLACE INTO uc_user(id_, account_, fullname_, id_card_) VALUES (?, 'tester', '测试员', '110101199001011234')", USER_ID);
        jdbc.update("REPLACE INTO uc_org_user(id_, org_id_, user_id_, is_master_) VALUES ('test-ou', ?, ?, 1)", ORG_ID, USER_ID);
    }

    /** A request with a JSON body, as the signed-in user. */
    protected static MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, String body) {
        return request.header("X-User-Id", USER_ID).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    /** A name that no earlier run has used. */
    protected static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }
}
