/*
 * Spring component that stores values in Redis as fastjson text with an expiry in seconds.
 */
package com.alrania.redis.util;

import com.alibaba.fastjson.JSON;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Redis 缓存工具：值以 JSON 文本保存
 */
@Component
public class RedisUtil {

    @Autowired
    private StringRedisTemplate redisTemplate;

    /**
     * 写入缓存并设置过期时间
     *
     * @param seconds 过期时间（秒）
     */
    public void set(String key, Object value, long seconds) {
        // Every value is serialised with fastjson, so even a String is stored as a quoted JSON
        // string.
        redisTemplate.opsForValue().set(key, JSON.toJSONString(value), seconds, TimeUnit.SECONDS);
    }

    /**
     * 读取缓存，不存在或已过期时返回 null
     */
    public Object get(String key) {
        // Returns the stored JSON text as it is, without parsing it, so callers must convert it
        // themselves.
        return redisTemplate.opsForValue().get(key);
    }
}
