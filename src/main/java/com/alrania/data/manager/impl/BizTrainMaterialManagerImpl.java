package com.alrania.data.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.data.dao.BizTrainMaterialDao;
import com.alrania.data.manager.BizTrainMaterialManager;
import com.alrania.data.model.BizTrainMaterial;

import org.springframework.stereotype.Service;

/**
 * 训练实践部件 服务实现类
 *
 */
@Service
public class BizTrainMaterialManagerImpl extends BaseManagerImpl<BizTrainMaterialDao, BizTrainMaterial> implements BizTrainMaterialManager {

}
