/*
 * Grades a hundred-point score into levels 1 to 4 and maps a level back to its name.
 */
package com.alrania.base.enums;

import java.math.BigDecimal;

/**
 * 成绩评定等级（百分制）：1 优秀（90分及以上）、2 良好（80分及以上）、3 及格（60分及以上）、4 不及格
 */
public enum ScoreLevelEnum {
    excellent(1, "优秀", new BigDecimal("90")),
    good(2, "良好", new BigDecimal("80")),
    pass(3, "及格", new BigDecimal("60")),
    noPass(4, "不及格", BigDecimal.ZERO);

    private final Integer type;
    private final String desc;
    private final BigDecimal minScore;

    ScoreLevelEnum(Integer type, String desc, BigDecimal minScore) {
        this.type = type;
        this.desc = desc;
        this.minScore = minScore;
    }

    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 按分数取等级；分数为空时无等级
     */
    public static Integer getLevel(BigDecimal score) {
        if (null == score) {
            return null;
        }
        // Depends on declaration order, from the highest threshold down: 85 fails 90, passes 80
        // and returns 2. Any score of zero or more reaches at least noPass inside the loop.
        for (ScoreLevelEnum e : values()) {
            if (score.compareTo(e.minScore) >= 0) {
                return e.type;
            }
        }
        // Only negative scores get past the loop, and they still get level 4.
        return noPass.type;
    }

    /**
     * 按等级取名称；未知等级为空
     */
    public static String getDesc(int level) {
        // A level with no matching constant, such as 0 or 5, returns null.
        for (ScoreLevelEnum e : values()) {
            if (e.type == level) {
                return e.desc;
            }
        }
        return null;
    }
}
