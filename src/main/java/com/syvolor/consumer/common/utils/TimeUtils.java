/*
 * Formats and parses dates with a new SimpleDateFormat in the Chinese locale on each call, so no
 * formatter is shared between threads. The parsing helper returns null on bad input, and the
 * conversion helpers built on it fall back to returning their input unchanged; only compareDate
 * throws. Default timestamps use "yyyy-MM-dd HH:mm:ss" and day values use "yyyy-MM-dd".
 */
package com.syvolor.consumer.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public final class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY_PATTERN = "yyyy-MM-dd";

    private TimeUtils() {
    }

    /** 秒数转倒计时文本：不足一小时 "mm:ss"，否则 "HH:mm:ss" */
    public static String secToTime(int sec) {
        // Zero and negative counts both show "00:00".
        if (sec <= 0) {
            return "00:00";
        }
        // For 3725 seconds: hour 1, minute 2, second 5, giving "01:02:05"; 125 seconds gives
        // "02:05".
        int hour = sec / 3600;
        int minute = sec % 3600 / 60;
        int second = sec % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /** 按格式解析，格式不符时返回 null */
    public static Date string2Date(String time, String pattern) {
        if (time == null) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
            // them into the next year.
            format.setLenient(false);
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date string2Date(String time) {
        return string2Date(time, DEFAULT_PATTERN);
    }

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String date2String(Date date) {
        return date2String(date, DEFAULT_PATTERN);
    }

    public static String getNowTimeString(String pattern) {
        return date2String(new Date(), pattern);
    }

    /** 班次时间 yyyyMMdd[HHmm[ss]] 转 "yyyy-MM-dd HH:mm"（只有日期时为 "yyyy-MM-dd"） */
    public static String stringToDateString(String busTime) {
        // Null input, or input shorter than 8 characters, is returned unchanged; 8 to 11
        // characters yield the day only.
        if (busTime == null || busTime.length() < 8) {
            return busTime;
        }
        // Fixed positions: characters 0-3 are the year, 4-5 the month, 6-7 the day, 8-9 the hour
        // and 10-11 the minute; anything after position 12, such as seconds, is dropped, and the
        // digits are not validated.
        String day = busTime.substring(0, 4) + "-" + busTime.substring(4, 6) + "-" + busTime.substring(6, 8);
        if (busTime.length() < 12) {
            return day;
        }
        return day + " " + busTime.substring(8, 10) + ":" + busTime.substring(10, 12);
    }

    /** "yyyy-MM-dd HH:mm:ss" 转 "yyyy年MM月dd日 HH:mm"，无法解析时原样返回 */
    public static String stringToAnotherDateString(String time) {
        Date date = string2Date(time);
        return date == null ? time : date2String(date, "yyyy年MM月dd日 HH:mm");
    }

    /** yyyy-MM-dd 加减天数 */
    public static String addDay(String day, int amount) {
        Date date = string2Date(day, DAY_PATTERN);
        if (date == null) {
            return day;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries over month and year boundaries, and a negative amount moves back.
        calendar.add(Calendar.DAY_OF_MONTH, amount);
        return date2String(calendar.getTime(), DAY_PATTERN);
    }

    /** 比较两个 yyyy-MM-dd 日期：前者早于、等于、晚于后者分别返回 -1、0、1 */
    public static int compareDate(String first, String second) {
        Date a = string2Date(first, DAY_PATTERN);
        Date b = string2Date(second, DAY_PATTERN);
        if (a == null || b == null) {
            // Unlike the other helpers, an unparseable or null date throws here rather than
            // returning a fallback.
            throw new IllegalArgumentException("日期格式错误: " + first + ", " + second);
        }
        return Integer.signum(a.compareTo(b));
    }
}
