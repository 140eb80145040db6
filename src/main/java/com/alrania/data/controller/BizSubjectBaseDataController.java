/*
 * REST endpoints for subject training base data that add Excel import, filtered Excel export and a
 * fixed import template download to the handlers inherited from BaseController, all working
 * through the inherited baseService. Import parses the uploaded workbook into entity objects and
 * hands the whole list to importList. Export runs the query the posted filter describes and writes
 * the resulting rows to a sheet, and the template is streamed from the classpath. No state is kept
 * between calls beyond the injected service.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.data.manager.BizSubjectBaseDataManager;
import com.alrania.data.model.BizSubjectBaseData;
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
 * 课目训练基础数据 前端控制器
 * </p>
 */
@RestController
@Api(tags = "训练数据-课目训练基础数据")
@RequestMapping("/biz/subjectBase/data/")
@ApiGroup(group = "group_biz")
public class BizSubjectBaseDataController extends BaseController<BizSubjectBaseDataManager, BizSubjectBaseData> {

    private static final Logger log = LoggerFactory.getLogger(BizSubjectBaseDataController.class);

    @ApiOperation(value = "导入")
    @PostMapping("/importExcel")
    public CommonResult<String> importExcel(@RequestParam("file") MultipartFile file) {
        // Any failure, from reading the upload to parsing or storing rows, is rethrown as
        // IllegalArgumentException whose message is "导入失败," followed by the cause's message, so
        // the caller gets an exception rather than a CommonResult.
        try {
            ExcelUtils<BizSubjectBaseData> excelUtil = new ExcelUtils<>(BizSubjectBaseData.class);
            List<BizSubjectBaseData> list = excelUtil.importExcel(null, file.getInputStream());
            baseService.importList(list);
            return new CommonResult<>();
        } catch (Exception e) {
            throw new IllegalArgumentException("导入失败," + e.getMessage());
        }
    }

    @ApiOperation(value = "导出")
    @PostMapping("/export")
    public void export(HttpServletResponse response,
                             HttpServletRequest request,
                             @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizSubjectBaseData> queryFilter) throws Exception {

        // Only page.getRows() is exported, so the sheet holds the rows of the one PageList this
        // filter yields, including whatever paging the filter carries, not every matching record.
        PageList<BizSubjectBaseData> page = baseService.query(queryFilter);
        ExcelUtils<BizSubjectBaseData> util = new ExcelUtils<>(BizSubjectBaseData.class);
        util.exportExcel(response, request, page.getRows(), "课目训练基础数据");
    }

    @ApiOperation(value = "下载导入模板")
    @GetMapping("/downModel")
    public void downTemplate(HttpServletResponse response) {
        try {
            ClassPathResource classPathResource = new ClassPathResource("model/训练活动数据/课目训练基础数据.xlsx");
            FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(), "课目训练基础数据模板.xlsx");
        } catch (Exception e) {
            // Any failure opening or streaming the template ends the request with
            // RequiredException; the charset is set to UTF-8 first for the response that carries
            // its Chinese message.
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }

}
