/*
 * Follows one marked call through the sync path. A user-check status update writes a SYNC log row.
 * The export returns a sheet containing that row and marks the export as done. Importing the same
 * sheet records an import and copies the log under its import id. The second test checks that an
 * upload that is not a spreadsheet is refused with state false instead of an error.
 */
package com.alrania.data.controller;

import com.alrania.WebTestBase;
import com.alrania.data.dao.SysLogsDao;
import com.alrania.data.manager.BizDataExportManager;
import com.alrania.data.manager.BizDataImportManager;
import com.alrania.data.manager.BizUserCheckManager;
import com.alrania.data.model.BizDataExport;
import com.alrania.data.model.BizDataImport;
import com.alrania.data.model.BizUserCheck;
import com.alrania.data.model.SysLogs;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class BizDataSyncControllerTest extends WebTestBase {

    /**
     * The managers and the DAO seed and inspect the tables directly, around the HTTP calls.
     */
    @Autowired
    private BizUserCheckManager userCheckManager;
    @Autowired
    private BizDataExportManager exportManager;
    @Autowired
    private BizDataImportManager importManager;
    @Autowired
    private SysLogsDao sysLogsDao;

    @Test
    void markedCallIsLoggedExportedAndImportedAsAnotherStation() throws Exception {
        BizUserCheck check = new BizUserCheck();
        // A random name keeps this run's record, and hence its log, apart from earlier runs.
        check.setUserName("同步-" + UUID.randomUUID());
        check.setStatus("0");
        userCheckManager.save(check);
        mvc.perform(post("/biz/userCheck/updateStatus").header("X-User-Id", USER_ID).param("ids", check.getId()))
                .andExpect(jsonPath("$.state").value(true));
        // import_id_ being null selects the original log rather than copies made by earlier
        // imports; the content is matched by the record id.
        SysLogs log = sysLogsDao.selectOne(new QueryWrapper<SysLogs>().like("ope_content_", check.getId()).isNull("import_id_"));
        assertEquals("post", log.getRequestMethod());
        assertEquals("SYNC", log.getLogType());
        // The executor is the full name seeded for the signed-in user in WebTestBase.
        assertEquals("测试员", log.getExecutor());
        assertEquals("/biz/userCheck/updateStatus", log.getReqUrl());

        // A unique memo lets the export record of this run be found afterwards.
        String memo = "export-" + UUID.randomUUID();
        byte[] sheet = mvc.perform(post("/biz/data/export/export").header("X-User-Id", USER_ID).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"type\":\"SYNC\",\"memo\":\"" + memo + "\"}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        List<List<String>> rows = cells(sheet);
        // The request URL is in the fourth column. Rows with fewer than four cells map to an empty
        // string instead of throwing.
        List<String> urls = rows.stream().map(r -> r.size() > 3 ? r.get(3) : "").collect(Collectors.toList());
        assertTrue(urls.contains(log.getReqUrl()));
        // Status "1" shows the export record was marked finished.
        assertEquals("1", exportManager.getOne(new QueryWrapper<BizDataExport>().eq("memo_", memo)).getStatus());

        mvc.perform(multipart("/biz/data/import/importExcel")
                        .file(new MockMultipartFile("file", "logs.xlsx", null, sheet)).header("X-User-Id", USER_ID))
                .andExpect(jsonPath("$.state").value(true));
        // The newest import by import_time_ is taken as the one just made.
        BizDataImport record = importManager.getOne(new QueryWrapper<BizDataImport>().orderByDesc("import_time_").last("limit 1"));
        // The import total excludes the header row: a sheet with one header and N log rows gives
        // N.
        assertEquals(rows.size() - 1, record.getTotal());
        // The copy is found by the new import id together with the record id in its content, and
        // it must keep the method and the content.
        SysLogs imported = sysLogsDao.selectOne(new QueryWrapper<SysLogs>().eq("import_id_", record.getId()).like("ope_content_", check.getId()));
        assertEquals("post", imported.getRequestMethod());
        assertEquals(log.getOpeContent(), imported.getOpeContent());
    }

    @Test
    void importingSomethingThatIsNoSheetIsRefused() throws Exception {
        mvc.perform(multipart("/biz/data/import/importExcel")
                        .file(new MockMultipartFile("file", "logs.xlsx", null, "not a sheet".getBytes())).header("X-User-Id", USER_ID))
                .andExpect(jsonPath("$.state").value(false));
    }
}
