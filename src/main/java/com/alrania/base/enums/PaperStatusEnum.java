/*
 * Maps each paper status constant to its stored string code, which is read through getType.
 */
package com.alrania.base.enums;

/**
 * 试卷状态（0：未发布，1：考试中，2：已结束）
 */
public enum PaperStatusEnum {
    notRelease("0"), inTets("1"), finish("2");

    private final String type;

    PaperStatusEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
