/*
 * Handles spreadsheet import, query-based export and template download for command-and-control
 * records on top of the shared base controller, which provides baseService. An import reads the
 * uploaded workbook into BizControlData rows and saves them together. An export writes the rows of
 * one query page to an Excel response. The template is a static workbook read from the classpath.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.data.manager.BizControlDataManager;
import com.alrania.data.model.BizControlData;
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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 指挥控制数据 前端控制器
 */
@RestController
@Api(tags = "训练数据-指挥控制数据")
@RequestMapping("/biz/data/control/")
@ApiGroup(group = "group_biz")
public class BizControlDataController extends BaseController<BizControlDataManager, BizControlData> {

    private static final Logger log = LoggerFactory.getLogger(BizControlDataController.class);

    @ApiOperation(value = "导入")
    @PostMapping("/importExcel")
    public CommonResult<String> importExcel(@RequestParam("file") MultipartFile file) {
        try {
            ExcelUtils<BizControlData> excelUtil = new ExcelUtils<>(BizControlData.class);
            // Column-to-field mapping is driven by BizControlData through ExcelUtils; the first
            // argument is left null.
            List<BizControlData> list = excelUtil.importExcel(null, file.getInputStream());
            // Rows are saved in one batch only after the whole sheet has parsed, so a parse error
            // leaves nothing written.
            baseService.saveList(list);
            return new CommonResult<>();
        } catch (Exception e) {
            // Whatever the cause, the caller sees an IllegalArgumentException prefixed with
            // "导入失败,"; only the cause's message text is kept.
            throw new IllegalArgumentException("导入失败," + e.getMessage());
        }
    }

    @ApiOperation(value = "导出")
    @PostMapping("/export")
    public void export(HttpServletResponse response,
                       HttpServletRequest request,
                       @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizControlData> queryFilter) throws Exception {
        // The filter's paging applies here as well, so the file holds only the rows of the
        // requested page, not every matching record.
        PageList<BizControlData> page = baseService.query(queryFilter);
        ExcelUtils<BizControlData> util = new ExcelUtils<>(BizControlData.class);
        util.exportExcel(response, request, page.getRows(), "指挥控制数据");
    }

    @ApiOperation(value = "下载导入模板")
    @GetMapping("/downModel")
    public void downTemplate(HttpServletResponse response) {
        try {
            // This template lives in a different classpath folder from the ability evaluation
            // template; a missing file makes getInputStream throw into the catch.
            ClassPathResource classPathResource = new ClassPathResource("model/训练活动数据/指挥控制数据.xlsx");
            FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(), "指挥控制数据模板.xlsx");
        } catch (Exception e) {
            // Before failing, the response encoding is set to UTF-8, and a RequiredException then
            // reports that the resource does not exist.
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }

}
