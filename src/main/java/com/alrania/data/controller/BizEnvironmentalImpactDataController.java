/*
 * Handles environmental impact records over REST: importing an uploaded spreadsheet, exporting a
 * filtered query as a spreadsheet, and downloading a blank import template packaged on the
 * classpath. ExcelUtils is built around the BizEnvironmentalImpactData class and maps sheet rows
 * to and from entity objects. The inherited baseService saves imported rows and runs the export
 * query. The endpoints keep no state between calls and need no particular order.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.data.manager.BizEnvironmentalImpactDataManager;
import com.alrania.data.model.BizEnvironmentalImpactData;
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
 * <p>
 * 环境影响数据 控制器类
 * </p>
 *
 */
@RestController
@Api(tags = "训练数据-环境影响数据")
@RequestMapping("/biz/environmentalImpact/data/")
@ApiGroup(group = {"group_biz"})
public class BizEnvironmentalImpactDataController extends BaseController<BizEnvironmentalImpactDataManager, BizEnvironmentalImpactData> {

    private static final Logger log = LoggerFactory.getLogger(BizEnvironmentalImpactDataController.class);

    @ApiOperation("导入")
    @PostMapping(value = "/importExcel")
    public CommonResult<String> importExcel(@RequestParam("file") MultipartFile file) {
        try {
            ExcelUtils<BizEnvironmentalImpactData> excelUtil = new ExcelUtils<>(BizEnvironmentalImpactData.class);
            // The whole sheet is parsed before saveList runs, so a parse failure saves nothing
            // from this upload.
            List<BizEnvironmentalImpactData> list = excelUtil.importExcel(null, file.getInputStream());
            baseService.saveList(list);
        } catch (Exception e) {
            // Any failure in reading, parsing or saving becomes an IllegalArgumentException
            // carrying the fixed prefix plus the original message; the original exception is not
            // kept as its cause.
            throw new IllegalArgumentException("导入失败," + e.getMessage());
        }
        return new CommonResult<>();
    }

    @ApiOperation("导出")
    @PostMapping(value = "/export")
    public void export(HttpServletResponse response, HttpServletRequest request,
                       @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizEnvironmentalImpactData> queryFilter
    ) throws Exception {
        // Only the rows of the returned page are exported, so the paging settings in the filter
        // limit how many records reach the workbook.
        PageList<BizEnvironmentalImpactData> page = baseService.query(queryFilter);
        ExcelUtils<BizEnvironmentalImpactData> util = new ExcelUtils<BizEnvironmentalImpactData>(BizEnvironmentalImpactData.class);
        util.exportExcel(response, request, page.getRows(), "环境影响数据");
    }

    @ApiOperation("下载导入模板")
    @GetMapping(value = "/downModel")
    public void downTemplate(HttpServletResponse response) {
        try {
            // If the workbook is not on the classpath, getInputStream throws and the catch below
            // reports it as RequiredException.
            ClassPathResource classPathResource = new ClassPathResource("model/训练活动数据/环境影响数据.xlsx");
            FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(), "环境影响数据模板.xlsx");
        } catch (Exception e) {
            // Every failure here, including one raised while streaming the file, ends with the
            // same not-found message after the response encoding is set to UTF-8.
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }
}
