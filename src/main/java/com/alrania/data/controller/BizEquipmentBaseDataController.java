/*
 * Handles BizEquipmentBaseData records over REST: spreadsheet import, spreadsheet export of a
 * filtered query, and download of a blank import template from the classpath. Import saves parsed
 * rows as they are. Export first rewrites the type, unit and status fields of each queried row
 * from stored codes to dictionary display names, so the exported sheet shows names rather than
 * codes. ExcelUtils maps rows for the entity class, and the inherited baseService does the saving
 * and querying.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.DictionaryUtils;
import com.alrania.data.manager.BizEquipmentBaseDataManager;
import com.alrania.data.model.BizEquipmentBaseData;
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
 * 训练保障数据-装备基础资源数据 控制器类
 * </p>
 */
@RestController
@Api(tags = "训练数据-装备基础资源数据")
@RequestMapping("/biz/equipmentBase/data/")
@ApiGroup(group = {"group_biz"})
public class BizEquipmentBaseDataController extends BaseController<BizEquipmentBaseDataManager, BizEquipmentBaseData> {

    private static final Logger log = LoggerFactory.getLogger(BizEquipmentBaseDataController.class);

    @ApiOperation("导入")
    @PostMapping(value = "/importExcel")
    public CommonResult<String> importExcel(@RequestParam("file") MultipartFile file) {
        try {
            ExcelUtils<BizEquipmentBaseData> excelUtil = new ExcelUtils<>(BizEquipmentBaseData.class);
            // Rows are stored exactly as parsed, with no dictionary translation on import, and a
            // parse failure saves nothing.
            List<BizEquipmentBaseData> list = excelUtil.importExcel(null, file.getInputStream());
            baseService.saveList(list);
        } catch (Exception e) {
            // Reading, parsing and saving errors all surface as IllegalArgumentException with the
            // fixed prefix and the original message, without the original cause attached.
            throw new IllegalArgumentException("导入失败," + e.getMessage());
        }
        return new CommonResult<>();
    }

    @ApiOperation("导出")
    @PostMapping(value = "/export")
    public void export(HttpServletResponse response, HttpServletRequest request,
                       @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizEquipmentBaseData> queryFilter
    ) throws Exception {
        PageList<BizEquipmentBaseData> page = baseService.query(queryFilter);
        // A field is translated only when its dictionary lookup finds an entry; otherwise the
        // stored code stays. For example, a type code with an entry under zblx becomes that
        // entry's name, while an unknown code is exported as is. Each matched lookup runs twice,
        // and the queried entities are changed in place before export.
        page.getRows().forEach(data -> {
            if (null != DictionaryUtils.findByDictValue("zblx", data.getType())) {
                String type = DictionaryUtils.findByDictValue("zblx", data.getType()).getName();
                data.setType(type);
            }
            if (null != DictionaryUtils.findByDictValue("jldw", data.getUnit())) {
                String unit = DictionaryUtils.findByDictValue("jldw", data.getUnit()).getName();
                data.setUnit(unit);
            }
            if (null != DictionaryUtils.findByDictValue("zbzt", data.getStatus())) {
                String status = DictionaryUtils.findByDictValue("zbzt", data.getStatus()).getName();
                data.setStatus(status);
            }
        });
        ExcelUtils<BizEquipmentBaseData> util = new ExcelUtils<BizEquipmentBaseData>(BizEquipmentBaseData.class);
        // Only the rows of the returned page are written, so the filter's paging settings limit
        // the export.
        util.exportExcel(response, request, page.getRows(), "装备基础资源数据");
    }

    @ApiOperation("下载导入模板")
    @GetMapping(value = "/downModel")
    public void downTemplate(HttpServletResponse response) {
        try {
            ClassPathResource classPathResource = new ClassPathResource("model/训练保障数据/装备基础资源数据.xlsx");
            FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(), "装备基础资源数据模板.xlsx");
        } catch (Exception e) {
            // A missing template, or a failure while streaming it, is reported as
            // RequiredException with the same not-found message after the response encoding is set
            // to UTF-8.
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }
}
