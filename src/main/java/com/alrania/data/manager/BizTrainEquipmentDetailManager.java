/*
 * Service interface for BizTrainEquipmentDetail that adds saveInfo, taking one record and
 * returning a boolean.
 */
package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.model.BizTrainEquipmentDetail;

/**
 * <p>
 * 模拟训练结果记录表 服务类
 * </p>
 *
 */
public interface BizTrainEquipmentDetailManager extends BaseManager<BizTrainEquipmentDetail> {

    boolean saveInfo(BizTrainEquipmentDetail bizTrainEquipmentDetail);
}
