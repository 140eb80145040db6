/*
 * REST endpoints under /exam/equipment/sys/ for professional equipment records, each handing its
 * work to the ExamEquipmentSysManager that BaseController holds as baseService. Besides create,
 * update, find, paged query and delete, it serves a tree of personnel categories and equipment,
 * lists the organisation positions bound to given equipment, and handles Excel import, export and
 * template download. Deletion is guarded: equipment that still has exam subjects attached is
 * refused before anything is removed.
 */
package com.alrania.examine.controller;

import com.alibaba.fastjson.JSON;
import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.annotation.PowerLogInfo;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.LogType;
import com.alrania.base.enums.OperationType;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.exception.BaseException;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageBean;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.examine.manager.ExamEquipmentSysManager;
import com.alrania.examine.model.ExamEquipmentSys;
import com.alrania.examine.model.ExamSubjectInfo;
import com.alrania.examine.model.ExamSubjectType;
import com.alrania.examine.vo.PositionVo;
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
import org.springframework.util.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * ClassName : ExamEquipmentSysController
 * <p>
 * 专业装备API控制类
 */
@RestController
@Api(tags = "基础数据-装备系统")
@RequestMapping("/exam/equipment/sys/")
@ApiGroup(group = "group_biz")
public class ExamEquipmentSysController extends BaseController<ExamEquipmentSysManager, ExamEquipmentSys> {

    private static final Logger log = LoggerFactory.getLogger(ExamEquipmentSysController.class);


    @PostMapping("/getTree")
    @ApiOperation(value = "获取人员类别专业装备下拉树")
    @PowerLogInfo(logType = LogType.BIZ, operaionType = OperationType.QUERY, description = "获取人员类别专业装备下拉树")
    public CommonResult<String> getTree(@ApiParam(name = "model", value = "获取人员类别专业装备下拉树") @RequestBody ExamEquipmentSys entity) {
        log.info("获取装备系统下拉树请求参数:{}", JSON.toJSONString(entity));
        // The posted entity is passed whole to the manager, which returns the tree as
        // ExamSubjectType nodes; the list is then wrapped as a success with a null message.
        List<ExamSubjectType> list = baseService.getTree(entity);
        return CommonResult.success(list, null);
    }

    @Override
    @PostMapping("/")
    @ApiOperation(value = "添加实体的接口")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated({AddGroup.class}) ExamEquipmentSys t) {
        // Overrides the base create to go through createInfo after AddGroup validation; false
        // gives FAIL_OPTION with no message, true gives an empty default result.
        boolean result = baseService.createInfo(t);
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null);
        }

        return new CommonResult<>();
    }

    @Override
    @PutMapping("/")
    @ApiOperation(value = "更新实体")
    public CommonResult<String> updateById(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated({UpdateGroup.class}) ExamEquipmentSys t) {
        // Same pattern as create, but with UpdateGroup validation and updateInfo, and a failure
        // carries an update-failed message.
        boolean result = baseService.updateInfo(t);
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<>();
    }

    @GetMapping("/findById/{id}")
    @ApiOperation(value = "根据id获取装备信息")
    public ExamEquipmentSys findById(@ApiParam(name = "id", value = "实体id") @PathVariable String id){
       // Returns the bare entity, not wrapped in CommonResult like the create and update
       // responses.
       return baseService.findById(id);
    }


    @GetMapping("/findByBindPos/{ids}")
    @ApiOperation(value = "根据专业装备id获取已绑定的组织岗位,可以是多个专业装备id")
    public List<PositionVo> findByBindPos(@ApiParam(name = "ids", value = "实体id") @PathVariable String ids){
        // The whole path segment is passed on as one string; per the operation text it may hold
        // several equipment ids, and splitting them is left to the manager.
        return baseService.findByBindPos(ids);
    }


    @ApiOperation(value = "导入")
    @PostMapping("/importExcel")
    public CommonResult<String> importExcel(@RequestParam(value = "file") MultipartFile file){
        try {
            ExcelUtils<ExamEquipmentSys> excelUtil = new ExcelUtils<>(ExamEquipmentSys.class);
            // ExcelUtils maps the uploaded sheet's rows onto ExamEquipmentSys objects, then the
            // whole list goes to the manager in a single importExcel call.
            List<ExamEquipmentSys> list = excelUtil.importExcel(null,file.getInputStream());
            boolean result = baseService.importExcel(list);
            if (!result) {
                throw new IllegalArgumentException("导入失败");
            }
            return new CommonResult<>();
        } catch (Exception e) {
            // Every exception, including the one thrown just above for a false result, is
            // rewrapped as IllegalArgumentException with the prefix 导入失败 plus the cause's message,
            // so a false result surfaces with that prefix repeated.
            throw new IllegalArgumentException("导入失败," + e.getMessage());
        }
    }


    @ApiOperation(value = "导出")
    @PostMapping(value = "/export")
    public void export(HttpServletResponse response,HttpServletRequest request,@ApiParam(name = "queryFilter", value = "分页查询信息")@RequestBody QueryFilter<ExamEquipmentSys> queryFilter) throws Exception {

        // Exports only the rows of the page the filter selects; unlike query below, a missing page
        // bean is not replaced with a default here.
        PageList<ExamEquipmentSys> page = baseService.query(queryFilter);
        ExcelUtils<ExamEquipmentSys> util = new ExcelUtils<>(ExamEquipmentSys.class);
        util.exportExcel(response, request,page.getRows(), "导出专业装备");
    }

    @ApiOperation(value = "下载导入模板")
    @GetMapping("/downModel")
    public void downTemplate(HttpServletResponse response) {
        try {
            // The template is read from the classpath at model/sys.xlsx and streamed back under a
            // fixed download file name.
            ClassPathResource classPathResource = new ClassPathResource("model/sys.xlsx");
            // 使用这个字节输入流配合工具类 FileDownloadUtil 对文件进行下载
            FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(), "专业装备模板.xlsx");
        } catch (Exception e) {
            // Any failure, a missing resource included, sets UTF-8 on the response and reports the
            // resource as not found through RequiredException.
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }



    @DeleteMapping("/")
    @ApiOperation(value = "根据id集合批量删除")
    public CommonResult<String> deleteByIds(@ApiParam(name = "ids", value = "实体集合") @RequestParam String... ids) {
        List<String> idList = Arrays.asList(ids);
        // Subjects linked to any of the ids are looked up first; if one exists the request fails
        // with BaseException and nothing is removed. For example, deleting ids a and b, where only
        // b has a subject, removes neither.
        List<ExamSubjectInfo> list = baseService.getSubjectList(idList);
        if (!CollectionUtils.isEmpty(list)){
            throw new BaseException("该装备下还有课目，请先删除课目信息");
        }
        boolean result = baseService.removeByIds(idList);
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "删除实体失败");
        }
        return new CommonResult<>();
    }

    @Override
    @ApiOperation(value = "分页查询结果")
    @PostMapping(value = "/query", produces = {"application/json; charset=utf-8"})
    public PageList<ExamEquipmentSys> query(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamEquipmentSys> queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        // A request without a page bean gets one built from page 1 and PageBean.WITHOUT_PAGE,
        // which is stored back on the filter before the manager runs the query.
        if(null == pageBean){
            pageBean = new PageBean(1, PageBean.WITHOUT_PAGE, true);
            queryFilter.setPageBean(pageBean);
        }
        return baseService.query(queryFilter);
    }
}
