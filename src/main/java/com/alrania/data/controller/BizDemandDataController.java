/*
 * Manages spreadsheet traffic for after-sales support demand records on top of the shared base
 * controller and its baseService. An uploaded workbook is parsed into BizDemandData rows and saved
 * in one batch. Export runs a paged query and writes that page's rows to an Excel response. A
 * blank template can be downloaded from the classpath.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.data.manager.BizDemandDataManager;
import com.alrania.data.model.BizDemandData;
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
 * 后装保障需求数据 前端控制器
 */
@RestController
@Api(tags = "训练数据-后装保障需求数据")
@RequestMapping("/biz/demand/data/")
@ApiGroup(group = "group_biz")
public class BizDemandDataController extends BaseController<BizDemandDataManager, BizDemandData> {

    private static final Logger log = LoggerFactory.getLogger(BizDemandDataController.class);

    @ApiOperation(value = "导入")
    @PostMapping("/importExcel")
    public CommonResult<String> importExcel(@RequestParam("file") MultipartFile file) {
        try {
            ExcelUtils<BizDemandData> excelUtil = new ExcelUtils<>(BizDemandData.class);
            // ExcelUtils maps columns through BizDemandData's field metadata, and the first
            // argument is passed as null.
            List<BizDemandData> list = excelUtil.importExcel(null, file.getInputStream());
            // Saving happens once for the entire list, so rows are stored only if the whole
            // workbook parsed.
            baseService.saveList(list);
            return new CommonResult<>();
        } catch (Exception e) {
            // Parse, stream and save failures all reach the client as an IllegalArgumentException
            // with "导入失败," before the cause's message.
            throw new IllegalArgumentException("导入失败," + e.getMessage());
        }
    }

    @ApiOperation(value = "导出")
    @PostMapping("/export")
    public void export(HttpServletResponse response,
                       HttpServletRequest request,
                       @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizDemandData> queryFilter) throws Exception {
        // Only the rows of the page selected by the filter are exported; a caller who wants more
        // records has to widen the page in the filter.
        PageList<BizDemandData> page = baseService.query(queryFilter);
        ExcelUtils<BizDemandData> util = new ExcelUtils<>(BizDemandData.class);
        util.exportExcel(response, request, page.getRows(), "后装保障需求数据");
    }

    @ApiOperation(value = "下载导入模板")
    @GetMapping("/downModel")
    public void downTemplate(HttpServletResponse response) {
        try {
            // Read from the classpath folder for support data; if the template is absent,
            // getInputStream throws and the handler below runs.
            ClassPathResource classPathResource = new ClassPathResource("model/训练保障数据/后装保障需求数据.xlsx");
            FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(), "后装保障需求数据模板.xlsx");
        } catch (Exception e) {
            // The response encoding is switched to UTF-8, then a RequiredException reports the
            // missing resource instead of the underlying I/O error.
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }

}
