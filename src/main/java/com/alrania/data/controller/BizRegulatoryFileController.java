/*
 * Handles spreadsheet import, export and template download for regulatory-file records alongside
 * the inherited CRUD endpoints. Import requires a category id, stamps it onto every parsed row and
 * saves the rows with the manager's saveBatch. Export writes the rows of the manager's filtered
 * query to the response. The template endpoint streams a workbook bundled on the classpath.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.data.manager.BizRegulatoryFileManager;
import com.alrania.data.model.BizRegulatoryFile;
import com.alrania.poi.util.ExcelUtils;
import com.alrania.poi.util.FileDownloadUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.ClassPathResource;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 法规文件 控制器
 * </p>
 *
 */
@RestController
@Api(tags = {"训练数据-法规文件"})
@RequestMapping("/biz/regulatory/file/")
@ApiGroup(group = {"group_biz"})
public class BizRegulatoryFileController extends BaseController<BizRegulatoryFileManager, BizRegulatoryFile> {
    private static final Logger log = LoggerFactory.getLogger(BizRegulatoryFileController.class);

    @ApiOperation(value = "导入")
    @PostMapping("/importExcel")
    public CommonResult<String> importExcel(@RequestParam(value = "file") MultipartFile file,
                                            @RequestParam(value = "knowledgeTypeId", required = false) String knowledgeTypeId) {
        try {
            // knowledgeTypeId is optional at binding, so a missing value reaches this check
            // instead of being rejected by Spring. A null, empty or blank value throws
            // IllegalArgumentException inside the try, where it is rewrapped with the
            // import-failed prefix, and the upload is never parsed.
            Assert.hasText(knowledgeTypeId, "请选择分类");
            ExcelUtils<BizRegulatoryFile> excelUtil = new ExcelUtils<>(BizRegulatoryFile.class);
            List<BizRegulatoryFile> list = excelUtil.importExcel(null, file.getInputStream());

            // Every row gets the request's category id, overwriting any value read from the sheet.
            // For example, importing three rows with id k stores all three under k.
            list.forEach(data -> data.setKnowledgeTypeId(knowledgeTypeId));

            baseService.saveBatch(list);
        } catch (Exception e) {
            throw new IllegalArgumentException("导入失败," + e.getMessage());
        }
        return new CommonResult<>();
    }

    @ApiOperation(value = "导出")
    @PostMapping("/export")
    public void export(HttpServletResponse response, HttpServletRequest request,
                       @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizRegulatoryFile> queryFilter) throws Exception {
        // Any paging in the filter limits the exported rows, and values are written as stored,
        // with no translation.
        PageList<BizRegulatoryFile> page = baseService.query(queryFilter);
        ExcelUtils<BizRegulatoryFile> util = new ExcelUtils<>(BizRegulatoryFile.class);
        util.exportExcel(response, request, page.getRows(), "法规文件数据");
    }

    @ApiOperation("下载导入模板")
    @GetMapping("/downModel")
    public void downTemplate(HttpServletResponse response) {
        try {
            ClassPathResource classPathResource = new ClassPathResource("model/训练知识数据/法规文件.xlsx");
            FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(), "法规文件数据模板.xlsx");
        } catch (Exception e) {
            // The encoding is set before the failure is reported, which matters only while the
            // response is uncommitted. A missing template surfaces as RequiredException rather
            // than as the IO error.
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }
}
