package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizRegulatoryFileDao;
import com.alrania.data.manager.BizRegulatoryFileManager;
import com.alrania.data.model.BizRegulatoryFile;

import org.springframework.stereotype.Service;

/**
 * 条令条例 服务实现类
 *
 */
@Service
public class BizRegulatoryFileManagerImpl extends BaseManagerImpl<BizRegulatoryFileDao, BizRegulatoryFile> implements BizRegulatoryFileManager {

}
