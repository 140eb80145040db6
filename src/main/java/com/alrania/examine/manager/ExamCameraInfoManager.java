package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamCameraInfo;

/**
 * 考试摄像头数据分析 处理接口
 *
 */
public interface ExamCameraInfoManager extends BaseManager<ExamCameraInfo> {

}
