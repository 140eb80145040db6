/*
 * Imports operation-log rows from an uploaded Excel file. Each row is read into SysLogsVo, the
 * same row type the data export controller writes, so a file in that export's layout fits this
 * import. The parsed list goes to the import manager in one call.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.data.manager.BizDataExportManager;
import com.alrania.data.manager.BizDataImportManager;
import com.alrania.data.model.BizDataImport;
import com.alrania.data.vo.SysLogsVo;
import com.alrania.poi.util.ExcelUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 基站数据导入 前端控制器
 */
@RestController
@Api(tags = "训练数据-基站数据导入")
@RequestMapping("/biz/data/import/")
@ApiGroup(group = "group_biz")
public class BizDataImportController extends BaseController<BizDataImportManager, BizDataImport> {

    private static final Logger log = LoggerFactory.getLogger(BizDataImportController.class);

    @Autowired
    private BizDataExportManager exportManager;

    @ApiOperation(value = "导入")
    @PostMapping(value = "/importExcel", produces = {"application/json; charset=utf-8"})
    public CommonResult<String> importExcel(@RequestParam("file") MultipartFile file) {
        try {
            ExcelUtils<SysLogsVo> excelUtil = new ExcelUtils<>(SysLogsVo.class);
            List<SysLogsVo> list = excelUtil.importExcel(null, file.getInputStream());
            // Unlike the single-argument saveList used by the other data controllers, this
            // overload takes a second argument, passed as null here.
            baseService.saveList(list, null);
            return new CommonResult<>();
        } catch (Exception e) {
            // Any exception, from reading the stream through saving, is rethrown as
            // IllegalArgumentException, with the cause's message appended to "导入失败,".
            throw new IllegalArgumentException("导入失败," + e.getMessage());
        }
    }
}
