package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizTrainMaterial;

/**
 * <p>
 * 模拟训练器材表 服务类
 * </p>
 *
 */
public interface BizTrainMaterialManager extends BaseManager<BizTrainMaterial> {

}
