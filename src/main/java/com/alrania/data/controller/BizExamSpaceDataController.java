/*
 * Exposes spreadsheet import, export and template download for exam-space records alongside the
 * CRUD endpoints inherited from BaseController. Import parses an uploaded workbook into entities
 * and hands the whole list to the manager's saveList in one call. Export runs the manager's
 * filtered query, rewrites each row's type code to its dictionary name, and then streams the rows
 * as a workbook. Template download streams a workbook bundled on the classpath.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.DictionaryUtils;
import com.alrania.data.manager.BizExamSpaceDataManager;
import com.alrania.data.model.BizExamSpaceData;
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
 * 训练场地表 控制器
 * </p>
 *
 */
@RestController
@Api(tags = {"训练数据-训练场地数据"})
@RequestMapping("/biz/examSpace/data/")
@ApiGroup(group = {"group_biz"})
public class BizExamSpaceDataController extends BaseController<BizExamSpaceDataManager, BizExamSpaceData> {
    private static final Logger log = LoggerFactory.getLogger(BizExamSpaceDataController.class);

    @ApiOperation(value = "导入")
    @PostMapping("/importExcel")
    public CommonResult<String> importExcel(@RequestParam(value = "file") MultipartFile file) {
        // Reading the upload, parsing it and saving all share one try block, so a failure in any
        // step reaches the caller as IllegalArgumentException. That exception carries the original
        // message after a fixed import-failed prefix.
        try {
            ExcelUtils<BizExamSpaceData> excelUtil = new ExcelUtils<>(BizExamSpaceData.class);
            List<BizExamSpaceData> list = excelUtil.importExcel(null, file.getInputStream());
            baseService.saveList(list);
        } catch (Exception e) {
            throw new IllegalArgumentException("导入失败," + e.getMessage());
        }
        return new CommonResult<>();
    }

    @ApiOperation(value = "导出")
    @PostMapping("/export")
    public void export(HttpServletResponse response, HttpServletRequest request,
                       @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizExamSpaceData> queryFilter) throws Exception {
        // Exactly the rows this query returns for the filter are exported, so any paging settings
        // in the filter limit the output.
        PageList<BizExamSpaceData> page = baseService.query(queryFilter);
        page.getRows().forEach(data -> {
            // Rows are changed in place. When the type code has an entry under dictionary code
            // cdlx, the code is replaced by that entry's name; a code with no entry is left
            // unchanged, so its cell shows the raw code.
            if (null != DictionaryUtils.findByDictValue("cdlx", data.getType())) {
                String type = DictionaryUtils.findByDictValue("cdlx", data.getType()).getName();
                data.setType(type);
            }
        });
        ExcelUtils<BizExamSpaceData> util = new ExcelUtils<>(BizExamSpaceData.class);
        util.exportExcel(response, request, page.getRows(), "训练场地数据");
    }

    @ApiOperation("下载导入模板")
    @GetMapping("/downModel")
    public void downTemplate(HttpServletResponse response) {
        try {
            ClassPathResource classPathResource = new ClassPathResource("model/训练保障数据/训练场地数据.xlsx");
            FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(), "训练场地数据模板.xlsx");
        } catch (Exception e) {
            // Under the servlet API, setting the encoding has no effect once the response is
            // committed. A missing template fails at getInputStream, before anything is written,
            // and is reported as RequiredException instead of the IO error.
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }
}
