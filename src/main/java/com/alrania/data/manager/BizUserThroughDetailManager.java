package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizUserThroughDetail;

/**
 * <p>
 * 日常训考核测试详情 服务类
 * </p>
 *
 */
public interface BizUserThroughDetailManager extends BaseManager<BizUserThroughDetail> {

}
