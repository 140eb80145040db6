/*
 * Exports operation-log rows as Excel and records that the export happened. The request body
 * describes the export; the manager builds the log rows from it. Once the workbook is written, the
 * same request object is marked with status "1" and saved.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.data.manager.BizDataExportManager;
import com.alrania.data.model.BizDataExport;
import com.alrania.data.vo.SysLogsVo;
import com.alrania.poi.util.ExcelUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 基站数据导出 前端控制器
 */
@RestController
@Api(tags = "训练数据-基站数据导出")
@RequestMapping("/biz/data/export/")
@ApiGroup(group = "group_biz")
public class BizDataExportController extends BaseController<BizDataExportManager, BizDataExport> {

    private static final Logger log = LoggerFactory.getLogger(BizDataExportController.class);

    @ApiOperation(value = "导出")
    @PostMapping("/export")
    public void export(HttpServletResponse response, HttpServletRequest request,
                       @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody BizDataExport dataExport) throws Exception {
        // The manager derives the log rows from the fields of the submitted export record.
        List<SysLogsVo> dataList = baseService.getSysLogs(dataExport);
        ExcelUtils<SysLogsVo> util = new ExcelUtils<>(SysLogsVo.class);
        util.exportExcel(response, request, dataList, "基站数据操作记录");
        // Status and save run only after exportExcel returns, so an exception while writing leaves
        // no saved export record.
        dataExport.setStatus("1");
        baseService.save(dataExport);
    }

}
