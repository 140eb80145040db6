/*
 * Tests the personal profile endpoints: saving and reading a profile, photo upload and download,
 * and export as a zip of documents. Each test starts with two fresh users inserted into uc_user.
 * Profiles are saved with PUT from one fixed JSON body in which every list has two entries, so a
 * count other than 2 after reading back shows rows were lost or repeated. Reads go through
 * getJson, which returns the response's value node. The export test also checks the error messages
 * for a user with no profile and for a year that was never saved.
 */
package com.alrania.data.controller;

import com.alrania.WebTestBase;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 个人档案：保存、读取、照片上传下载、导出
 */
class BizUserBasicControllerTest extends WebTestBase {

    /**
     * The year used by save(userId) and by the read and export URLs.
     */
    private static final String YEAR = "2024";

    private static final String USER_HEADER = "X-User-Id";

    @Autowired
    private ObjectMapper objectMapper;

    /**
     * Set afresh before each test, so no test sees another's profile rows.
     */
    private String userA;
    private String userB;

    @BeforeEach
    void users() {
        userA = newUser("甲");
        userB = newUser("乙");
    }

    private String newUser(String name) {
        // tail is the id without its leading "u"; its first four characters end the id card
        // number, and it keeps the account and full name unique.
        String id = unique("u"), tail = id.substring(1);
        jdbc.update("INSERT INTO uc_user (id_, account_, fullname_, id_card_) VALUES (?, ?, ?, ?)",
                id, "acc" + tail, name + tail, "11010119900101" + tail.substring(0, 4));
        return id;
    }

    private String fullname(String userId) {
        return jdbc.queryForObject("SELECT fullname_ FROM uc_user WHERE id_ = ?", String.class, userId);
    }

    private static String entries(String... rows) {
        return "[" + String.join(",", rows) + "]";
    }

    private String profileJson(String userId, String year) {
        // The same two-entry list is reused for all four detail lists below, so each one reads
        // back with size 2.
        String ty = entries("{\"subjectName\":\"课目一\",\"score\":90,\"level\":\"优秀\"}", "{\"subjectName\":\"课目二\",\"score\":70,\"level\":\"及格\"}");
        return "{\"userId\":\"" + userId + "\",\"identCard\":\"110101199001011234\",\"sex\":\"男\",\"archiveUnitName\":\"一连\","
                + "\"birthDate\":\"1990-01-01\",\"xjxDate\":\"2020年\",\"bizUserWorkDetailList\":"
                + entries("{\"startDate\":\"2010\",\"endDate\":\"2015\",\"workUnit\":\"一连\",\"post\":\"班长\"}",
                "{\"startDate\":\"2015\",\"endDate\":\"2020\",\"workUnit\":\"二连\",\"post\":\"排长\"}")
                + ",\"personalProfileDto\":{\"year\":" + year
                + ",\"examUserEvaluation\":{\"level\":1,\"score\":88.5,\"evaluation\":\"好\"}"
                + ",\"professionalCommonDetail\":" + ty + ",\"professionalXXDetail\":" + ty
                + ",\"xxcommonDetail\":" + ty + ",\"xxsportsDetail\":" + ty
                + ",\"subjectScoreCounts\":" + entries("{\"type\":1,\"subjects\":1,\"subjectsTotal\":2,\"ratio\":0.5,\"sn\":1}",
                "{\"type\":4,\"subjects\":1,\"subjectsTotal\":2,\"ratio\":0.5,\"sn\":2}")
                + ",\"bizUserAchieveDetailList\":" + entries("{\"professionAssess\":\"一级\"}", "{\"professionAssess\":\"二级\"}")
                + ",\"bizUserGradeList\":" + entries("{\"gradeContent\":\"优秀\",\"rewardsContent\":\"嘉奖\"}", "{\"gradeContent\":\"良好\",\"rewardsContent\":\"无\"}")
                + ",\"bizUserThroughDetailList\":" + entries("{\"type\":\"1\",\"field1\":\"a\",\"field2\":\"b\",\"field3\":\"c\",\"field4\":\"d\"}",
                "{\"type\":\"2\",\"field1\":\"e\",\"field2\":\"f\"}")
                + "}}";
    }

    private void save(String userId) throws Exception {
        save(userId, YEAR);
    }

    private void save(String userId, String year) throws Exception {
        // The user header and the userId in the body are the same user, so the profile is saved
        // for its owner.
        mvc.perform(put("/biz/personalProfile").header(USER_HEADER, userId)
                        .contentType(MediaType.APPLICATION_JSON).content(profileJson(userId, year)))
                .andExpect(status().isOk());
    }

    private JsonNode getJson(String url, String userId) throws Exception {
        // The response is read as UTF-8 so the Chinese text compares correctly, and only its value
        // node is returned.
        String body = mvc.perform(get(url).header(USER_HEADER, userId)).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return objectMapper.readTree(body).get("value");
    }

    @Test
    void saveProfileThenReadItForYourselfAndByYearAndUser() throws Exception {
        save(userA);
        JsonNode own = getJson("/biz/personalProfile", userA);
        // The name comes from uc_user, not from the saved body, which has no name.
        assertEquals(fullname(userA), own.at("/bizUserBasic/userName").asText());
        // userArchive is the full name and the id card joined by " + ".
        assertEquals(fullname(userA) + " + 110101199001011234", own.at("/bizUserBasic/userArchive").asText());
        assertEquals(2, own.get("bizUserWorkDetailList").size());
        assertEquals(2, own.get("bizUserThroughStaticList").size());
        // The two professionAssess entries are joined with the platform line separator.
        assertEquals("一级" + System.lineSeparator() + "二级", own.at("/bizUserAchieveStatic/professionAssess").asText());

        // Saving a second year adds one more entry instead of overwriting the first.
        save(userA, "2025");
        JsonNode years = getJson("/biz/personalProfile", userA).get("examUserEvaluationVoList");
        assertEquals(2, years.size());
        years.forEach(eachYear -> assertEquals(2, eachYear.get("bizUserThroughDetailList").size()));

        // userB reads userA's profile for one year through the year/user path.
        JsonNode year = getJson("/biz/personalProfile/" + YEAR + "/" + userA, userB).at("/examUserEvaluationVoList/0");
        assertEquals(YEAR, year.get("year").asText());
        for (String list : new String[]{"professionalCommonDetail", "professionalXXDetail", "xxcommonDetail", "xxsportsDetail",
                "subjectScoreCounts", "bizUserAchieveDetailList", "bizUserGradeList", "bizUserThroughDetailList"}) {
            assertEquals(2, year.get(list).size(), list);
        }
    }

    @Test
    void savingTheYearAgainReplacesItsRowsAndDropsCategory3And4Details() throws Exception {
        save(userA);
        for (String category : new String[]{"1", "3", "4"}) {
            // Extra detail rows for categories 1, 3 and 4 are written straight to the table,
            // outside the endpoint.
            jdbc.update("INSERT INTO exam_user_evaluation_detail (id_, user_id_, year_, category_) VALUES (?, ?, ?, ?)",
                    UUID.randomUUID().toString(), userA, YEAR, category);
        }
        // Saving the same year again must still give two entries per list, not four.
        save(userA);
        JsonNode year = getJson("/biz/personalProfile/" + YEAR + "/" + userA, userA).at("/examUserEvaluationVoList/0");
        assertEquals(2, year.get("professionalCommonDetail").size());
        assertEquals(2, year.get("bizUserGradeList").size());
        List<String> left = jdbc.queryForList("SELECT category_ FROM exam_user_evaluation_detail WHERE user_id_ = ?", String.class, userA);
        // Only the hand-inserted category 1 row is left for this user; the category 3 and 4 rows
        // are gone.
        assertEquals(List.of("1"), left);
    }

    /**
     * A real upload is kept on disk and read back as a FileInputStream; the mock part does the same.
     */
    private static MockMultipartFile diskPart(String name, byte[] content) throws IOException {
        // The temp file is removed when the JVM exits, and each getInputStream call opens it anew,
        // so the stream can be read more than once.
        File tmp = File.createTempFile("upload", name);
        tmp.deleteOnExit();
        Files.write(tmp.toPath(), content);
        // The bytes are also passed to the parent class, so getBytes and getSize match the file;
        // the content type is null.
        return new MockMultipartFile("file", name, null, content) {
            @Override
            public InputStream getInputStream() throws IOException {
                return new FileInputStream(tmp);
            }
        };
    }

    @Test
    void uploadAPngAndDownloadItByteForByteButRefuseANonImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 3 by 2 black RGB image encoded as PNG.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        String body = mvc.perform(multipart("/biz/personalProfile/uploadImage").file(diskPart("photo.png", png.toByteArray()))
                        .header(USER_HEADER, userA))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        String url = objectMapper.readTree(body).get("value").asText();
        // The returned value is a relative path of the form user/<name>.png.
        assertTrue(url.startsWith("user/") && url.endsWith(".png"), url);

        // The download path drops the user/ prefix, and the bytes must come back unchanged.
        byte[] downloaded = mvc.perform(get("/biz/personalProfile/download/" + url.substring("user/".length())).header(USER_HEADER, userA))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        assertArrayEquals(png.toByteArray(), downloaded);

        // The name ends in .png but the content is text; the request throws, and the cause's
        // message says the format is not recognised.
        Exception refused = assertThrows(Exception.class, () -> mvc.perform(multipart("/biz/personalProfile/uploadImage")
                .file(diskPart("notes.png", "just some text".getBytes(StandardCharsets.UTF_8))).header(USER_HEADER, userA)));
        assertTrue(refused.getCause().getMessage().contains("不能识别的文件格式"), refused.getCause().getMessage());
    }

    @Test
    void exportTwoProfilesAsZipOfDocumentsAndNameAUserWithoutOne() throws Exception {
        save(userA);
        save(userB);
        // Both users are exported for YEAR in one request, and the response is a zip.
        byte[] zip = mvc.perform(post("/biz/personalProfile/export").header(USER_HEADER, userA).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"year\":" + YEAR + ",\"ids\":[\"" + userA + "\",\"" + userB + "\"]}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip), StandardCharsets.UTF_8)) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                if (entry.isDirectory()) {
                    continue;
                }
                byte[] doc = in.readAllBytes();
                // Parsing each entry as XML proves the .doc file is well-formed XML.
                DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(doc));
                names.add(entry.getName());
                String text = new String(doc, StandardCharsets.UTF_8);
                // Each document holds text from the saved lists, such as the second subject and a
                // reward.
                assertTrue(text.contains("课目二") && text.contains("嘉奖"), entry.getName());
            }
        }
        // One document per user, with directory entries skipped.
        assertEquals(2, names.size());
        assertTrue(names.stream().anyMatch(n -> n.endsWith("个人档案_" + fullname(userA) + ".doc")), names.toString());
        assertTrue(names.stream().anyMatch(n -> n.endsWith("个人档案_" + fullname(userB) + ".doc")), names.toString());

        // This user has no saved profile, so exporting them fails with a message naming them.
        String nobody = newUser("丙");
        Exception missing = assertThrows(Exception.class, () -> mvc.perform(post("/biz/personalProfile/export").header(USER_HEADER, userA)
                .contentType(MediaType.APPLICATION_JSON).content("{\"year\":" + YEAR + ",\"ids\":[\"" + nobody + "\"]}")));
        assertTrue(missing.getCause().getMessage().contains(fullname(nobody) + "档案不存在，无法导出！"), missing.getCause().getMessage());

        // userA was saved only for YEAR, so asking for 2001 fails with a message giving the name
        // and that year.
        Exception otherYear = assertThrows(Exception.class, () -> mvc.perform(post("/biz/personalProfile/export").header(USER_HEADER, userA)
                .contentType(MediaType.APPLICATION_JSON).content("{\"year\":2001,\"ids\":[\"" + userA + "\"]}")));
        assertTrue(otherYear.getCause().getMessage().contains(fullname(userA) + "2001年档案不完善，无法导出！"), otherYear.getCause().getMessage());
    }
}
