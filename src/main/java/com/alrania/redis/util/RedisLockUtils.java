/*
 * Spring component offering a non-blocking lock built on Redis set-if-absent with an expiry.
 */
package com.alrania.redis.util;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Redis 分布式锁：键不存在时加锁，到期自动释放
 */
@Component
public class RedisLockUtils {

    @Autowired
    private StringRedisTemplate redisTemplate;

    /**
     * 尝试加锁，已被占用时立即返回 false
     *
     * @param timeout 锁的过期时间
     */
    public boolean tryLock(String key, long timeout, TimeUnit unit) {
        // The set-if-absent and the expiry are applied in one command. A null reply counts as not
        // locked.
        Boolean locked = redisTemplate.opsForValue().setIfAbsent(key, "1", timeout, unit);
        return Boolean.TRUE.equals(locked);
    }

    public void unLock(String key) {
        // Deleting the key lets the next tryLock succeed at once, without waiting for the timeout.
        redisTemplate.delete(key);
    }
}
