/*
 * REST endpoints for teaching-subject preparation data: create, paged query, lookup by id and
 * update are overridden to call the service's createInfo, query, findById and updateInfo, and
 * Excel import, filtered export and template download are added. Request bodies for create and
 * update are checked against the AddGroup or UpdateGroup validation rules before the handler body
 * runs. Import parses the uploaded workbook into entities and stores them with saveBatch, while
 * export writes the rows of one query result to a sheet.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.data.manager.BizTeachDataManager;
import com.alrania.data.model.BizTeachData;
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
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 任教课目准备数据 前端控制器
 * </p>
 */
@RestController
@Api(tags = "训练数据-任教课目准备数据")
@RequestMapping("/biz/teach/data/")
@ApiGroup(group = "group_biz")
public class BizTeachDataController extends BaseController<BizTeachDataManager, BizTeachData> {

    private static final Logger log = LoggerFactory.getLogger(BizTeachDataController.class);



    /**
     * A false result from createInfo is reported as FAIL_OPTION with no message; a true result
     * gives the default CommonResult.
     */
    @Override
    @PostMapping("/")
    @ApiOperation("添加实体的接口")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated(AddGroup.class) BizTeachData t) {
        boolean result = baseService.createInfo(t);
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null);
        }
        return new CommonResult<>();
    }

    @Override
    @PostMapping(value = "/query", produces = "application/json; charset=utf-8")
    @ApiOperation("分页查询结果")
    public PageList<BizTeachData> query(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizTeachData> queryFilter) {
        return baseService.query(queryFilter);
    }

    @Override
    @GetMapping("/{id}")
    @ApiOperation("根据id查询实体")
    public BizTeachData getById(@ApiParam(name = "id", value = "实体id") @PathVariable String id) {
        // Goes through the service's findById; what comes back for an unknown id is decided by
        // that method.
        return baseService.findById(id);
    }

    @Override
    @PutMapping("/")
    @ApiOperation("更新实体")
    public CommonResult<String> updateById(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated(UpdateGroup.class) BizTeachData t) {
        // Unlike create, a false updateInfo result carries the message "更新实体失败" back to the
        // caller.
        boolean result =baseService.updateInfo(t);
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<>();
    }

    @ApiOperation(value = "导入")
    @PostMapping("/importExcel")
    public CommonResult<String> importExcel(@RequestParam("file") MultipartFile file) {
        // Rows are passed to saveBatch exactly as parsed, with no per-row changes; any exception
        // along the way becomes IllegalArgumentException prefixed with "导入失败,".
        try {
            ExcelUtils<BizTeachData> excelUtil = new ExcelUtils<>(BizTeachData.class);
            List<BizTeachData> list = excelUtil.importExcel(null, file.getInputStream());
            baseService.saveBatch(list);
            return new CommonResult<>();
        } catch (Exception e) {
            throw new IllegalArgumentException("导入失败," + e.getMessage());
        }
    }


    @ApiOperation(value = "导出")
    @PostMapping("/export")
    public void export(HttpServletResponse response,
                             HttpServletRequest request,
                             @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizTeachData> queryFilter) throws Exception {

        // The sheet holds only page.getRows(), the rows of the PageList this filter produces, so
        // the filter's paging also limits the export.
        PageList<BizTeachData> page = baseService.query(queryFilter);
        ExcelUtils<BizTeachData> util = new ExcelUtils<>(BizTeachData.class);
        util.exportExcel(response, request, page.getRows(), "任教课目准备数据");
    }

    @ApiOperation(value = "下载导入模板")
    @GetMapping("/downModel")
    public void downTemplate(HttpServletResponse response) {
        try {
            ClassPathResource classPathResource = new ClassPathResource("model/训练对象数据/任教课目准备数据.xlsx");
            FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(), "任教课目准备数据模板.xlsx");
        } catch (Exception e) {
            // Any failure opening or streaming the classpath template ends in RequiredException;
            // the response charset is set to UTF-8 first, as the message is Chinese.
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }

}
