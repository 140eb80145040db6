/*
 * Extends BaseManager for ExamEquipmentSys with tree and position lookups, single-record create,
 * update and fetch, bulk import from a prepared list, and a JSONObject summary. Create, update and
 * import report their outcome as a boolean.
 */
package com.alrania.examine.manager;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamEquipmentSys;
import com.alrania.examine.model.ExamSubjectInfo;
import com.alrania.examine.model.ExamSubjectType;
import com.alrania.examine.vo.PositionVo;

import java.util.List;

/**
 * 设备系统表 处理接口
 *
 */
public interface ExamEquipmentSysManager extends BaseManager<ExamEquipmentSys> {

    /**
     * Returns ExamSubjectType nodes rather than equipment, even though the filter is an
     * ExamEquipmentSys.
     */
    List<ExamSubjectType> getTree(ExamEquipmentSys equipmentSys);

    void bindPosAndUserType(ExamEquipmentSys equipmentSys);

    List<PositionVo> findByBindPos(String posId);

    boolean createInfo(ExamEquipmentSys equipmentSys);

    boolean updateInfo(ExamEquipmentSys equipmentSys);

    ExamEquipmentSys findById(String id);

    boolean importExcel(List<ExamEquipmentSys> equipmentList);

    List<ExamSubjectInfo> getSubjectList(List<String> deviceIds);

    /**
     * 获取设备（仪器）概要
     * @return
     */
    JSONObject summary();
}
