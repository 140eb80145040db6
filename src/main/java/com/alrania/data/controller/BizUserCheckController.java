/*
 * Serves the REST endpoints for personnel attendance records (BizUserCheck): paged queries, Excel
 * import tied to a plan id, Excel export, template download, and setting status "1" on one record
 * or a batch. Both status endpoints first load the stored rows and then write them back through
 * the inherited baseService, so the request cannot choose the status value. Export runs the same
 * query method as the query endpoint, so it writes exactly the rows that query returns for the
 * given filter.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.annotation.SyncAnnotation;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.data.manager.BizUserCheckManager;
import com.alrania.data.model.BizUserCheck;
import com.alrania.poi.util.ExcelUtils;
import com.alrania.poi.util.FileDownloadUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Arrays;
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
 * @description: 人员考勤数据接口
 */
@RestController
@Api(tags = "训练数据-人员考勤数据")
@RequestMapping("/biz/userCheck/")
@ApiGroup(group = "group_biz")
public class BizUserCheckController extends BaseController<BizUserCheckManager, BizUserCheck> {
    private static final Logger log = LoggerFactory.getLogger(BizUserCheckController.class);

    @Override
    @PutMapping("/")
    @ApiOperation("更新实体(修改考勤状态)")
    public CommonResult<String> updateById(
            @ApiParam(name = "model", value = "实体信息") @RequestBody @Validated(UpdateGroup.class) BizUserCheck t) {
        // The stored record is loaded and only status and trainFile are changed on it, so every
        // other field in the request body except id is ignored.
        BizUserCheck userCheck = this.getById(t.getId());
        // An unknown id produces a FAIL_OPTION result instead of an exception.
        if (userCheck == null) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        // The status is always "1", whatever status the client sends.
        userCheck.setStatus("1");
        userCheck.setTrainFile(t.getTrainFile());
        // A false return from the update is reported with the same failure message as a missing
        // record.
        boolean result = baseService.updateById(userCheck);
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<>();
    }

    @Override
    @PostMapping(value = "/query", produces = {"application/json; charset=utf-8"})
    @ApiOperation("分页查询结果")
    public PageList<BizUserCheck> query(
            @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizUserCheck> queryFilter) {
        // The filter is passed to the manager unchanged; export calls this method too, so any
        // change here also changes the exported rows.
        return baseService.query(queryFilter);
    }

    @ApiOperation("导入")
    @PostMapping("/importExcel")
    public CommonResult<String> importExcel(@RequestParam("file") MultipartFile file, String planId){
        try{
            ExcelUtils<BizUserCheck> excelUtil = new ExcelUtils<>(BizUserCheck.class);
            // The upload's input stream is read with null as the first argument of importExcel.
            List<BizUserCheck> list = excelUtil.importExcel(null,file.getInputStream());
            // planId is an optional plain request parameter, so it can be null here and is passed
            // on as given.
            baseService.importList(list, planId);
            return new CommonResult<>();
        }catch(Exception e){
            // Every exception, whether from reading the file or from importList, becomes an
            // IllegalArgumentException whose message is the prefix plus the original message; the
            // original exception is not attached as the cause.
            throw new IllegalArgumentException("导入失败," + e.getMessage());
        }
    }

    @ApiOperation("导出")
    @PostMapping("/export")
    public void export(HttpServletResponse response, HttpServletRequest request,
                       @ApiParam(name="queryFilter",value="分页查询信息") @RequestBody QueryFilter<BizUserCheck> queryFilter) throws Exception{
        // The rows come from this.query with the client's filter.
        PageList<BizUserCheck> page = this.query(queryFilter);
        ExcelUtils<BizUserCheck> util = new ExcelUtils<>(BizUserCheck.class);
        util.exportExcel(response, request, page.getRows(),"人员考勤数据");
    }

    @ApiOperation("下载导入模板")
    @GetMapping("/downModel")
    public void downTemplate(HttpServletResponse response) {
        try {
            ClassPathResource classPathResource =
                    new ClassPathResource("model/训练活动数据/人员考勤数据.xlsx");
            // The template is read from the classpath and sent under a different download file
            // name.
            FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(),"人员考勤数据模板.xlsx");
        } catch (Exception e) {
            // Any failure, such as a missing resource or an error while writing, sets UTF-8 on the
            // response before RequiredException is thrown.
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }

    @SyncAnnotation(httpMethod = "post")
    @PostMapping("/updateStatus")
    @ApiOperation("根据id集合修改考勤状态")
    public CommonResult<String> updateStatus(@ApiParam(name = "ids", value = "实体集合") @RequestParam String... ids) {
        // ids is bound from repeated request parameters; ids with no matching row are simply
        // missing from the list and are not reported.
        List<BizUserCheck> userCheckList = baseService.listByIds(Arrays.asList(ids));
        userCheckList.forEach(check -> check.setStatus("1"));
        // Only rows that were found are written back, each with status "1".
        boolean result = baseService.updateBatchById(userCheckList);
        if (!result) {
            // A false batch result returns FAIL_OPTION.
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "删除实体失败");
        }
        return new CommonResult<>();
    }
}
