/*
 * Logical delete flags stored as strings: N maps to "0" and Y maps to "1".
 */
package com.alrania.base.enums;

/**
 * 逻辑删除状态
 */
public enum DelStatusEnum {
    N("0"), Y("1");

    private final String type;

    DelStatusEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
