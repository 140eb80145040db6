/*
 * Handles BizEquipmentOperationData records over REST: importing an uploaded spreadsheet,
 * exporting a filtered query as a spreadsheet, and downloading a blank import template packaged on
 * the classpath. ExcelUtils, built around the entity class, converts between sheet rows and entity
 * objects. The inherited baseService saves imported rows and runs the export query, and no values
 * are translated in either direction. Calls share no state.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.data.manager.BizEquipmentOperationDataManager;
import com.alrania.data.model.BizEquipmentOperationData;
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
 * 训练数据-装备运行数据 控制器类
 * </p>
 */
@RestController
@Api(tags = "训练数据-装备运行数据")
@RequestMapping("/biz/equipmentOperation/data/")
@ApiGroup(group = {"group_biz"})
public class BizEquipmentOperationDataController extends BaseController<BizEquipmentOperationDataManager, BizEquipmentOperationData> {

    private static final Logger log = LoggerFactory.getLogger(BizEquipmentOperationDataController.class);

    @ApiOperation("导入")
    @PostMapping(value = "/importExcel")
    public CommonResult<String> importExcel(@RequestParam("file") MultipartFile file) {
        try {
            ExcelUtils<BizEquipmentOperationData> excelUtil = new ExcelUtils<>(BizEquipmentOperationData.class);
            // The whole sheet is parsed into entities before saveList is called, so a parse error
            // stores nothing from this upload.
            List<BizEquipmentOperationData> list = excelUtil.importExcel(null, file.getInputStream());
            baseService.saveList(list);
        } catch (Exception e) {
            // Errors from reading, parsing or saving are rethrown as IllegalArgumentException with
            // the fixed prefix and the original message; the original exception is not attached as
            // cause.
            throw new IllegalArgumentException("导入失败," + e.getMessage());
        }
        return new CommonResult<>();
    }

    @ApiOperation("导出")
    @PostMapping(value = "/export")
    public void export(HttpServletResponse response, HttpServletRequest request,
                       @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizEquipmentOperationData> queryFilter
    ) throws Exception {
        // Only page.getRows() is exported, so paging settings in the filter bound the number of
        // records written.
        PageList<BizEquipmentOperationData> page = baseService.query(queryFilter);
        ExcelUtils<BizEquipmentOperationData> util = new ExcelUtils<BizEquipmentOperationData>(BizEquipmentOperationData.class);
        util.exportExcel(response, request, page.getRows(), "装备运行数据");
    }

    @ApiOperation("下载导入模板")
    @GetMapping(value = "/downModel")
    public void downTemplate(HttpServletResponse response) {
        try {
            // The template is loaded from the classpath; if it is absent, getInputStream throws
            // and the catch reports RequiredException.
            ClassPathResource classPathResource = new ClassPathResource("model/训练活动数据/装备运行数据.xlsx");
            FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(), "装备运行数据模板.xlsx");
        } catch (Exception e) {
            // Every failure in this method gives the same not-found message, with the response
            // encoding set to UTF-8 first.
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }
}
