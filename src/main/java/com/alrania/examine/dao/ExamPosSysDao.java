/*
 * Serves position system rows: BaseMapper CRUD, position lookups, and counts taking no arguments.
 */
package com.alrania.examine.dao;

import com.alrania.examine.model.ExamPosSys;
import com.alrania.examine.vo.PositionVo;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 岗位体系 Mapper 接口
 * </p>
 *
 */
public interface ExamPosSysDao extends BaseMapper<ExamPosSys> {

    List<PositionVo> getPositionInfo(@Param("id") String id);

    List<PositionVo> findByBindPos(@Param("idList") List<String> idList);

    /**
     * Single-value result: null when no row matches, and an error if several rows match.
     */
    String getOrgId(@Param("positionId") String positionId);

    String findByOrgName(@Param("orgName") String orgName);

    /**
     * The count methods take no arguments, so callers cannot narrow what they count.
     */
    Long getOrgCount();

    Long getUserCount();

    Long getJlyCount();

    Long getSysCount();

    Long getSubjectCount();
}
