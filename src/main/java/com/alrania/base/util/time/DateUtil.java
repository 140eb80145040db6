/*
 * Compares LocalDateTime values and returns false instead of failing when any of them is null.
 */
package com.alrania.base.util.time;

import java.time.LocalDateTime;

/**
 * 时间比较，任一时间为空时为 false
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * a 早于 b
     */
    public static boolean isDateLittle(LocalDateTime a, LocalDateTime b) {
        // Equal times give false, because isBefore is strict.
        return a != null && b != null && a.isBefore(b);
    }

    /**
     * time 在 [begin, end] 内
     */
    public static boolean belongCalendar(LocalDateTime time, LocalDateTime begin, LocalDateTime end) {
        // Both bounds are inclusive, so a time equal to begin or to end gives true. If begin is
        // after end, every time gives false.
        return time != null && begin != null && end != null && !time.isBefore(begin) && !time.isAfter(end);
    }
}
