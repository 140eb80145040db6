/*
 * Base for Swagger configuration classes: a subclass calls buildProductApi once per group to get a
 * Docket that lists only the controllers tagged for that group.
 */
package com.alrania.base.conf;

import com.alrania.base.annotation.ApiGroup;
import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

import java.util.Arrays;

/**
 * 接口文档分组：子类以 @Bean 注册各分组的 Docket
 */
@EnableSwagger2
public abstract class SwaggerConfigHelper {

    /**
     * 只收录 @ApiGroup 含 groupName 的控制器
     */
    protected Docket buildProductApi(String title, String groupName) {
        return new Docket(DocumentationType.SWAGGER_2)
                .groupName(groupName)
                .apiInfo(new ApiInfoBuilder().title(title).build())
                .select()
                .apis(handler -> {
                    // The annotation is read from the handler's declaring class, so a controller
                    // without @ApiGroup appears in no group, and a class naming several groups
                    // appears in each of them.
                    ApiGroup group = handler.declaringClass().getAnnotation(ApiGroup.class);
                    return group != null && Arrays.asList(group.group()).contains(groupName);
                })
                .paths(PathSelectors.any())
                .build();
    }
}
