/*
 * Serves the question-bank REST endpoints under /exam/questions/info/. Every endpoint hands its
 * work to the ExamQuestionsInfoManager that BaseController provides as baseService. The endpoints
 * cover a paged query sorted by question type, create and update, lookup by id, per-subject
 * question-type statistics, Excel import into a chosen subject, Excel export with readable type
 * names, and download of the import template. Create and update report failure when the manager
 * returns a blank id.
 */
package com.alrania.examine.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.QuestionTypeEnum;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.Direction;
import com.alrania.base.query.FieldSort;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.examine.manager.ExamQuestionsInfoManager;
import com.alrania.examine.model.ExamQuestionsInfo;
import com.alrania.examine.vo.SubjectQuestionTypeVo;
import com.alrania.poi.util.ExcelUtils;
import com.alrania.poi.util.FileDownloadUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.ClassPathResource;
import org.springframework.util.Assert;
import org.springframework.validation.annotation.Validated;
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
* <p>
    *  前端控制器
    * </p>
*
* @Description 基础数据-题库管理:类ExamQuestionsInfoController
*/
@RestController
@Api(tags = {"基础数据-题库管理"})
@RequestMapping({"/exam/questions/info/"})
@ApiGroup(
group = "group_biz"
)
public class ExamQuestionsInfoController extends BaseController<ExamQuestionsInfoManager, ExamQuestionsInfo> {
      private static final Logger log = LoggerFactory.getLogger(ExamQuestionsInfoController.class);

      // Adds an ascending sort on q.type_ to the end of the client's sort list, so it only breaks
      // ties left by the client's own sorts. The filter then goes unchanged to the manager's
      // findByPage.
      @Override
      @PostMapping(
              value = {"/query"},
              produces = {"application/json; charset=utf-8"}
      )
      @ApiOperation("分页查询结果")
      public PageList<ExamQuestionsInfo> query(@ApiParam(name = "queryFilter",value = "分页查询信息") @RequestBody QueryFilter<ExamQuestionsInfo> queryFilter) {
          List<FieldSort> sorter = queryFilter.getSorter();
          sorter.add(new FieldSort("q.type_", Direction.ASC));
          return this.baseService.findByPage(queryFilter);
      }

      // The body is validated against AddGroup only. When createInfo returns a null, empty or
      // whitespace-only id, the response is FAIL_OPTION with a null message. Any non-blank id
      // gives the default CommonResult.
      @Override
      @PostMapping({"/"})
      @ApiOperation(value = "添加实体的接口")
      public CommonResult<String> create(@ApiParam(name = "model",value = "实体信息") @RequestBody @Validated({AddGroup.class}) ExamQuestionsInfo t) {
          String id = this.baseService.createInfo(t);
          return !StringUtils.isNotBlank(id) ? new CommonResult(ResponseErrorEnums.FAIL_OPTION, null) : new CommonResult();
      }

      // Uses the same blank-id test as create, but validates against UpdateGroup and puts "更新实体失败"
      // in the failure message.
      @Override
      @PutMapping({"/"})
      @ApiOperation(value = "更新实体")
      public CommonResult<String> updateById(@ApiParam(name = "model",value = "实体信息") @RequestBody @Validated({UpdateGroup.class}) ExamQuestionsInfo t) {
          String id = this.baseService.updateInfo(t);
          return !StringUtils.isNotBlank(id) ? new CommonResult(ResponseErrorEnums.FAIL_OPTION, "更新实体失败") : new CommonResult();
      }

      @Override
      @GetMapping({"/{id}"})
      @ApiOperation(value = "根据id查询实体")
      public ExamQuestionsInfo getById( @ApiParam(name = "id",value = "实体id") @PathVariable String id) {
          return this.baseService.findById(id);
      }

      // Returns the manager's question-type statistics for the given subject id as a list of
      // SubjectQuestionTypeVo.
      @GetMapping({"/findBySubjectId/{subjectId}"})
      @ApiOperation(value = "根据科目id获取题型统计情况")
      public List<SubjectQuestionTypeVo> findBySubjectId(@ApiParam(name = "subjectId",value = "科目id") @PathVariable String subjectId) {
          return this.baseService.findBySubjectId(subjectId);
      }

      // Reads every row of the uploaded sheet, assigns each row to the given subject, and saves
      // the rows one by one. Any failure, including a missing subject id, comes back as a single
      // IllegalArgumentException.
      @ApiOperation("导入")
      @PostMapping({"/importExcel"})
      public CommonResult<String> importExcel(@RequestParam("file") MultipartFile file, @RequestParam(value = "subjectId",required = false) String subjectId) {
          try {
              // subjectId is optional in the request mapping, so this check rejects a null, empty
              // or whitespace-only value. The rejection goes through the catch below like any
              // other failure.
              Assert.hasText(subjectId, "请选择课目");
              ExcelUtils<ExamQuestionsInfo> excelUtil = new ExcelUtils(ExamQuestionsInfo.class);
              List<ExamQuestionsInfo> list = excelUtil.importQuestionExcel(null, file.getInputStream());
              // The subject id is set on each question before it is saved, so the sheet itself
              // does not need to carry it. The loop stops at the first row the manager rejects.
              list.forEach((question) -> {
                  question.setSubId(subjectId);
                  boolean result = this.baseService.importExcel(question);
                  if (!result) {
                      throw new IllegalArgumentException("导入失败");
                  }
              });
              return new CommonResult();
          } catch (Exception e) {
              // All exceptions are wrapped with the "导入失败," prefix. A rejected row therefore
              // produces the message "导入失败,导入失败".
              throw new IllegalArgumentException("导入失败," + e.getMessage());
          }
      }

      // Calls the manager's query rather than findByPage, so the q.type_ sort that /query adds is
      // not applied here.
      @ApiOperation("导出")
      @PostMapping({"/export"})
      public void export(HttpServletResponse response, HttpServletRequest request, @ApiParam(name = "queryFilter",value = "分页查询信息") @RequestBody QueryFilter<ExamQuestionsInfo> queryFilter) throws Exception {
          PageList<ExamQuestionsInfo> page = this.baseService.query(queryFilter);
          // Overwrites each row's type code with its description from QuestionTypeEnum before the
          // rows are written, so the sheet shows readable type names.
          page.getRows().forEach((question) -> {
              question.setType(QuestionTypeEnum.getDesc(question.getType()));
          });
          ExcelUtils<ExamQuestionsInfo> util = new ExcelUtils(ExamQuestionsInfo.class);
          util.exportExcel(response, request, page.getRows(), "问题信息");
      }

      // Streams model/questionInfo.xlsx from the classpath under the download name "题库模板.xlsx". A
      // missing resource or any other failure sets the response encoding to utf-8 and then raises
      // RequiredException.
      @ApiOperation("下载导入模板")
      @GetMapping({"/downModel"})
      public void downTemplate(HttpServletResponse response) {
          try {
              ClassPathResource classPathResource = new ClassPathResource("model/questionInfo.xlsx");
              FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(), "题库模板.xlsx");
          } catch (Exception e) {
              response.setCharacterEncoding("utf-8");
              throw new RequiredException("你所下载的资源不存在");
          }

      }

}
