/*
 * Serves training-consumption usage details. It overrides the inherited create and update
 * endpoints so both go through the manager's own saveInfo and updateInfo, and adds Excel import,
 * export and template download. Create and update turn a false result into a FAIL_OPTION response
 * instead of throwing. The export fetches a page with findByPage and replaces the operation-type
 * code with its dictionary name before writing the rows.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.DictionaryUtils;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.data.manager.BizTrainingDataManager;
import com.alrania.data.model.BizTrainingData;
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 训练消耗指标使用明细-训练数据-新 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "训练数据-训练消耗明细" )
@RequestMapping("/biz/training/data/")
@ApiGroup(group = "group_biz")
public class BizTrainingDataController extends BaseController<BizTrainingDataManager, BizTrainingData> {
    private static final Logger log = LoggerFactory.getLogger(BizTrainingDataController.class);

    /**
     * The body is validated against AddGroup constraints before saveInfo runs; a false return
     * becomes FAIL_OPTION with null data.
     */
    @Override
    @PostMapping("/")
    @ApiOperation(value = "添加实体的接口")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated({AddGroup.class}) BizTrainingData t) {

        boolean result =  baseService.saveInfo(t);
        if(!result){
            return new CommonResult<String>(ResponseErrorEnums.FAIL_OPTION,null);
        }
        return new CommonResult<String>();
    }

    /**
     * Validation uses UpdateGroup here, so constraints that only apply on creation are not
     * checked.
     */
    @Override
    @PutMapping("/")
    @ApiOperation(value = "更新实体")
    public CommonResult<String> updateById(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated({UpdateGroup.class}) BizTrainingData t) {

        boolean result =  baseService.updateInfo(t);

        // Unlike create, a failed update sends the text "更新实体失败" as the result data alongside
        // FAIL_OPTION.
        if (!result) {
            return new CommonResult<String>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<String>();
    }

    /**
     * excel导入
     * @param file
     * @return
     */
    @ApiOperation(value = "导入")
    @PostMapping("/importExcel")
    public CommonResult<String> importExcel(@RequestParam("file") MultipartFile file){
        // Each sheet row becomes a BizTrainingData that goes to saveList unchanged. Unlike the
        // update endpoint, this path does not use updateInfo.
        try {
            ExcelUtils<BizTrainingData> excelUtil = new ExcelUtils<>(BizTrainingData.class);
            List<BizTrainingData> list = excelUtil.importExcel(null,file.getInputStream());
            baseService.saveList(list);
        } catch (Exception e) {
            // Reading, parsing and saving share this catch, so any failure becomes
            // IllegalArgumentException with the cause's message appended.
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
    public void export(HttpServletResponse response, HttpServletRequest request, @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizTrainingData> queryFilter) throws Exception {
        //获取列表
        PageList<BizTrainingData> page = baseService.findByPage(queryFilter);

        //处理列表中的字典值

        page.getRows().forEach(data ->{
            // An operation-type code that has an entry in the crklx dictionary is replaced in
            // place by the entry's name. A code with no entry is exported as is, and the lookup
            // runs twice per row.
            if (null != DictionaryUtils.findByDictValue("crklx",data.getOperateType())){
                String type = DictionaryUtils.findByDictValue("crklx",data.getOperateType()).getName();
                data.setOperateType(type);
            }
        });


        // Writes the translated rows from the fetched page to the response as a workbook.
        ExcelUtils<BizTrainingData> util = new ExcelUtils<>(BizTrainingData.class);
        //导出
        util.exportExcel(response,request,page.getRows(),"训练消耗指标使用明细");

    }

    @ApiOperation(value = "下载导入模板")
    @GetMapping("/downModel")
    public void downTemplate(HttpServletResponse response){
        try {
            // The path is resolved from the classpath root; if the file is missing, getInputStream
            // throws into the catch.
            ClassPathResource classPathResource = new ClassPathResource("model/训练保障数据/训练消耗指标使用明细数据.xlsx");
            FileDownloadUtil.fileDownload(response,classPathResource.getInputStream(),"训练消耗指标使用明细数据模板.xlsx");
        } catch (Exception e) {
            // Every exception in the try, including one raised while streaming, is reported as a
            // missing resource after the encoding is set to UTF-8.
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }

}
