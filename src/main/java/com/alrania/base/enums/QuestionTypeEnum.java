/*
 * Pairs question type codes with display names and looks up a name by its code.
 */
package com.alrania.base.enums;

/**
 * 题型（1单选 2多选 3判断 4填空 5简答 6操作 7论述）
 */
public enum QuestionTypeEnum {
    radio("1", "单选题"), multi("2", "多选题"), judge("3", "判断题"), fillIn("4", "填空题"),
    shortAnswer("5", "简答题"), operation("6", "操作题"), lst("7", "论述题");

    private final String type;
    private final String desc;

    QuestionTypeEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    /**
     * Linear scan by code; an unknown or null code is returned unchanged, for example "9" gives
     * "9".
     */
    public static String getDesc(String type) {
        for (QuestionTypeEnum e : values()) {
            if (e.type.equals(type)) {
                return e.desc;
            }
        }
        return type;
    }
}
