/*
 * Handles BizExamIndexData records over REST: spreadsheet import, spreadsheet export of a filtered
 * query, and download of a blank import template from the classpath. Import stores parsed rows
 * unchanged. Export first swaps each row's type and unit codes for dictionary display names and
 * leaves codes that have no dictionary entry as they are. ExcelUtils maps rows for the entity
 * class, and the inherited baseService saves and queries.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.DictionaryUtils;
import com.alrania.data.manager.BizExamIndexDataManager;
import com.alrania.data.model.BizExamIndexData;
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
 * 训练数据-训练消耗指标数据 控制器类
 * </p>
 */
@RestController
@Api(tags = "训练数据-训练消耗指标数据")
@RequestMapping("/biz/examIndex/data/")
@ApiGroup(group = {"group_biz"})
public class BizExamIndexDataController extends BaseController<BizExamIndexDataManager, BizExamIndexData> {

    private static final Logger log = LoggerFactory.getLogger(BizExamIndexDataController.class);

    @ApiOperation("导入")
    @PostMapping(value = "/importExcel")
    public CommonResult<String> importExcel(@RequestParam("file") MultipartFile file) {
        try {
            ExcelUtils<BizExamIndexData> excelUtil = new ExcelUtils<>(BizExamIndexData.class);
            // Parsing completes before saveList, so a sheet that fails to parse stores nothing.
            List<BizExamIndexData> list = excelUtil.importExcel(null, file.getInputStream());
            baseService.saveList(list);
        } catch (Exception e) {
            // Any error is rethrown as IllegalArgumentException with the fixed prefix and the
            // original message; the original exception is not kept as cause.
            throw new IllegalArgumentException("导入失败," + e.getMessage());
        }
        return new CommonResult<>();
    }

    @ApiOperation("导出")
    @PostMapping(value = "/export")
    public void export(HttpServletResponse response, HttpServletRequest request,
                       @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizExamIndexData> queryFilter
    ) throws Exception {
        PageList<BizExamIndexData> page = baseService.query(queryFilter);
        // Type codes are looked up in the zb_type dictionary and units in jldw, and a field
        // changes only when its lookup returns an entry. For example, a unit code found under jldw
        // is replaced by that entry's name, while an unmatched code is exported unchanged. The
        // queried entities are modified in place, and each matched lookup runs twice.
        page.getRows().forEach(data -> {
            if (null != DictionaryUtils.findByDictValue("zb_type", data.getType())) {
                String type = DictionaryUtils.findByDictValue("zb_type", data.getType()).getName();
                data.setType(type);
            }
            if (null != DictionaryUtils.findByDictValue("jldw", data.getUnit())) {
                String unit = DictionaryUtils.findByDictValue("jldw", data.getUnit()).getName();
                data.setUnit(unit);
            }
        });
        ExcelUtils<BizExamIndexData> util = new ExcelUtils<BizExamIndexData>(BizExamIndexData.class);
        // Only the returned page's rows are written, so the filter's paging settings limit the
        // export.
        util.exportExcel(response, request, page.getRows(), "训练消耗指标数据");
    }

    @ApiOperation("下载导入模板")
    @GetMapping(value = "/downModel")
    public void downTemplate(HttpServletResponse response) {
        try {
            ClassPathResource classPathResource = new ClassPathResource("model/训练保障数据/训练消耗指标数据.xlsx");
            FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(), "训练消耗指标数据模板.xlsx");
        } catch (Exception e) {
            // Whether the template is missing or streaming it fails, the caller gets
            // RequiredException with the same not-found message after UTF-8 is set on the
            // response.
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }
}
