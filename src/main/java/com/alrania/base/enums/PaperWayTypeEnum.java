/*
 * Maps the three paper assembly modes to the stored codes "1" to "3" through getType.
 */
package com.alrania.base.enums;

/**
 * 组卷方式（1：随机组卷，2：配置出卷，3：随机出卷）
 */
public enum PaperWayTypeEnum {
    sjzj("1"), pzcj("2"), sjcj("3");

    private final String type;

    PaperWayTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
