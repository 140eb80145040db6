/*
 * Updates only the status of an exam room. modifyStatus copies just the id and room status of the
 * given room into a new entity, so no other field the caller filled in is passed to the update by
 * id.
 */
package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamRoomInfoDao;
import com.alrania.examine.manager.ExamRoomInfoManager;
import com.alrania.examine.model.ExamRoomInfo;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 考试场地 服务实现类
 * </p>
 */
@Service
public class ExamRoomInfoManagerImpl extends BaseManagerImpl<ExamRoomInfoDao, ExamRoomInfo> implements ExamRoomInfoManager {

    @Override
    public boolean modifyStatus(ExamRoomInfo examRoom) {
        //只修改场地状态
        ExamRoomInfo room = new ExamRoomInfo();
        room.setId(examRoom.getId());
        room.setRoomStatus(examRoom.getRoomStatus());
        // True when a row with this id was updated; an unknown id gives false.
        return baseMapper.updateById(room) > 0;
    }
}
