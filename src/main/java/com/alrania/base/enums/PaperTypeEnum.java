/*
 * Maps the formal and simulation paper types to the stored codes "1" and "2".
 */
package com.alrania.base.enums;

/**
 * 试卷类型（1正式考试、2模拟考试）
 */
public enum PaperTypeEnum {
    formal("1"), simulation("2");

    private final String type;

    PaperTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
