/*
 * Keeps ExamEquipmentSys records and their ExamPosSys binding rows in step. createInfo, updateInfo
 * and importExcel each write the record first and then call bindPosAndUserType, which replaces
 * every binding of that record id, so the id must be set before the binding step runs. getTree
 * flattens joined type/system rows into typed nodes for the inherited buildTree. importExcel
 * resolves each row's text cells to ids and upserts by name and organisation, all in one
 * transaction, so one bad row undoes the whole import.
 */
package com.alrania.examine.manager.impl;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamEquipmentSysDao;
import com.alrania.examine.dao.ExamPosSysDao;
import com.alrania.examine.dao.ExamSubjectInfoDao;
import com.alrania.examine.manager.ExamEquipmentSysManager;
import com.alrania.examine.model.ExamEquipmentSys;
import com.alrania.examine.model.ExamPosSys;
import com.alrania.examine.model.ExamSubjectInfo;
import com.alrania.examine.model.ExamSubjectType;
import com.alrania.examine.vo.PositionVo;
import com.alrania.examine.vo.UserTypeSysTypeVo;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 装备系统表 服务实现类
 * </p>
 */
@Service
public class ExamEquipmentSysManagerImpl extends BaseManagerImpl<ExamEquipmentSysDao, ExamEquipmentSys> implements ExamEquipmentSysManager {

    @Resource
    private ExamPosSysDao posSysDao;
    @Resource
    private ExamSubjectInfoDao subjectInfoDao;

    @Override
    public List<ExamSubjectType> getTree(ExamEquipmentSys equipmentSys) {
        // A row whose sysId is blank still yields its type node, so types without systems stay in
        // the tree.
        List<UserTypeSysTypeVo> rows = baseMapper.getTree(equipmentSys);
        // One row per category and major; the category nodes come first, then their majors.
        Map<String, ExamSubjectType> typeMap = new LinkedHashMap<>();
        List<ExamSubjectType> sysNodes = Lists.newArrayList();
        rows.forEach(row -> {
            // computeIfAbsent builds a type node only on the first row of each userTypeId, so its
            // name and parent come from that row; rows (T1,S1) and (T1,S2) give one T1 node and
            // two system nodes whose parentId is T1.
            typeMap.computeIfAbsent(row.getUserTypeId(), key -> {
                ExamSubjectType node = new ExamSubjectType();
                node.setId(row.getUserTypeId());
                node.setName(row.getUserTypeName());
                node.setParentId(row.getUserTypeParentId());
                node.setNodeType("type");
                return node;
            });
            if (StringUtils.isNotBlank(row.getSysId())) {
                ExamSubjectType node = new ExamSubjectType();
                node.setId(row.getSysId());
                node.setName(row.getSysName());
                node.setParentId(row.getUserTypeId());
                node.setCode(row.getSysType());
                node.setNodeType("sys");
                sysNodes.add(node);
            }
        });
        List<ExamSubjectType> nodes = Lists.newArrayList(typeMap.values());
        nodes.addAll(sysNodes);
        return buildTree(nodes);
    }

    @Override
    public void bindPosAndUserType(ExamEquipmentSys equipmentSys) {
        // Bindings are replaced, not merged: every ExamPosSys row of this record id is deleted
        // first, so a null or empty position list leaves the record with no bindings.
        QueryWrapper<ExamPosSys> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("sys_id_", equipmentSys.getId());
        posSysDao.delete(queryWrapper);
        if (CollectionUtils.isEmpty(equipmentSys.getPositonVos())) {
            return;
        }
        equipmentSys.getPositonVos().forEach(vo -> {
            ExamPosSys posSys = new ExamPosSys();
            posSys.setSysId(equipmentSys.getId());
            posSys.setPositionId(vo.getPositionId());
            // importExcel always fills orgId, so this lookup from the position id serves positions
            // sent without an organisation.
            posSys.setOrgId(StringUtils.isNotBlank(vo.getOrgId()) ? vo.getOrgId() : posSysDao.getOrgId(vo.getPositionId()));
            posSys.setUserTypeId(equipmentSys.getUserTypeId());
            posSysDao.insert(posSys);
        });
    }

    @Override
    public List<PositionVo> findByBindPos(String posId) {
        // posId is a comma-separated id list, e.g. "p1,p2" becomes ["p1","p2"]; pieces are not
        // trimmed, and a null or blank value throws IllegalArgumentException.
        Assert.hasText(posId, "请选择专业装备");
        return posSysDao.findByBindPos(Arrays.asList(posId.split(",")));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean createInfo(ExamEquipmentSys equipmentSys) {
        // The insert must come first because bindPosAndUserType deletes and inserts by
        // equipmentSys.getId(); with rollbackFor on Exception a failing binding insert also undoes
        // this insert, and zero affected rows returns false without touching bindings.
        int insert = baseMapper.insert(equipmentSys);
        if (insert <= 0) {
            return false;
        }
        bindPosAndUserType(equipmentSys);
        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateInfo(ExamEquipmentSys equipmentSys) {
        // An id that matches no row returns false and leaves the existing bindings as they were.
        int count = baseMapper.updateById(equipmentSys);
        if (count <= 0) {
            return false;
        }
        bindPosAndUserType(equipmentSys);
        return true;
    }

    @Override
    public ExamEquipmentSys findById(String id) {
        ExamEquipmentSys equipmentSys = baseMapper.selectById(id);
        if (equipmentSys != null) {
            equipmentSys.setPositonVos(posSysDao.getPositionInfo(id));
        }
        return equipmentSys;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean importExcel(List<ExamEquipmentSys> equipmentList) {
        // Every Assert here throws IllegalArgumentException, which rolls back the rows already
        // written earlier in this call.
        Assert.notEmpty(equipmentList, "导入数据为空");
        equipmentList.forEach(row -> {
            Assert.hasText(row.getName(), "名称不能为空");
            row.setType(sysType(row.getType()));
            // The cell value in userTypeId is replaced by the id the lookup returns; no match
            // aborts the import.
            String userTypeId = subjectInfoDao.getuserTypeId(row.getUserTypeId());
            Assert.hasText(userTypeId, "人员类别【" + row.getUserTypeId() + "】不存在");
            row.setUserTypeId(userTypeId);
            String orgId = posSysDao.findByOrgName(row.getOrgName());
            Assert.hasText(orgId, "组织【" + row.getOrgName() + "】不存在");
            List<PositionVo> positionVos = Lists.newArrayList();
            if (StringUtils.isNotBlank(row.getPositonNames())) {
                // Names may be separated by ASCII commas, full-width commas or enumeration commas
                // and are trimmed, so "A，B、C" gives three lookups within orgId.
                for (String name : row.getPositonNames().split("[,，、]")) {
                    String positionId = subjectInfoDao.getPositionId(orgId, name.trim());
                    Assert.hasText(positionId, "岗位【" + name + "】不存在");
                    PositionVo vo = new PositionVo();
                    vo.setOrgId(orgId);
                    vo.setPositionId(positionId);
                    vo.setPositionName(name.trim());
                    positionVos.add(vo);
                }
            }
            // A blank position cell still sets an empty list, so re-importing an existing record
            // without positions removes its bindings.
            row.setPositonVos(positionVos);
            // The upsert key is the name plus the resolved orgId: a match lends its id to the row,
            // which is then updated; otherwise the row is inserted.
            ExamEquipmentSys old = baseMapper.findByNameAndOrgId(row.getName(), orgId);
            if (old != null) {
                row.setId(old.getId());
                baseMapper.updateById(row);
            } else {
                baseMapper.insert(row);
            }
            bindPosAndUserType(row);
        });
        return true;
    }

    /**
     * The template's type cell holds 专业/装备 or the code itself.
     */
    private static String sysType(String type) {
        // Null and unmatched text come back unchanged.
        if ("专业".equals(type)) {
            return "1";
        }
        if ("装备".equals(type)) {
            return "2";
        }
        return type;
    }

    @Override
    public List<ExamSubjectInfo> getSubjectList(List<String> deviceIds) {
        return baseMapper.getSubjectList(deviceIds);
    }

    @Override
    public JSONObject summary() {
        JSONObject json = new JSONObject();
        // The five figures come from five separate DAO queries.
        json.put("orgCount", posSysDao.getOrgCount());
        json.put("userCount", posSysDao.getUserCount());
        json.put("jlyCount", posSysDao.getJlyCount());
        json.put("sysCount", posSysDao.getSysCount());
        json.put("subjectCount", posSysDao.getSubjectCount());
        return json;
    }
}
