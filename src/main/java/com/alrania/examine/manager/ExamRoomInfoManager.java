/*
 * Adds one status change for ExamRoomInfo that takes the whole room and returns a boolean.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamRoomInfo;

public interface ExamRoomInfoManager extends BaseManager<ExamRoomInfo> {

    boolean modifyStatus(ExamRoomInfo examRoom);
}
