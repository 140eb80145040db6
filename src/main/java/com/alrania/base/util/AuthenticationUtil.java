/*
 * Reads the signed-in user's id from ContextUtil. For the display name, it loads that user through
 * the UserServiceImpl bean obtained from AppUtil.
 */
package com.alrania.base.util;

import com.alrania.uc.api.impl.service.UserServiceImpl;
import com.alrania.uc.api.impl.util.ContextUtil;
import com.alrania.uc.api.model.IUser;

/**
 * 当前登录用户
 */
public class AuthenticationUtil {

    private AuthenticationUtil() {
    }

    public static String getCurrentUserId() {
        return ContextUtil.getCurrentUserId();
    }

    /**
     * 当前用户姓名
     */
    public static String getCurrentUsername() {
        String userId = getCurrentUserId();
        // A null id returns null without any lookup. A user that is not found also gives null.
        IUser user = userId == null ? null : AppUtil.getBean(UserServiceImpl.class).getUserById(userId);
        return user == null ? null : user.getFullname();
    }
}
