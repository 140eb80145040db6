/*
 * Defines a shared fixed-size business thread pool, sized at twice the processor count, that
 * Spring shuts down with the context.
 */
package com.alrania.base.conf;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 业务线程池
 */
@Configuration
public class ExecutorConfig {

    @Bean(name = "bmpExecutorService", destroyMethod = "shutdown")
    public ExecutorService bmpExecutorService() {
        // Example: with 4 available processors the pool holds 8 threads.
        return Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2);
    }
}
