/*
 * Handles BizEquipmentKnowledgeData records over REST: spreadsheet import into a chosen knowledge
 * category, spreadsheet export of a filtered query, and download of a blank import template from
 * the classpath. Before the batch is saved, each imported row is stamped with the category id sent
 * alongside the file. ExcelUtils maps rows for the entity class, and the inherited baseService
 * saves and queries.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.data.manager.BizEquipmentKnowledgeDataManager;
import com.alrania.data.model.BizEquipmentKnowledgeData;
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
 * 训练数据-装备知识数据 控制器类
 * </p>
 *
 */
@RestController
@Api(tags = "训练数据-装备知识数据")
@RequestMapping("/biz/equipmentKnowledge/data/")
@ApiGroup(group = {"group_biz"})
public class BizEquipmentKnowledgeDataController extends BaseController<BizEquipmentKnowledgeDataManager, BizEquipmentKnowledgeData> {

    private static final Logger log = LoggerFactory.getLogger(BizEquipmentKnowledgeDataController.class);

    @ApiOperation("导入")
    @PostMapping(value = "/importExcel")
    public CommonResult<String> importExcel(@RequestParam("file") MultipartFile file,
                                            @RequestParam(value = "knowledgeTypeId", required = false) String knowledgeTypeId) {
        try {
            // The category id is optional at binding time but checked here. Null, empty or
            // whitespace-only text makes Assert throw before the file is read, and the catch below
            // wraps that message in the import-failure prefix.
            Assert.hasText(knowledgeTypeId, "请选择分类");
            ExcelUtils<BizEquipmentKnowledgeData> excelUtil = new ExcelUtils<>(BizEquipmentKnowledgeData.class);
            List<BizEquipmentKnowledgeData> list = excelUtil.importExcel(null, file.getInputStream());
            // The request's category id overwrites whatever category each parsed row carried, so
            // every row of one upload lands in the same category before saveBatch stores the list.
            list.forEach(data -> data.setKnowledgeTypeId(knowledgeTypeId));
            baseService.saveBatch(list);
        } catch (Exception e) {
            // Any failure, including the missing-category check, becomes an
            // IllegalArgumentException with the fixed prefix plus the original message; the
            // original cause is not attached.
            throw new IllegalArgumentException("导入失败," + e.getMessage());
        }
        return new CommonResult<>();
    }

    @ApiOperation("导出")
    @PostMapping(value = "/export")
    public void export(HttpServletResponse response, HttpServletRequest request,
                       @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizEquipmentKnowledgeData> queryFilter
    ) throws Exception {
        // Only the rows of the returned page are exported, so the filter's paging settings limit
        // the output.
        PageList<BizEquipmentKnowledgeData> page = baseService.query(queryFilter);
        ExcelUtils<BizEquipmentKnowledgeData> util = new ExcelUtils<BizEquipmentKnowledgeData>(BizEquipmentKnowledgeData.class);
        util.exportExcel(response, request, page.getRows(), "装备知识数据");
    }

    @ApiOperation("下载导入模板")
    @GetMapping(value = "/downModel")
    public void downTemplate(HttpServletResponse response) {
        try {
            ClassPathResource classPathResource = new ClassPathResource("model/训练知识数据/装备知识数据.xlsx");
            FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(), "装备知识数据模板.xlsx");
        } catch (Exception e) {
            // A missing template, or a failure while streaming it, ends in RequiredException with
            // the same not-found message after the response encoding is set to UTF-8.
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }
}
