/*
 * Stand-in for the sign-in service, which is not rebuilt here: the signed-in user's id is taken
 * from the request header X-User-Id.
 */
package com.alrania.uc.api.impl.util;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 当前登录用户
 */
public class ContextUtil {

    public static final String USER_HEADER = "X-User-Id";

    private ContextUtil() {
    }

    /**
     * 当前用户ID，请求之外或未登录时为 null
     */
    public static String getCurrentUserId() {
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        return attributes == null ? null : attributes.getRequest().getHeader(USER_HEADER);
    }
}
