package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizUserWorkDetail;

/**
 * <p>
 * 个人基础工作详情 服务类
 * </p>
 *
 */
public interface BizUserWorkDetailManager extends BaseManager<BizUserWorkDetail> {

}
