/*
 * Registers the exam platform's Swagger Docket bean through the inherited buildProductApi, under
 * the group key group_biz that the controllers' @ApiGroup annotations also name.
 */
package com.alrania.examine.config;

import com.alrania.base.conf.SwaggerConfigHelper;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.spring.web.plugins.Docket;

/**
 * 考试平台
 */
@Configuration
public class ExamineConfigSwaggerConfig extends SwaggerConfigHelper {

    @Bean
    public Docket ExamineApi() {
        return buildProductApi("考试平台", "group_biz");
    }
}
