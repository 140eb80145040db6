/*
 * Serves the REST endpoints for material info records under /exam/materialType/info/. Most of them
 * hand off to ExamMaterialInfoManager, which BaseController supplies as baseService. Create and
 * update pass the validated body to the manager, and a blank returned id becomes a FAIL_OPTION
 * result. Delete works on a different entity: it removes an ExamFile attachment through a second
 * manager, fileManager. Paging, lookup by id and file viewing return the manager's results
 * unchanged.
 */
package com.alrania.examine.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.examine.manager.ExamFileManager;
import com.alrania.examine.manager.ExamMaterialInfoManager;
import com.alrania.examine.model.ExamFile;
import com.alrania.examine.model.ExamMaterialInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 实体控制器
 *
 */
@RestController
@Api(tags = {"基础数据-资料信息"})
@RequestMapping("/exam/materialType/info/")
@ApiGroup(group = {"group_biz"})
public class ExamMaterialInfoController extends BaseController<ExamMaterialInfoManager, ExamMaterialInfo> {
	private static final Logger log = LoggerFactory.getLogger(ExamMaterialInfoController.class);
	// Attachment store used only by deleteById; every other endpoint goes through baseService.
	@Autowired
	private ExamFileManager fileManager;

	/**
	 * 添加实体
	 * @param entity
	 * @return CommonResult
	 */
	@Override
	@PostMapping("/")
	@ApiOperation(value = "添加实体的接口")
	public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated({AddGroup.class}) ExamMaterialInfo entity) {
		// createInfo signals success by returning the new record's id, and that id is the only
		// part of the result read here.
		String id=baseService.createInfo(entity);
		// The negated isNotBlank makes a null, empty or whitespace-only id such as "  " yield
		// FAIL_OPTION with null data, while any other id yields the default result with no
		// payload.
		if (!StringUtils.isNotBlank(id)){
			return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION,null);
		}
		return new CommonResult<>();
	}

	/**
	 * 更新实体
	 * @param entity
	 * @return CommonResult
	 */
	@Override
	@PutMapping("/")
	@ApiOperation(value = "更新实体")
	public CommonResult<String> updateById(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated({UpdateGroup.class}) ExamMaterialInfo entity) {
		// Validation uses UpdateGroup instead of AddGroup. A blank id from updateInfo is a
		// failure, as in create, but here an error message is attached.
		String id=baseService.updateInfo(entity);
		if (!StringUtils.isNotBlank(id)){
			return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION,"更新实体失败");
		}
		return new CommonResult<>();
	}


	/**
	 * 根据文件id删除资料附件信息
	 * @param id
	 * @return CommonResult
	 */
	@DeleteMapping("/{id}")
	@ApiOperation(value = "根据文件id删除资料附件信息")
	public CommonResult<String> deleteById(@ApiParam(name = "id", value = "实体id") @PathVariable String id) {
		// The attachment is looked up first so that an id matching nothing is answered without
		// calling removeById.
		ExamFile examFile = fileManager.get(id);
		// A missing attachment still returns a success message, so deleting the same id twice
		// succeeds both times.
		if (null == examFile){
			return new CommonResult<>("删除成功");
		}
		// removeById returning false is the only failure path; true yields the default empty
		// result.
		boolean result = fileManager.removeById(id);
		if (!result){
			return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION,"删除附件失败");
		}
		return new CommonResult<>();
	}

	/**
	 * 分页查询结果
	 * @param queryFilter
	 * @return PageList
	 */
	@Override
	@PostMapping(value = "/query", produces = "application/json; charset=utf-8")
	@ApiOperation(value = "分页查询结果")
	public PageList<ExamMaterialInfo> query(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<ExamMaterialInfo> queryFilter) {
		// Filtering, sorting and paging all come from the client's QueryFilter body; nothing is
		// added here.
		return baseService.findByPage(queryFilter);
	}

	/**
	 * 根据id查询实体
	 * @param id
	 * @return ExamMaterialInfo
	 */
	@Override
	@GetMapping("/{id}")
	@ApiOperation(value = "根据id查询实体")
	public ExamMaterialInfo getById(@ApiParam(name = "id", value = "实体id") @PathVariable String id) {
		return baseService.findById(id);
	}

	/**
	 * 查看文件
	 * @param id
	 * @return ExamMaterialInfo
	 */
	@GetMapping("/viewFile/{id}")
	@ApiOperation(value = "查看文件")
	public ExamMaterialInfo viewFile(@ApiParam(name = "id", value = "实体id") @PathVariable String id) {
		// Uses the same id path variable as getById, but a separate /viewFile route and manager
		// method.
		return baseService.viewFile(id);
	}

}
