/*
 * REST endpoints for the training knowledge category tree. Create and update go through the
 * service's insertTree and updateTree, and update first loads the stored record so its old name
 * can be passed along. getTree returns a list filtered by the posted entity. Excel import
 * normalizes each row's type and derives its code from the name before a plain saveBatch; export
 * writes one query result to a sheet, the template is served from the classpath, and delete
 * accepts several ids at once.
 */
package com.alrania.data.controller;

import com.alibaba.fastjson.JSON;
import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.annotation.PowerLogInfo;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.LogType;
import com.alrania.base.enums.OperationType;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.enums.TeachingTypelEnum;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.PinyinUtil;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.data.manager.BizTeachingResourcesTypeManager;
import com.alrania.data.model.BizTeachingResourcesType;
import com.alrania.poi.util.ExcelUtils;
import com.alrania.poi.util.FileDownloadUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.ClassPathResource;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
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
 * 训练知识分类 前端控制器
 * </p>
 */
@RestController
@Api(tags = "训练数据-训练知识分类")
@RequestMapping("/biz/teachingResources/type/")
@ApiGroup(group = "group_biz")
public class BizTeachingResourcesTypeController extends BaseController<BizTeachingResourcesTypeManager, BizTeachingResourcesType> {

    private static final Logger log = LoggerFactory.getLogger(BizTeachingResourcesTypeController.class);

    @Override
    @PostMapping("/")
    @ApiOperation("添加实体的接口")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated(AddGroup.class) BizTeachingResourcesType t) {
        // insertTree signals success by returning an id; a null, empty or whitespace-only id
        // counts as failure, which the double negative !isNotBlank expresses, and is reported as
        // FAIL_OPTION with no message.
        String id = baseService.insertTree(t);
        if (!StringUtils.isNotBlank(id)) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null);
        }
        return new CommonResult<>();
    }

    @Override
    @PutMapping("/")
    @ApiOperation("更新实体")
    public CommonResult<String> updateById(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated(UpdateGroup.class) BizTeachingResourcesType t) {
        // The stored record is loaded first so updateTree gets the old name. If the id does not
        // exist, the update fails before anything is changed.
        BizTeachingResourcesType existing = baseService.getById(t.getId());
        if (existing == null) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        // updateTree also reports by returning an id, and a blank result is treated as failure the
        // same way as in create.
        String id = baseService.updateTree(t, existing.getName());
        if (!StringUtils.isNotBlank(id)) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<>();
    }

    @PostMapping("/getTree")
    @ApiOperation("获取训练知识分类下拉树")
    @PowerLogInfo(logType = LogType.BIZ, operaionType = OperationType.QUERY, description = "获取训练知识分类下拉树")
    public CommonResult<String> getTree(@ApiParam(name = "model", value = "获取训练知识分类下拉树") @RequestBody BizTeachingResourcesType entity) {
        // The request entity is logged as JSON before the query runs, so every call leaves its
        // filter in the log.
        log.info("获取训练知识分类下拉树请求参数:{}", JSON.toJSONString(entity));
        List<BizTeachingResourcesType> list = baseService.getTree(entity);
        return CommonResult.success(list, null);
    }

    @ApiOperation(value = "导入")
    @PostMapping("/importExcel")
    public CommonResult<String> importExcel(@RequestParam("file") MultipartFile file) {
        try {
            ExcelUtils<BizTeachingResourcesType> excelUtil = new ExcelUtils<>(BizTeachingResourcesType.class);
            List<BizTeachingResourcesType> list = excelUtil.importExcel(null, file.getInputStream());
            // For each row, type is replaced by what TeachingTypelEnum.getType returns for the
            // sheet's value, and code is set to PinyinUtil.getPinYinHeadChar of the name; rows are
            // then stored with saveBatch, not with the insertTree that create uses.
            list.forEach(data -> {
                data.setType(TeachingTypelEnum.getType(data.getType()));
                data.setCode(PinyinUtil.getPinYinHeadChar(data.getName()));
            });
            baseService.saveBatch(list);
            return new CommonResult<>();
        } catch (Exception e) {
            // Any failure, including one from the two per-row conversions, is rethrown as
            // IllegalArgumentException prefixed with "导入失败,".
            throw new IllegalArgumentException("导入失败," + e.getMessage());
        }
    }


    @ApiOperation(value = "导出")
    @PostMapping("/export")
    public void export(HttpServletResponse response,
                             HttpServletRequest request,
                             @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizTeachingResourcesType> queryFilter) throws Exception {

        // Only page.getRows() reaches the sheet, so the filter's paging limits the export.
        PageList<BizTeachingResourcesType> page = baseService.query(queryFilter);
        ExcelUtils<BizTeachingResourcesType> util = new ExcelUtils<>(BizTeachingResourcesType.class);
        util.exportExcel(response, request, page.getRows(), "训练知识分类");
    }


    @ApiOperation(value = "下载导入模板")
    @GetMapping("/downModel")
    public void downTemplate(HttpServletResponse response) {
        try {
            ClassPathResource classPathResource = new ClassPathResource("model/训练知识数据/训练知识分类.xlsx");
            FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(), "训练知识分类模板.xlsx");
        } catch (Exception e) {
            // A missing or unreadable template ends in RequiredException, with the charset set to
            // UTF-8 first for the Chinese message.
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }

    /***
     * 根据id集合批量删除
     * @param ids 删除实体ID集合
     * @return 返回结果
     */
    @DeleteMapping("/")
    @ApiOperation("根据id集合批量删除")
    public CommonResult<String> deleteByIds(@ApiParam(name = "ids", value = "实体集合") @RequestParam String... ids) {
        // The ids come from the repeated request parameter, and Arrays.asList wraps that array as
        // a fixed-size list. A false result from deleteByIds returns FAIL_OPTION with "删除实体失败".
        boolean result = baseService.deleteByIds(Arrays.asList(ids));
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "删除实体失败");
        }
        return new CommonResult<>();
    }

}
