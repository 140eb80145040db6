/*
 * Stand-in for the sign-in service's login context, which is not rebuilt here: the user comes
 * from the request header X-User-Id, the units from the user centre's tables.
 */
package com.alrania.uc.api.impl.context;

import com.alrania.base.context.BaseContext;
import com.alrania.uc.api.impl.service.UserServiceImpl;
import com.alrania.uc.api.impl.util.ContextUtil;
import org.springframework.stereotype.Component;

import java.util.Collections;
import java.util.List;

/**
 * 登录上下文
 */
@Component
public class UcBaseContext implements BaseContext {

    private final UserServiceImpl userService;

    public UcBaseContext(UserServiceImpl userService) {
        this.userService = userService;
    }

    @Override
    public String getCurrentUserId() {
        return ContextUtil.getCurrentUserId();
    }

    @Override
    public List<String> getCurrentAndChildOrgIds() {
        String userId = getCurrentUserId();
        return userId == null ? Collections.emptyList() : userService.getOrgAndChildIds(userId);
    }
}
