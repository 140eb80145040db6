/*
 * Mapper for BizTrainEquipmentData rows: BaseMapper gives single-table CRUD, and one extra query
 * returns untyped result rows.
 */
package com.alrania.data.dao;

import com.alibaba.fastjson.JSONObject;
import com.alrania.data.model.BizTrainEquipmentData;
import com.alrania.data.vo.TrainReqVo;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 兵器数量结构维度数据表 Mapper 接口
 * </p>
 *
 */
public interface BizTrainEquipmentDataDao extends BaseMapper<BizTrainEquipmentData> {

	/**
	 * Each row comes back as a JSONObject map; filters bind under vo.
	 */
	List<JSONObject> trainEquipmentPancake(@Param("vo")TrainReqVo vo);
}
