/*
 * Customises create and update for subject-exam records and adds spreadsheet import, export and
 * template download alongside the CRUD endpoints inherited from BaseController. Create stamps the
 * current calendar year before calling the manager's createInfo, while update calls updateById
 * directly. Import hands the parsed rows to saveData. Export converts each numeric rate level to
 * its ScoreLevelEnum description before writing the workbook.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.enums.ScoreLevelEnum;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.StringUtil;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.data.manager.BizSubExamDataManager;
import com.alrania.data.model.BizSubExamData;
import com.alrania.poi.util.ExcelUtils;
import com.alrania.poi.util.FileDownloadUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.time.LocalDateTime;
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
 * 课目考核数据 控制器
 * </p>
 *
 */
@RestController
@Api(tags = {"训练数据-课目考核数据"})
@RequestMapping("/biz/subExam/data/")
@ApiGroup(group = {"group_biz"})
public class BizSubExamDataController extends BaseController<BizSubExamDataManager, BizSubExamData> {
    private static final Logger log = LoggerFactory.getLogger(BizSubExamDataController.class);

    @Override
    @PostMapping("/")
    @ApiOperation(value = "添加实体的接口")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated(AddGroup.class) BizSubExamData t) {
        // The year comes from the server clock in its default time zone and always replaces any
        // year the client sent. It is stored as the year number in decimal text.
        String year = String.valueOf(LocalDateTime.now().getYear());
        t.setYear(year);
        // Validation against AddGroup has already passed when this runs; a false result from
        // createInfo yields FAIL_OPTION with no data.
        boolean result = baseService.createInfo(t);
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null);
        }
        return new CommonResult<>();
    }

    @Override
    @PutMapping("/")
    @ApiOperation(value = "更新实体")
    public CommonResult<String> updateById(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated(UpdateGroup.class) BizSubExamData t) {
        // Only the UpdateGroup constraints are checked. The manager's updateById is called
        // directly, and a false result yields FAIL_OPTION with an update-failed message.
        boolean result = baseService.updateById(t);
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<>();
    }

    @ApiOperation(value = "导入")
    @PostMapping("/importExcel")
    public CommonResult<String> importExcel(@RequestParam(value = "file") MultipartFile file) {
        try {
            ExcelUtils<BizSubExamData> excelUtil = new ExcelUtils<>(BizSubExamData.class);
            List<BizSubExamData> list = excelUtil.importExcel(null, file.getInputStream());
            // Any failure while reading, parsing or saving is rethrown as
            // IllegalArgumentException, with the original message after the import-failed prefix.
            baseService.saveData(list);
        } catch (Exception e) {
            throw new IllegalArgumentException("导入失败," + e.getMessage());
        }
        return new CommonResult<>();
    }

    @ApiOperation(value = "导出")
    @PostMapping("/export")
    public void export(HttpServletResponse response, HttpServletRequest request,
                       @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizSubExamData> queryFilter) throws Exception {
        PageList<BizSubExamData> page = baseService.query(queryFilter);
        page.getRows().forEach(data -> {
            // Rows are changed in place, and levels that StringUtil.isEmpty reports as empty are
            // exported as they are. Any other level must be a decimal integer: a stored "3"
            // becomes ScoreLevelEnum.getDesc(3). A non-numeric level throws NumberFormatException
            // and aborts the export before the workbook is written.
            if (StringUtil.isEmpty(data.getRateLevel())) return;
            String desc = ScoreLevelEnum.getDesc(Integer.parseInt(data.getRateLevel()));
            data.setRateLevel(desc);
        });
        ExcelUtils<BizSubExamData> util = new ExcelUtils<>(BizSubExamData.class);
        util.exportExcel(response, request, page.getRows(), "课目考核数据");
    }

    @ApiOperation("下载导入模板")
    @GetMapping("/downModel")
    public void downTemplate(HttpServletResponse response) {
        try {
            // The template path is relative to the classpath. getInputStream fails when the
            // workbook is not packaged, and the catch turns that failure into RequiredException
            // after setting the response encoding.
            ClassPathResource classPathResource = new ClassPathResource("model/训练活动数据/课目考核数据.xlsx");
            FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(), "课目考核数据模板.xlsx");
        } catch (Exception e) {
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }
}
