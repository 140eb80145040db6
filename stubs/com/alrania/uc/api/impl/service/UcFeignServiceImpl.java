/*
 * Stand-in for the user centre's remote client (UCFeignService), which calls a separate service
 * not rebuilt here: it answers from the user centre's own tables through UserServiceImpl.
 */
package com.alrania.uc.api.impl.service;

import com.alrania.base.feign.UCFeignService;
import com.alrania.base.model.CommonResult;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.stereotype.Service;

/**
 * 用户中心远程服务
 */
@Service
public class UcFeignServiceImpl implements UCFeignService {

    private final UserServiceImpl userService;

    private final ObjectMapper objectMapper;

    public UcFeignServiceImpl(UserServiceImpl userService, ObjectMapper objectMapper) {
        this.userService = userService;
        this.objectMapper = objectMapper;
    }

    @Override
    public CommonResult<JsonNode> getUserById(String userId) {
        UserServiceImpl.User user = userService.getUserById(userId);
        if (user == null) {
            return new CommonResult<>(false, "用户不存在", null);
        }
        return new CommonResult<>(true, "获取成功", objectMapper.valueToTree(user));
    }
}
