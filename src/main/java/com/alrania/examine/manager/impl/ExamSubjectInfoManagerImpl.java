/*
 * Manages training subjects and their links to positions and majors. createInfo and updateInfo
 * first run checkAndFill, which rejects a duplicate name and rebuilds the major names from the
 * comma-separated major ids. They then save the subject and call subjectBindPosition, which
 * replaces all position and major link rows of the subject. importExcel turns spreadsheet names
 * into codes and ids, matches an existing subject, and sends each row through updateInfo or
 * createInfo inside one transaction. The other methods are lookups, paged queries and getTree,
 * which merges four node lists into one tree with the base class's buildTree.
 */
package com.alrania.examine.manager.impl;

import com.alrania.base.exception.BaseException;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.examine.dao.ExamEquipmentSysDao;
import com.alrania.examine.dao.ExamPosSysDao;
import com.alrania.examine.dao.ExamSubjectInfoDao;
import com.alrania.examine.dao.ExamSubjectPosDao;
import com.alrania.examine.dao.ExamSubjectSysDao;
import com.alrania.examine.manager.ExamSubjectInfoManager;
import com.alrania.examine.model.ExamEquipmentSys;
import com.alrania.examine.model.ExamSubjectInfo;
import com.alrania.examine.model.ExamSubjectPos;
import com.alrania.examine.model.ExamSubjectSys;
import com.alrania.examine.model.ExamSubjectType;
import com.alrania.examine.vo.PositionVo;
import com.alrania.examine.vo.SubjectReqVo;
import com.alrania.examine.vo.UserInfoVo;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 科目基础表 服务实现类
 * </p>
 */
@Service
public class ExamSubjectInfoManagerImpl extends BaseManagerImpl<ExamSubjectInfoDao, ExamSubjectInfo> implements ExamSubjectInfoManager {

    /**
     * 训练类别、课目层级字典（导入时名称转编码）
     */
    private static final Map<String, String> TRAIN_TYPE = ImmutableMap.of("基础共同训练", "1", "专业共同训练", "2", "岗前训练", "3", "岗位训练", "4");
    /**
     * Both maps are read only by importExcel, which replaces a known name by its code and leaves
     * any other value as written, so a sheet may also hold the codes themselves.
     */
    private static final Map<String, String> TRAIN_LEVEL = ImmutableMap.of("初级", "1", "中级", "2", "高级", "3");

    @Resource
    private ExamSubjectPosDao subjectPosDao;
    @Resource
    private ExamSubjectSysDao subjectSysDao;
    @Resource
    private ExamPosSysDao posSysDao;
    @Resource
    private ExamEquipmentSysDao equipmentSysDao;

    /**
     * Tree of org → position → major/equipment bound to the position → subject of the major.
     */
    @Override
    public List<ExamSubjectType> getTree(ExamSubjectInfo subjectInfo) {
        // The four lists are only concatenated, and only the subject list is filtered by
        // subjectInfo. buildTree gets them as one flat list, so linking across levels rests on the
        // parent ids each mapper query returns.
        List<ExamSubjectType> nodes = Lists.newArrayList();
        nodes.addAll(baseMapper.getOrgList());
        nodes.addAll(baseMapper.getPositions());
        nodes.addAll(baseMapper.getExamSysInfo());
        nodes.addAll(baseMapper.getTree(subjectInfo));
        return buildTree(nodes);
    }

    @Override
    public void subjectBindPosition(ExamSubjectInfo subjectInfo) {
        // Binding replaces rather than adds: every position link of the subject is deleted first,
        // so an empty or null position list leaves the subject with none.
        QueryWrapper<ExamSubjectPos> posWrapper = new QueryWrapper<>();
        posWrapper.eq("subject_id_", subjectInfo.getId());
        subjectPosDao.delete(posWrapper);
        if (!CollectionUtils.isEmpty(subjectInfo.getPositonVos())) {
            subjectInfo.getPositonVos().forEach(vo -> {
                ExamSubjectPos subjectPos = new ExamSubjectPos();
                subjectPos.setSubjectId(subjectInfo.getId());
                subjectPos.setPositionId(vo.getPositionId());
                subjectPos.setPositionName(vo.getPositionName());
                // A blank org id is filled by one posSysDao lookup per position; importExcel sets
                // a non-blank org id on each position, so its rows skip that lookup.
                subjectPos.setOrgId(StringUtils.isNotBlank(vo.getOrgId()) ? vo.getOrgId() : posSysDao.getOrgId(vo.getPositionId()));
                subjectPosDao.insert(subjectPos);
            });
        }
        // Major links are replaced the same way from the comma-separated majorId; a blank majorId
        // removes them all.
        QueryWrapper<ExamSubjectSys> sysWrapper = new QueryWrapper<>();
        sysWrapper.eq("subject_id_", subjectInfo.getId());
        subjectSysDao.delete(sysWrapper);
        majorIds(subjectInfo).forEach(majorId -> {
            ExamSubjectSys subjectSys = new ExamSubjectSys();
            subjectSys.setSubjectId(subjectInfo.getId());
            subjectSys.setSysId(majorId);
            subjectSysDao.insert(subjectSys);
        });
    }

    private static List<String> majorIds(ExamSubjectInfo subjectInfo) {
        if (StringUtils.isBlank(subjectInfo.getMajorId())) {
            return Lists.newArrayList();
        }
        // Example: "a,,b" gives [a, b]. Empty pieces are dropped, but the rest is not trimmed.
        return Arrays.stream(subjectInfo.getMajorId().split(",")).filter(StringUtils::isNotBlank).collect(Collectors.toList());
    }

    private static List<String> positionIds(ExamSubjectInfo subjectInfo) {
        if (CollectionUtils.isEmpty(subjectInfo.getPositonVos())) {
            return Lists.newArrayList();
        }
        // Ids are taken in list order; duplicates and null ids are passed on as they are.
        return subjectInfo.getPositonVos().stream().map(PositionVo::getPositionId).collect(Collectors.toList());
    }

    /**
     * Refuses a subject name already used on one of the positions and one of the majors, then
     * takes the major names from the major ids.
     */
    private void checkAndFill(ExamSubjectInfo subjectInfo) {
        List<String> majorIds = majorIds(subjectInfo);
        // The count query gets the name, the position ids, the major ids and the subject's own id,
        // which is null on create. Any count above zero aborts with BaseException before anything
        // is written.
        int count = baseMapper.getSubjectCount(subjectInfo.getName(), positionIds(subjectInfo), majorIds, subjectInfo.getId());
        if (count > 0) {
            throw new BaseException("课目【" + subjectInfo.getName() + "】已存在，请勿重复添加");
        }
        // Without major ids the caller's majorName is kept; otherwise it is replaced by the found
        // majors' names joined by commas, and an id matching no major adds no name.
        if (!majorIds.isEmpty()) {
            List<ExamEquipmentSys> majors = equipmentSysDao.selectBatchIds(majorIds);
            subjectInfo.setMajorName(majors.stream().map(ExamEquipmentSys::getName).collect(Collectors.joining(",")));
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateInfo(ExamSubjectInfo subjectInfo) {
        // The check and the name fill run before the update, so the saved row carries the rebuilt
        // majorName.
        checkAndFill(subjectInfo);
        int count = baseMapper.updateById(subjectInfo);
        // When no row has this id, false is returned and the existing links stay as they were.
        if (count <= 0) {
            return false;
        }
        subjectBindPosition(subjectInfo);
        return true;
    }

    @Override
    public List<ExamSubjectPos> findByBindPos(String subjectId) {
        QueryWrapper<ExamSubjectPos> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("subject_id_", subjectId);
        return subjectPosDao.selectList(queryWrapper);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean createInfo(ExamSubjectInfo subjectInfo) {
        checkAndFill(subjectInfo);
        int insert = baseMapper.insert(subjectInfo);
        if (insert <= 0) {
            return false;
        }
        // Links are bound only after a successful insert, since their rows take
        // subjectInfo.getId() of the saved subject.
        subjectBindPosition(subjectInfo);
        return true;
    }

    @Override
    public List<ExamSubjectPos> findBySubjectIds(SubjectReqVo subjectReqVo) {
        // An empty id list returns an empty list at once instead of querying with an empty IN
        // list; findByMajorIds, getSubjectList and getSubjectUserList guard their ids the same
        // way.
        if (CollectionUtils.isEmpty(subjectReqVo.getSubjectIds())) {
            return Lists.newArrayList();
        }
        QueryWrapper<ExamSubjectPos> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("subject_id_", subjectReqVo.getSubjectIds());
        return subjectPosDao.selectList(queryWrapper);
    }

    @Override
    public List<ExamSubjectInfo> findByMajorIds(SubjectReqVo subjectReqVo) {
        if (CollectionUtils.isEmpty(subjectReqVo.getMajorIds())) {
            return Lists.newArrayList();
        }
        return baseMapper.findByMajorIds(subjectReqVo);
    }

    @Override
    public ExamSubjectInfo findById(String id) {
        ExamSubjectInfo subjectInfo = baseMapper.selectById(id);
        if (subjectInfo != null) {
            // Positions are attached only when the subject exists; an unknown id returns null.
            subjectInfo.setPositonVos(baseMapper.getPositionInfo(id));
        }
        return subjectInfo;
    }

    @Override
    public PageList<ExamSubjectInfo> findByPage(QueryFilter<ExamSubjectInfo> queryFilter) {
        IPage<ExamSubjectInfo> result = baseMapper.queryPage(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, currentModelClass()));
        return new PageList<>(result);
    }

    @Override
    public List<ExamSubjectInfo> getSubjectList(SubjectReqVo subjectInfo) {
        if (CollectionUtils.isEmpty(subjectInfo.getSubjectIds())) {
            return Lists.newArrayList();
        }
        return baseMapper.selectBatchIds(subjectInfo.getSubjectIds());
    }

    @Override
    public List<UserInfoVo> getSubjectUserList(SubjectReqVo subjectInfo) {
        if (CollectionUtils.isEmpty(subjectInfo.getSubjectIds())) {
            return Lists.newArrayList();
        }
        return baseMapper.getSubjectUserList(subjectInfo);
    }

    /**
     * The filters year and positionId are no columns: they go to the query as the map vo.
     */
    @Override
    public PageList<ExamSubjectInfo> notSubjectPage(QueryFilter<ExamSubjectInfo> queryFilter) {
        // Only the year and positionId filters are copied into map, which goes to the mapper as a
        // separate argument.
        Map<String, Object> map = new HashMap<>();
        queryFilter.getQuerys().forEach(queryField -> {
            if ("year".equals(queryField.getProperty()) || "positionId".equals(queryField.getProperty())) {
                map.put(queryField.getProperty(), queryField.getValue());
            }
        });
        // Removal comes after the loop, since removing from getQuerys() inside its own forEach
        // would disturb the iteration. The caller's filter is changed in place.
        queryFilter.getQuerys().removeIf(queryField -> map.containsKey(queryField.getProperty()));
        IPage<ExamSubjectInfo> result = baseMapper.notSubjectPage(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, currentModelClass()), map);
        return new PageList<>(result);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean importExcel(List<ExamSubjectInfo> infoList) {
        // Each Assert failure throws and, with rollbackFor Exception, undoes every row saved so
        // far, so a sheet is imported whole or not at all.
        Assert.notEmpty(infoList, "导入数据为空");
        infoList.forEach(row -> {
            Assert.hasText(row.getName(), "课目名称不能为空");
            // Example: "岗前训练" becomes "3", while "3" or an unknown name stays as written.
            row.setTrainType(TRAIN_TYPE.getOrDefault(row.getTrainType(), row.getTrainType()));
            row.setTrainLevel(TRAIN_LEVEL.getOrDefault(row.getTrainLevel(), row.getTrainLevel()));
            // The sheet value in userTypeId is looked up and replaced by the result; a blank
            // result stops the import with the sheet value in the message.
            String userTypeId = baseMapper.getuserTypeId(row.getUserTypeId());
            Assert.hasText(userTypeId, "人员类别【" + row.getUserTypeId() + "】不存在");
            row.setUserTypeId(userTypeId);
            // The org found by name scopes both the major lookup and the position lookup below.
            String orgId = posSysDao.findByOrgName(row.getOrgName());
            Assert.hasText(orgId, "组织【" + row.getOrgName() + "】不存在");
            List<String> majorIds = Lists.newArrayList();
            if (StringUtils.isNotBlank(row.getMajorName())) {
                // Names may be separated by an ASCII comma, a full-width comma or 、. Each is
                // trimmed and must match a major of that org, and majorId is rebuilt from the
                // found ids, or set empty when no names were given.
                for (String name : row.getMajorName().split("[,，、]")) {
                    ExamEquipmentSys major = equipmentSysDao.findByNameAndOrgId(name.trim(), orgId);
                    Assert.notNull(major, "专业【" + name + "】不存在");
                    majorIds.add(major.getId());
                }
            }
            row.setMajorId(String.join(",", majorIds));
            List<PositionVo> positionVos = Lists.newArrayList();
            // A missing position cell becomes an empty string, whose split yields one empty name;
            // blank names are skipped, so such a row gets an empty position list.
            String[] positionNames = StringUtils.defaultString(row.getPositonNames()).split("[,，、]");
            for (String name : positionNames) {
                if (StringUtils.isBlank(name)) {
                    continue;
                }
                String positionId = baseMapper.getPositionId(orgId, name.trim());
                Assert.hasText(positionId, "岗位【" + name + "】不存在");
                PositionVo vo = new PositionVo();
                vo.setOrgId(orgId);
                vo.setPositionId(positionId);
                vo.setPositionName(name.trim());
                positionVos.add(vo);
            }
            row.setPositonVos(positionVos);
            // The existing subject is matched on the sheet's raw majorName text and the trimmed
            // first position name, which is empty when the cell was empty. checkAndFill only later
            // rewrites majorName from the ids.
            ExamSubjectInfo old = baseMapper.findBySubject(row.getName(), row.getMajorName(), positionNames[0].trim());
            // A match reuses its id and goes through updateInfo, which reruns the duplicate check
            // and replaces all links. These are plain calls on this object, so they run inside
            // this method's transaction.
            if (old != null) {
                row.setId(old.getId());
                updateInfo(row);
            } else {
                createInfo(row);
            }
        });
        return true;
    }

    @Override
    public PageList<UserInfoVo> coachSubjectList(QueryFilter<ExamSubjectInfo> queryFilter) {
        IPage<UserInfoVo> result = baseMapper.coachSubjectList(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, currentModelClass()));
        return new PageList<>(result);
    }
}
