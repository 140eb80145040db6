package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizUserAchieveDetail;

/**
 * <p>
 * 达标测试详情 服务类
 * </p>
 *
 */
public interface BizUserAchieveDetailManager extends BaseManager<BizUserAchieveDetail> {

}
