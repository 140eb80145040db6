/*
 * Maps exam attendee states to stored codes and offers two code lists for filtering attendees.
 */
package com.alrania.base.enums;

import java.util.Arrays;
import java.util.List;

/**
 * 考试状态（0：未开考，1：待答卷，2：考试中，3：已交卷，4：作弊，5：完成评卷）
 */
public enum QuestionStateEnum {
    notTo("0"), toBeAnswer("1"), inTest("2"), haveTest("3"), zuobi("4"), finish("5");

    private final String type;

    QuestionStateEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * 已参加考试的状态
     */
    public static List<String> ksStatusList() {
        // Codes "2" to "5", meaning the attendee entered the exam, whatever happened afterwards.
        return Arrays.asList(inTest.type, haveTest.type, zuobi.type, finish.type);
    }

    /**
     * 考试结束后仍为这些状态即为缺考
     */
    public static List<String> qkStatusList() {
        return Arrays.asList(notTo.type, toBeAnswer.type);
    }
}
