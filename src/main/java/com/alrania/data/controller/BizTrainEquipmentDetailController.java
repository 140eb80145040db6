/*
 * Overrides the inherited create endpoint for training-equipment usage details. The body is
 * checked only against constraints in AddGroup, then handed to the manager's saveInfo, and its
 * boolean outcome picks the response.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.model.CommonResult;
import com.alrania.base.valid.AddGroup;
import com.alrania.data.manager.BizTrainEquipmentDetailManager;
import com.alrania.data.model.BizTrainEquipmentDetail;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 训练器材使用明细 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "训练数据-训练器材使用明细" )
@RequestMapping("/biz/trainEquipment/detail/")
@ApiGroup(group = "group_biz")
public class BizTrainEquipmentDetailController extends BaseController<BizTrainEquipmentDetailManager, BizTrainEquipmentDetail> {
    private static final Logger log = LoggerFactory.getLogger(BizTrainEquipmentDetailController.class);


    @Override
    @PostMapping("/")
    @ApiOperation(value = "添加实体的接口")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated({AddGroup.class}) BizTrainEquipmentDetail t) {

        // A false return is the only failure checked here; exceptions from saveInfo propagate
        // unchanged.
        boolean result =  baseService.saveInfo(t);
        // False yields FAIL_OPTION with null data, while true yields the default CommonResult used
        // for success.
        if(!result){
            return new CommonResult<String>(ResponseErrorEnums.FAIL_OPTION,null);
        }
        return new CommonResult<String>();
    }

}
