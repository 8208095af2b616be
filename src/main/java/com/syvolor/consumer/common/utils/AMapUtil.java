/*
 * Turns route durations in seconds and distances in metres into short Chinese display strings.
 */
package com.syvolor.consumer.common.utils;

import java.util.Locale;

/**
 * 路线规划结果的文字：时长、距离
 */
public final class AMapUtil {

    private AMapUtil() {
    }

    /** 秒数转 "X小时Y分钟"、"Y分钟" 或 "X秒" */
    public static String getFriendlyTime(int second) {
        if (second >= 3600) {
            // Seconds left over below a minute are dropped: 3725 gives "1小时2分钟" and 125 gives
            // "2分钟".
            return second / 3600 + "小时" + second % 3600 / 60 + "分钟";
        }
        if (second >= 60) {
            return second / 60 + "分钟";
        }
        return second + "秒";
    }

    /** 米数转 "X.X公里"（满 1000 米）或 "X米" */
    public static String getFriendlyLength(int meter) {
        if (meter >= 1000) {
            return getKilometre(meter) + "公里";
        }
        return meter + "米";
    }

    /** 米数转公里数，保留一位小数，如 12345 → "12.3" */
    public static String getKilometre(int meter) {
        // Locale.US keeps a dot as the decimal point whatever the device locale.
        return String.format(Locale.US, "%.1f", meter / 1000f);
    }
}
