/*
 * REST endpoints for teaching resource data that add Excel import into a chosen knowledge
 * category, filtered Excel export and a template download to the inherited handlers. Import needs
 * a category id from the request, parses the uploaded workbook into entities, stamps each one with
 * that id and stores them with saveBatch. Export writes the rows of one query result to a sheet.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.data.manager.BizTeachingResourceDataManager;
import com.alrania.data.model.BizTeachingResourceData;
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
 * 教学资源数据 前端控制器
 * </p>
 */
@RestController
@Api(tags = "训练数据-教学资源数据")
@RequestMapping("/biz/teachingResource/data/")
@ApiGroup(group = "group_biz")
public class BizTeachingResourceDataController extends BaseController<BizTeachingResourceDataManager, BizTeachingResourceData> {

    private static final Logger log = LoggerFactory.getLogger(BizTeachingResourceDataController.class);

    @ApiOperation(value = "导入")
    @PostMapping("/importExcel")
    public CommonResult<String> importExcel(@RequestParam("file") MultipartFile file,
                                            @RequestParam(value = "knowledgeTypeId",required = false) String knowledgeTypeId) {
        try {
            // knowledgeTypeId is optional to request binding but required here: a missing or blank
            // value makes Assert throw before the file is read, and the catch turns it into
            // "导入失败,请选择分类".
            Assert.hasText(knowledgeTypeId,"请选择分类");
            ExcelUtils<BizTeachingResourceData> excelUtil = new ExcelUtils<>(BizTeachingResourceData.class);
            List<BizTeachingResourceData> list = excelUtil.importExcel(null, file.getInputStream());
            // Every parsed row gets the request's category id, replacing whatever the sheet gave
            // it, so one upload lands entirely in one category.
            list.forEach(data->{
                data.setKnowledgeTypeId(knowledgeTypeId);
            });
            baseService.saveBatch(list);
            return new CommonResult<>();
        } catch (Exception e) {
            // Errors from the assertion, from parsing or from saving all surface as
            // IllegalArgumentException prefixed with "导入失败,".
            throw new IllegalArgumentException("导入失败," + e.getMessage());
        }
    }


    @ApiOperation(value = "导出")
    @PostMapping("/export")
    public void export(HttpServletResponse response,
                             HttpServletRequest request,
                             @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizTeachingResourceData> queryFilter) throws Exception {

        // Only page.getRows() is written, so the filter's paging bounds the exported rows.
        PageList<BizTeachingResourceData> page = baseService.query(queryFilter);
        ExcelUtils<BizTeachingResourceData> util = new ExcelUtils<>(BizTeachingResourceData.class);
        util.exportExcel(response, request, page.getRows(), "教学资源数据");
    }


    @ApiOperation(value = "下载导入模板")
    @GetMapping("/downModel")
    public void downTemplate(HttpServletResponse response) {
        try {
            ClassPathResource classPathResource = new ClassPathResource("model/训练知识数据/教学资源数据.xlsx");
            FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(), "教学资源数据模板.xlsx");
        } catch (Exception e) {
            // A failure to open or stream the template ends in RequiredException, after the
            // charset is set to UTF-8 for the Chinese message.
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }


}
