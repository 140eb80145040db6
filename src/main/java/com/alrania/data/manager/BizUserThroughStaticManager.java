package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizUserThroughStatic;

/**
 * <p>
 * 日常训考核测试统计 服务类
 * </p>
 *
 */
public interface BizUserThroughStaticManager extends BaseManager<BizUserThroughStatic> {

}
