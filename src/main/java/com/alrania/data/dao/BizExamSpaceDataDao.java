/*
 * Mapper for BizExamSpaceData rows: BaseMapper gives single-table CRUD, and one extra query
 * returns untyped rows.
 */
package com.alrania.data.dao;

import com.alibaba.fastjson.JSONObject;
import com.alrania.data.model.BizExamSpaceData;
import com.alrania.data.vo.TrainReqVo;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 场地设施维度数据表 Mapper 接口
 * </p>
 *
 */
public interface BizExamSpaceDataDao extends BaseMapper<BizExamSpaceData> {

	/**
	 * Each row comes back as a JSONObject map; filters bind under vo.
	 */
	List<JSONObject> spacePancake(@Param("vo")TrainReqVo vo);
}
