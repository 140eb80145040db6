/*
 * Starts the Spring Boot application and scans both DAO packages, so their MyBatis mapper
 * interfaces become beans.
 */
package com.alrania;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 考试与训练数据平台启动类
 */
@SpringBootApplication
@MapperScan({"com.alrania.data.dao", "com.alrania.examine.dao"})
public class ExamineApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExamineApplication.class, args);
    }
}
