/*
 * Validates 18-digit ID numbers and mobile numbers by matching the whole input against fixed
 * patterns; null input is rejected rather than throwing.
 */
package com.syvolor.consumer.common.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public final class RegexUtils {

    /** 18 位身份证：地区码、出生日期（18xx-20xx 年）、顺序码、校验位（数字或 X） */
    private static final String ID_CARD18 =
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$";
    /** 手机号（简单）：1 开头的 11 位数字 */
    private static final String MOBILE_SIMPLE = "^1\\d{10}$";

    private RegexUtils() {
    }

    public static boolean isIDCard18(CharSequence input) {
        // The date part checks each field's range only, so a day of 31 passes for any month.
        return input != null && Pattern.matches(ID_CARD18, input);
    }

    public static boolean isMobileSimple(CharSequence input) {
        return input != null && Pattern.matches(MOBILE_SIMPLE, input);
    }
}
