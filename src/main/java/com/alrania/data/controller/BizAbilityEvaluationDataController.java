/*
 * Handles spreadsheet work for ability evaluation records on top of the shared base controller,
 * which supplies baseService and presumably the ordinary CRUD endpoints. An upload is parsed into
 * entity rows and saved in one batch. Export runs the supplied query and writes the rows to an
 * Excel response. A blank import template bundled on the classpath can be downloaded.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.data.manager.BizAbilityEvaluationDataManager;
import com.alrania.data.model.BizAbilityEvaluationData;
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
 * 能力评估数据 前端控制器
 */
@RestController
@Api(tags = "训练数据-能力评估数据")
@RequestMapping("/biz/data/abilityEvaluation/")
@ApiGroup(group = "group_biz")
public class BizAbilityEvaluationDataController extends BaseController<BizAbilityEvaluationDataManager, BizAbilityEvaluationData> {

    private static final Logger log = LoggerFactory.getLogger(BizAbilityEvaluationDataController.class);

    @ApiOperation(value = "导入")
    @PostMapping("/importExcel")
    public CommonResult<String> importExcel(@RequestParam("file") MultipartFile file) {
        try {
            ExcelUtils<BizAbilityEvaluationData> excelUtil = new ExcelUtils<>(BizAbilityEvaluationData.class);
            // Rows are mapped onto BizAbilityEvaluationData by the column metadata ExcelUtils
            // reads from that class; the first argument is passed as null here.
            List<BizAbilityEvaluationData> list = excelUtil.importExcel(null, file.getInputStream());
            // The whole parsed list is saved in one call, so nothing is persisted unless parsing
            // of the file finished without throwing.
            baseService.saveList(list);
            return new CommonResult<>();
        } catch (Exception e) {
            // Any failure, whether in parsing, reading the stream or saving, becomes an
            // IllegalArgumentException whose message is "导入失败," followed by the cause's message;
            // the original stack trace is not attached.
            throw new IllegalArgumentException("导入失败," + e.getMessage());
        }
    }

    @ApiOperation(value = "导出")
    @PostMapping("/export")
    public void export(HttpServletResponse response,
                       HttpServletRequest request,
                       @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizAbilityEvaluationData> queryFilter) throws Exception {
        // Only page.getRows() is written, so the paging settings in the filter decide how many
        // records end up in the file.
        PageList<BizAbilityEvaluationData> page = baseService.query(queryFilter);
        ExcelUtils<BizAbilityEvaluationData> util = new ExcelUtils<>(BizAbilityEvaluationData.class);
        util.exportExcel(response, request, page.getRows(), "能力评估数据");
    }

    @ApiOperation(value = "下载导入模板")
    @GetMapping("/downModel")
    public void downTemplate(HttpServletResponse response) {
        try {
            // Resolved against the application classpath; if the file is not packaged,
            // getInputStream throws and the catch below runs.
            ClassPathResource classPathResource = new ClassPathResource("model/训练管理数据/能力评估数据.xlsx");
            FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(), "能力评估数据模板.xlsx");
        } catch (Exception e) {
            // The encoding is set to UTF-8 before the exception propagates to whatever error
            // handling builds the reply.
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }

}
