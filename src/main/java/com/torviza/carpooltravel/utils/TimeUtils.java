/*
 * Converts a millisecond duration to a second count with a small rounding tolerance.
 */
package com.torviza.carpooltravel.utils;

/**
 * @Description: 时间工具
 */
public class TimeUtils {


    public static final int SECONDS_PER_MINUTE = 60;


    /**
     * 将毫秒时长转换为秒数（减一），留出50毫秒的误差
     * @param millis 毫秒时长
     */
    public static int millisToSeconds(long millis) {
        // Example: 2960 gives floor 1 and ceiling 2, so the result is 2; 0 gives -1.
        int floorSeconds = (int) (millis / 1000) - 1;
        int ceilingSeconds = (int) ((millis + 50) / 1000) - 1;
        return ceilingSeconds > floorSeconds? ceilingSeconds : floorSeconds;
    }

}
