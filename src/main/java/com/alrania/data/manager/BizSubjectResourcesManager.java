package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizSubjectResources;

/**
 * <p>
 * 科目资源关联表 服务类
 * </p>
 *
 */
public interface BizSubjectResourcesManager extends BaseManager<BizSubjectResources> {

}
