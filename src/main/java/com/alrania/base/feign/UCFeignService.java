package com.alrania.base.feign;

import com.alrania.base.model.CommonResult;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * 用户中心服务
 */
public interface UCFeignService {

    /**
     * 按ID取用户，value 含 account、fullname、idCard
     */
    CommonResult<JsonNode> getUserById(String userId);
}
