package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizUserAchieveStatic;

/**
 * <p>
 * 达标测试统计 服务类
 * </p>
 *
 */
public interface BizUserAchieveStaticManager extends BaseManager<BizUserAchieveStatic> {

}
