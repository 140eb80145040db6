/*
 * Serves the subject REST endpoints under /exam/subject/info/ through the ExamSubjectInfoManager
 * held as baseService. The endpoints cover the subject tree, paged lookups, create and update,
 * lookups of bound positions and users, Excel import and export, template download, and coach
 * subject lists. The paged lookup adds a not-deleted filter and sorts newest first, while
 * notSubjectPage adds only the filter. Batch delete first asks the question manager whether any of
 * the subjects still hold questions, and refuses the whole request if they do.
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
import com.alrania.base.query.Direction;
import com.alrania.base.query.FieldSort;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.examine.manager.ExamQuestionsInfoManager;
import com.alrania.examine.manager.ExamSubjectInfoManager;
import com.alrania.examine.model.ExamQuestionsInfo;
import com.alrania.examine.model.ExamSubjectInfo;
import com.alrania.examine.model.ExamSubjectPos;
import com.alrania.examine.model.ExamSubjectType;
import com.alrania.examine.vo.SubjectReqVo;
import com.alrania.examine.vo.UserInfoVo;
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
import org.springframework.beans.factory.annotation.Autowired;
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
* <p>
    *  前端控制器
    * </p>
*
* @Description 基础数据-科目管理:类ExamSubjectInfoController
*/
@RestController
@Api(tags = {"基础数据-科目管理"})
@RequestMapping({"/exam/subject/info/"})
@ApiGroup(
group = "group_biz"
)
public class ExamSubjectInfoController extends BaseController<ExamSubjectInfoManager, ExamSubjectInfo> {
     private static final Logger log = LoggerFactory.getLogger(ExamSubjectInfoController.class);
     // A second manager, used only by deleteByIds to find questions that still belong to the
     // subjects being deleted.
     @Autowired
     private ExamQuestionsInfoManager questionsInfoManager;

     // Logs the request body as JSON, asks the manager for the subject tree, and wraps the
     // resulting list in CommonResult.success with a null second argument.
     @PostMapping({"/getTree"})
     @ApiOperation("获取科目下拉树")
     @PowerLogInfo(
             logType = LogType.BIZ,
             operaionType = OperationType.QUERY,
             description = "获取科目下拉树"
     )
     public CommonResult<String> getTree(@ApiParam(name = "model", value = "获取科目下拉树") @RequestBody ExamSubjectInfo entity) {
          log.info("获取科目下拉树请求参数:{}", JSON.toJSONString(entity));
          List<ExamSubjectType> list = this.baseService.getTree(entity);
          return CommonResult.success(list,null);
     }

     // Before delegating, adds an IS_DELE_ equal to '0' filter and a newest-first sort on creation
     // time to the client's filter.
     @PostMapping(
             value = {"/findByPage"},
             produces = {"application/json; charset=utf-8"}
     )
     @ApiOperation("根据专业装备获取对应科目信息")
     public PageList<ExamSubjectInfo> findByPage( @ApiParam(name = "queryFilter",value = "分页查询信息") @RequestBody QueryFilter<ExamSubjectInfo> queryFilter) {
          // The column is qualified with the s alias, and the value is the char '0'.
          queryFilter.addFilter("s.IS_DELE_",'0', QueryOP.EQUAL);
          List<FieldSort> sorter = queryFilter.getSorter();
          // The creation-time sort is appended after any sorts the client sent. setSorter then
          // writes the same list back.
          sorter.add(new FieldSort("s.create_time_", Direction.DESC));
          queryFilter.setSorter(sorter);
          return this.baseService.findByPage(queryFilter);
     }

     // Adds only the not-deleted filter, on the unqualified IS_DELE_ column, and applies no sort
     // of its own.
     @PostMapping(
             value = {"/notSubjectPage"},
             produces = {"application/json; charset=utf-8"}
     )
     @ApiOperation("获取未被年度考核选择的科目信息")
     public PageList<ExamSubjectInfo> notSubjectPage(@ApiParam(name = "queryFilter",value = "分页查询信息") @RequestBody QueryFilter<ExamSubjectInfo> queryFilter){
          queryFilter.addFilter("IS_DELE_",'0', QueryOP.EQUAL);
          return this.baseService.notSubjectPage(queryFilter);
     }

     // createInfo returns a boolean here rather than an id. A false result gives FAIL_OPTION with
     // a null message.
     @Override
     @PostMapping({"/"})
     @ApiOperation(value = "添加实体的接口")
     public CommonResult<String> create(@ApiParam(name = "model",value = "实体信息") @RequestBody @Validated({AddGroup.class}) ExamSubjectInfo t) {
          boolean result = this.baseService.createInfo(t);
          return !result ? new CommonResult(ResponseErrorEnums.FAIL_OPTION, null) : new CommonResult();
     }

     // A false result from updateInfo gives FAIL_OPTION with "更新实体失败".
     @Override
     @PutMapping({"/"})
     @ApiOperation(value = "更新实体")
     public CommonResult<String> updateById(@ApiParam(name = "model",value = "实体信息") @RequestBody @Validated({UpdateGroup.class}) ExamSubjectInfo t) {
          boolean result = this.baseService.updateInfo(t);
          return !result ? new CommonResult(ResponseErrorEnums.FAIL_OPTION, "更新实体失败") : new CommonResult();
     }

     // Returns the organisation positions already bound to the subject with this id.
     @GetMapping({"/posList/{id}"})
     @ApiOperation(value = "试卷-根据课目id获取已绑定的组织岗位（）")
     public List<ExamSubjectPos> findByBindPos(@ApiParam(name = "id",value = "实体id") @PathVariable String id) {
          return  this.baseService.findByBindPos(id);
     }

     @GetMapping({"/findById/{id}"})
     @ApiOperation(value = "根据id获取科目信息")
     public ExamSubjectInfo findById(@ApiParam(name = "id",value = "实体id") @PathVariable String id) {
          return this.baseService.findById(id);
     }

     // Returns the bound positions for every subject id carried in the SubjectReqVo, for use after
     // subjects are picked for an exam.
     @PostMapping({"/findBySubjectIds"})
     @ApiOperation(value = "试卷-根据选中课目id获取已绑定的组织岗位（考试选择课目后调用）")
     public List<ExamSubjectPos> findBySubjectIds(@ApiParam(name = "id",value = "实体id") @RequestBody SubjectReqVo t) {
          return  this.baseService.findBySubjectIds(t);
     }

     @PostMapping({"/getSubjectList"})
     @ApiOperation(value = "根据科目id获取科目信息")
     public List<ExamSubjectInfo> getSubjectList(@ApiParam(name = "SubjectReqVo",value = "实体") @RequestBody SubjectReqVo t){
          return this.baseService.getSubjectList(t);
     }

     // Returns the users attached to the positions of the selected subjects.
     @PostMapping({"/getSubjectUserList"})
     @ApiOperation(value = "根据选中科目id获取科目下岗位关联人员")
     public List<UserInfoVo> getSubjectUserList(@ApiParam(name = "SubjectReqVo",value = "实体") @RequestBody SubjectReqVo t){
          return this.baseService.getSubjectUserList(t);
     }

     // Unlike the question import, all rows are passed to the manager in one call and are not tied
     // to a subject. A false result throws inside the try, so the client sees "导入失败,导入失败".
     @ApiOperation("导入")
     @PostMapping("/importExcel")
     public CommonResult<String> importExcel(@RequestParam("file") MultipartFile file) {
          try {
               ExcelUtils<ExamSubjectInfo> excelUtil = new ExcelUtils(ExamSubjectInfo.class);
               List<ExamSubjectInfo> list = excelUtil.importExcel(null, file.getInputStream());
               boolean result = this.baseService.importExcel(list);
               if (!result) {
                    throw new IllegalArgumentException("导入失败");
               } else {
                    return new CommonResult();
               }
          } catch (Exception e) {
               throw new IllegalArgumentException("导入失败," + e.getMessage());
          }
     }

     @ApiOperation("导出")
     @PostMapping({"/export"})
     public void export(HttpServletResponse response, HttpServletRequest request, @ApiParam(name = "queryFilter",value = "分页查询信息") @RequestBody QueryFilter<ExamSubjectInfo> queryFilter) throws Exception {
          // Export calls findByPage on the manager directly, so it does not get the creation-time
          // sort that the /findByPage endpoint adds; deleted subjects are left out by the query
          // itself. Only the rows of the requested page are written.
          PageList<ExamSubjectInfo> page = this.baseService.findByPage(queryFilter);
          ExcelUtils<ExamSubjectInfo> util = new ExcelUtils(ExamSubjectInfo.class);
          util.exportExcel(response, request, page.getRows(), "课目信息");
     }

     // Streams model/subject.xlsx under the download name "课目模板.xlsx". Any failure sets the
     // response encoding to utf-8 and then raises RequiredException.
     @ApiOperation("下载导入模板")
     @GetMapping({"/downModel"})
     public void downTemplate(HttpServletResponse response) {
          try {
               ClassPathResource classPathResource = new ClassPathResource("model/subject.xlsx");
               FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(), "课目模板.xlsx");
          } catch (Exception e) {
               response.setCharacterEncoding("utf-8");
               throw new RequiredException("你所下载的资源不存在");
          }

     }

     // Deletes the given subjects only when none of them has questions left.
     @DeleteMapping({"/"})
     @ApiOperation(value = "根据id集合批量删除")
     public CommonResult<String> deleteByIds(@ApiParam(name = "ids",value = "实体集合") @RequestParam String... ids) {
          // Arrays.asList wraps the varargs array in a fixed-size list, which serves both the
          // question lookup and the removal.
          List<String> idList = Arrays.asList(ids);
          List<ExamQuestionsInfo> list = questionsInfoManager.getQuestionList(idList);
          // One remaining question under any id blocks the whole batch. For example, with ids a
          // and b where b has one question, BaseException is thrown and a is not removed either.
          if (!CollectionUtils.isEmpty(list)) {
               throw new BaseException("该课目下还有题目，请先删除题目信息");
          } else {
               // If removeByIds returns false, the response is FAIL_OPTION with "删除实体失败".
               boolean result = this.baseService.removeByIds(idList);
               return !result ? new CommonResult(ResponseErrorEnums.FAIL_OPTION, "删除实体失败") : new CommonResult();
          }
     }

     // Passes the filter through unchanged, with no not-deleted filter or sort added. The page
     // rows are UserInfoVo objects, not subjects.
     @PostMapping(
             value = {"/coachSubjectList"},
             produces = {"application/json; charset=utf-8"}
     )
     @ApiOperation("获取教练训练课目列表")
     public PageList<UserInfoVo> coachSubjectList(@ApiParam(name = "queryFilter",value = "分页查询信息") @RequestBody QueryFilter<ExamSubjectInfo> queryFilter){
          return this.baseService.coachSubjectList(queryFilter);
     }
}
