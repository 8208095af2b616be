/*
 * Forwards dp2px to SizeUtils, so both give the same rounded pixel count.
 */
package com.syvolor.consumer.common.utils;

/**
 * 转换工具
 */
public final class ConvertUtils {

    private ConvertUtils() {
    }

    public static int dp2px(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }
}
