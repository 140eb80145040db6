/*
 * Handles material types under /exam/materialType/type/ through the manager's tree methods rather
 * than plain saves. Create calls insertTree and update calls updateTree, and both treat a blank
 * returned id as failure. Before updating, the stored row is loaded so that its previous name can
 * be handed to updateTree. getTree logs the filter body and returns the manager's list wrapped in
 * a success result.
 */
package com.alrania.examine.controller;

import com.alibaba.fastjson.JSON;
import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.annotation.PowerLogInfo;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.LogType;
import com.alrania.base.enums.OperationType;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.model.CommonResult;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.examine.manager.ExamMaterialTypeManager;
import com.alrania.examine.model.ExamMaterialType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.annotation.Validated;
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
@Api(tags = {"基础数据-资料分类"})
@RequestMapping("/exam/materialType/type/")
@ApiGroup(group = {"group_biz"})
public class ExamMaterialTypeController extends BaseController<ExamMaterialTypeManager, ExamMaterialType> {
	private static final Logger log = LoggerFactory.getLogger(ExamMaterialTypeController.class);

	/**
	 * 添加实体
	 * @param entity
	 * @return CommonResult
	 */
	@Override
	@PostMapping("/")
	@ApiOperation(value = "添加实体的接口")
	public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated({AddGroup.class}) ExamMaterialType entity) {
		// insertTree returns the new id. A null, empty or whitespace id gives FAIL_OPTION with
		// null data, and anything else gives the default result.
		String id=baseService.insertTree(entity);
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
	public CommonResult<String> updateById(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated({UpdateGroup.class}) ExamMaterialType entity) {
		//查询之前数据的名字
		ExamMaterialType materialType = baseService.getById(entity.getId());
		// The old name is passed alongside the new entity so the manager can compare it with the
		// incoming name; getById runs first for that reason, and if no row matches the id, the
		// update fails.
		if (null == materialType) {
			// Returned before updateTree runs, so nothing is written when the id is unknown.
			return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION,"更新实体失败");
		}
		// A blank id from updateTree is reported with the same failure message as a missing row,
		// so callers cannot tell the two cases apart.
		String id=baseService.updateTree(entity,materialType.getName());
		if (!StringUtils.isNotBlank(id)){
			return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION,"更新实体失败");
		}
		return new CommonResult<>();
	}


	/**
	 * 获取资料分类下拉树
	 * @param entity
	 * @return CommonResult
	 */
	@PostMapping("/getTree")
	@ApiOperation(value="获取资料分类下拉树")
	@PowerLogInfo(logType= LogType.BIZ, operaionType= OperationType.QUERY,description="获取资料分类下拉树")
	public CommonResult<String> getTree(@ApiParam(name = "model", value = "获取资料分类下拉树") @RequestBody ExamMaterialType entity){
		// The filter body is logged as JSON and then passed unchanged to getTree; @PowerLogInfo
		// also marks this call as a business query for logging.
		log.info("获取资料分类下拉树请求参数:{}", JSON.toJSONString(entity));
		List<ExamMaterialType> list = baseService.getTree(entity);
		return CommonResult.success(list, null);
	}

}
