/*
 * Pairs knowledge category codes with display names and turns a name from an imported sheet back
 * into its code.
 */
package com.alrania.base.enums;

/**
 * 训练知识分类类型：分类下挂的知识数据种类
 */
public enum TeachingTypelEnum {

    zbzs("1", "装备知识"),
    jxzy("2", "教学资源"),
    fgwj("3", "法规文件");

    private final String type;

    private final String desc;

    TeachingTypelEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    /**
     * 由类型名称（导入表格中的文字）取类型编码，名称未知时返回null
     */
    public static String getType(String desc) {
        for (TeachingTypelEnum value : values()) {
            // The match is exact, so a name with extra spaces, a different wording or null gives
            // null.
            if (value.desc.equals(desc)) {
                return value.type;
            }
        }
        return null;
    }
}
