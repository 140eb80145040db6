/*
 * Mapper for BizEquipmentBaseData rows: BaseMapper gives single-table CRUD, and one extra query
 * returns untyped result rows.
 */
package com.alrania.data.dao;

import com.alibaba.fastjson.JSONObject;
import com.alrania.data.model.BizEquipmentBaseData;
import com.alrania.data.vo.TrainReqVo;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 锻炼成效维度数据表 Mapper 接口
 * </p>
 *
 */
public interface BizEquipmentBaseDataDao extends BaseMapper<BizEquipmentBaseData> {

	/**
	 * Each row comes back as a JSONObject map; filters bind under vo.
	 */
	List<JSONObject> equipmentBasePancake(@Param("vo")TrainReqVo vo);
}
