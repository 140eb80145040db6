package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizTeachingResourceData;

/**
 * <p>
 * 教学资源数据 服务类
 * </p>
 *
 */
public interface BizTeachingResourceDataManager extends BaseManager<BizTeachingResourceData> {

}
