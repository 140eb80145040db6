package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamCameraInfoDao;
import com.alrania.examine.manager.ExamCameraInfoManager;
import com.alrania.examine.model.ExamCameraInfo;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 摄像头信息 服务实现类
 * </p>
 */
@Service
public class ExamCameraInfoManagerImpl extends BaseManagerImpl<ExamCameraInfoDao, ExamCameraInfo> implements ExamCameraInfoManager {

}
