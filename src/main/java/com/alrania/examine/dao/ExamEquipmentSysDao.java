/*
 * Maps equipment system rows through MyBatis-Plus. BaseMapper supplies generic CRUD, and the extra
 * methods pass named parameters to their own statements.
 */
package com.alrania.examine.dao;

import com.alrania.examine.model.ExamEquipmentSys;
import com.alrania.examine.model.ExamSubjectInfo;
import com.alrania.examine.vo.UserTypeSysTypeVo;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 设备系统信息 Mapper 接口
 * </p>
 *
 */
public interface ExamEquipmentSysDao extends BaseMapper<ExamEquipmentSys> {

    /**
     * The whole entity binds as "vo", so the statement reads its fields as vo.field.
     */
    List<UserTypeSysTypeVo> getTree(@Param("vo") ExamEquipmentSys vo);

    /**
     * Returns null when no row matches; MyBatis throws if more than one row comes back.
     */
    ExamEquipmentSys findByNameAndOrgId(@Param("name") String name, @Param("orgId") String orgId);

    /**
     * The list binds as "idList", not under its Java name.
     */
    List<ExamSubjectInfo> getSubjectList(@Param("idList") List<String> equipmentSysIdList);
}
