/*
 * Lets code that Spring does not inject fetch beans. Spring hands its context to this component at
 * startup, and getBean looks beans up from that static copy.
 */
package com.alrania.base.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 静态获取 Spring Bean
 */
@Component
public class AppUtil implements ApplicationContextAware {

    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        AppUtil.context = applicationContext;
    }

    /**
     * Until Spring has called setApplicationContext, context is null and this call throws
     * NullPointerException.
     */
    public static <T> T getBean(Class<T> clazz) {
        return context.getBean(clazz);
    }
}
