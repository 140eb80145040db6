/*
 * Serves training-question data on top of the endpoints inherited from BaseController. Excel
 * uploads are parsed into entities, each one is tied to the plan id given with the request, and
 * the list is saved through the inherited baseService. Exports write the queried page to a
 * workbook without any dictionary translation, and a fixed import template is served from the
 * classpath.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.data.manager.BizTrainQuestionDataManager;
import com.alrania.data.model.BizTrainQuestionData;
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
 * 训练问题数据 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "训练数据-训练问题数据" )
@RequestMapping("/biz/trainQuestion/data/")
@ApiGroup(group = "group_biz")
public class BizTrainQuestionDataController extends BaseController<BizTrainQuestionDataManager, BizTrainQuestionData> {
    private static final Logger log = LoggerFactory.getLogger(BizTrainQuestionDataController.class);

    /**
     * excel导入
     * @param file
     * @return
     */
    @ApiOperation(value = "导入")
    @PostMapping("/importExcel")
    public CommonResult<String> importExcel(@RequestParam("file") MultipartFile file,String planId){
        // planId carries no annotation, so Spring binds it from the request parameter of the same
        // name. When the parameter is absent the value is null, and every row is saved with a null
        // plan.
        try {
            ExcelUtils<BizTrainQuestionData> excelUtil = new ExcelUtils<>(BizTrainQuestionData.class);
            // Each data row of the sheet becomes one BizTrainQuestionData, mapped by the entity
            // class ExcelUtils was built with.
            List<BizTrainQuestionData> list = excelUtil.importExcel(null,file.getInputStream());
            // Every imported row belongs to the plan chosen by the caller.
            list.forEach(data -> data.setPlanId(planId));

            baseService.saveList(list);
        } catch (Exception e) {
            // Parsing, the planId assignment and saving all share this catch, so any failure comes
            // back as IllegalArgumentException with the cause's message appended.
            throw new IllegalArgumentException("导入失败," + e.getMessage());
        }
        return new CommonResult<>();
    }

    /**
     * excel 导出
     * @param response
     * @param request
     * @param queryFilter
     */
    @ApiOperation(value = "导出")
    @PostMapping("/export")
    public void export(HttpServletResponse response, HttpServletRequest request, @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizTrainQuestionData> queryFilter) throws Exception {
        //获取列表
        PageList<BizTrainQuestionData> page = baseService.query(queryFilter);

        // Rows go out exactly as stored; no dictionary codes are replaced before writing.
        ExcelUtils<BizTrainQuestionData> util = new ExcelUtils<>(BizTrainQuestionData.class);
        //导出
        util.exportExcel(response,request,page.getRows(),"训练问题数据");

    }

    @ApiOperation(value = "下载导入模板")
    @GetMapping("/downModel")
    public void downTemplate(HttpServletResponse response){
        try {
            // The template lives under a different classpath folder from the equipment templates;
            // a missing file makes getInputStream throw into the catch.
            ClassPathResource classPathResource = new ClassPathResource("model/训练管理数据/训练问题数据.xlsx");
            FileDownloadUtil.fileDownload(response,classPathResource.getInputStream(),"训练问题数据模板.xlsx");
        } catch (Exception e) {
            // Any exception in the try, including one raised while streaming, is reported as a
            // missing resource.
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }

}
