package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamFileDao;
import com.alrania.examine.manager.ExamFileManager;
import com.alrania.examine.model.ExamFile;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 文件信息 服务实现类
 * </p>
 */
@Service
public class ExamFileManagerImpl extends BaseManagerImpl<ExamFileDao, ExamFile> implements ExamFileManager {

}
