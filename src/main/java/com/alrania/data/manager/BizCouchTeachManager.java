package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizCouchTeach;

/**
 * <p>
 * 教练带训管理 服务类
 * </p>
 *
 */
public interface BizCouchTeachManager extends BaseManager<BizCouchTeach> {

}
