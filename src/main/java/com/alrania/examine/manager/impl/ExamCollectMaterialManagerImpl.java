package com.alrania.examine.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.examine.dao.ExamCollectMaterialDao;
import com.alrania.examine.manager.ExamCollectMaterialManager;
import com.alrania.examine.model.ExamCollectMaterial;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 资料采集 服务实现类
 * </p>
 */
@Service
public class ExamCollectMaterialManagerImpl extends BaseManagerImpl<ExamCollectMaterialDao, ExamCollectMaterial> implements ExamCollectMaterialManager {

}
