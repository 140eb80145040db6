/*
 * Serves training-equipment data over HTTP on top of the endpoints inherited from BaseController,
 * with the inherited baseService doing the saving and querying. Uploaded Excel sheets become
 * entities through ExcelUtils and are saved as one list. Exports run the posted query, swap
 * dictionary codes for display names in place, and stream the rows back as a workbook. An import
 * template is served from the classpath.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.DictionaryUtils;
import com.alrania.data.manager.BizTrainEquipmentDataManager;
import com.alrania.data.model.BizTrainEquipmentData;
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
 * 训练器材数据 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "训练数据-训练器材数据" )
@RequestMapping("/biz/trainEquipment/data/")
@ApiGroup(group = "group_biz")
public class BizTrainEquipmentDataController extends BaseController<BizTrainEquipmentDataManager, BizTrainEquipmentData> {
    private static final Logger log = LoggerFactory.getLogger(BizTrainEquipmentDataController.class);

    /**
     * excel导入
     * @param file
     * @return
     */
    @ApiOperation(value = "导入")
    @PostMapping("/importExcel")
    public CommonResult<String> importExcel(@RequestParam("file") MultipartFile file){
        try {
            ExcelUtils<BizTrainEquipmentData> excelUtil = new ExcelUtils<>(BizTrainEquipmentData.class);
            // ExcelUtils maps sheet columns onto fields of the entity class it was built with, so
            // every data row of the upload becomes one BizTrainEquipmentData.
            List<BizTrainEquipmentData> list = excelUtil.importExcel(null,file.getInputStream());
            baseService.saveList(list);
        } catch (Exception e) {
            // Any failure while reading, parsing or saving surfaces as IllegalArgumentException
            // carrying the cause's message, so the success result is returned only when saveList
            // finished without throwing.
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
    public void export(HttpServletResponse response, HttpServletRequest request, @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizTrainEquipmentData> queryFilter) throws Exception {
        //获取列表
        PageList<BizTrainEquipmentData> page = baseService.query(queryFilter);
        // Rows are changed in place before export: a type code that has an entry in the qclx
        // dictionary, or a unit code that has one in jldw, is replaced by that entry's name. A
        // code with no entry is written unchanged, and each lookup runs twice.
        page.getRows().forEach(data ->{
            if (null != DictionaryUtils.findByDictValue("qclx",data.getType())){
                String type = DictionaryUtils.findByDictValue("qclx",data.getType()).getName();
                data.setType(type);
            }
            if (null != DictionaryUtils.findByDictValue("jldw",data.getUnit())){
                String unit = DictionaryUtils.findByDictValue("jldw",data.getUnit()).getName();
                data.setUnit(unit);
            }
        });
        // Receives the already-translated rows and writes the workbook straight to the response,
        // so the endpoint returns nothing itself.
        ExcelUtils<BizTrainEquipmentData> util = new ExcelUtils<>(BizTrainEquipmentData.class);
        //导出
        util.exportExcel(response,request,page.getRows(),"训练器材数据");

    }

    @ApiOperation(value = "下载导入模板")
    @GetMapping("/downModel")
    public void downTemplate(HttpServletResponse response){
        try {
            // Resolved from the classpath root; a missing file only shows up when getInputStream
            // throws, which lands in the catch below.
            ClassPathResource classPathResource = new ClassPathResource("model/训练保障数据/训练器材数据.xlsx");
            FileDownloadUtil.fileDownload(response,classPathResource.getInputStream(),"训练器材数据模板.xlsx");
        } catch (Exception e) {
            // Every exception in the try, including one raised while streaming, is reported as a
            // missing resource after the response encoding is set to UTF-8.
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }

}
