package com.alrania;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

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
        // REPLACE INTO overwrites rows left by an earlier run, so the same fixed ids can be
        // inserted again before every test.
        jdbc.update("REPLACE INTO uc_org(id_, name_, code_, parent_id_, path_) VALUES (?, '测试单位', 'cs', '0', ?)", ORG_ID, ORG_ID + ".");
        // path_ is the parent's path plus the unit's own id and a dot: test-org.test-org-child.
        jdbc.update("REPLACE INTO uc_org(id_, name_, code_, parent_id_, path_) VALUES (?, '测试分队', 'csfd', ?, ?)",
                CHILD_ORG_ID, ORG_ID, ORG_ID + "." + CHILD_ORG_ID + ".");
        jdbc.update("REPLACE INTO uc_user(id_, account_, fullname_, id_card_) VALUES (?, 'tester', '测试员', '110101199001011234')", USER_ID);
        // is_master_ = 1 makes ORG_ID the user's main unit, which the tests expect as createOrgId.
        jdbc.update("REPLACE INTO uc_org_user(id_, org_id_, user_id_, is_master_) VALUES ('test-ou', ?, ?, 1)", ORG_ID, USER_ID);
    }

    /** A request with a JSON body, as the signed-in user. */
    protected static MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, String body) {
        return request.header("X-User-Id", USER_ID).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    /** A name that no earlier run has used. */
    protected static String unique(String prefix) {
        // Keeps the first 8 characters of the UUID, all hex digits: unique("q") gives q followed
        // by 8 of them.
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * An upload part "file" of one sheet, rows from column A, the first being the header row; a
     * Number goes in as a number cell and null leaves its cell empty.
     */
    protected static MockMultipartFile xlsx(Object[]... rows) throws Exception {
        try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            var sheet = workbook.createSheet("data");
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    // Numbers become numeric cells so the import reads them as numbers, not as
                    // text.
                    if (rows[r][c] instanceof Number) {
                        row.createCell(c).setCellValue(((Number) rows[r][c]).doubleValue());
                    } else if (rows[r][c] != null) {
                        row.createCell(c).setCellValue(rows[r][c].toString());
                    }
                }
            }
            workbook.write(out);
            // The part carries no content type, only the file name data.xlsx.
            return new MockMultipartFile("file", "data.xlsx", null, out.toByteArray());
        }
    }

    /** The text of every cell of a downloaded workbook's first sheet, row by row. */
    protected static List<List<String>> cells(byte[] xlsx) throws Exception {
        List<List<String>> rows = new ArrayList<>();
        DataFormatter formatter = new DataFormatter();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            // The iterator skips rows that were never created, so list positions need not match
            // sheet row numbers.
            for (Row row : workbook.getSheetAt(0)) {
                List<String> cells = new ArrayList<>();
                for (int c = 0; c < row.getLastCellNum(); c++) {
                    // getLastCellNum is one past the last cell; missing cells become empty strings
                    // so later columns keep their index.
                    cells.add(row.getCell(c) == null ? "" : formatter.formatCellValue(row.getCell(c)));
                }
                rows.add(cells);
            }
        }
        return rows;
    }

    /** A download endpoint sends the given classpath file, byte for byte. */
    protected void assertSends(String url, String classpathFile) throws Exception {
        assertArrayEquals(new ClassPathResource(classpathFile).getInputStream().readAllBytes(),
                mvc.perform(get(url).header("X-User-Id", USER_ID)).andReturn().getResponse().getContentAsByteArray());
    }
}
