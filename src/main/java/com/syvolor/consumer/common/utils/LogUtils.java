/*
 * Writes debug, info and error logs under the single tag "consumer"; String.valueOf lets any
 * object, including null, be logged without a check.
 */
package com.syvolor.consumer.common.utils;

import android.util.Log;

/**
 * 日志工具
 */
public final class LogUtils {

    private static final String TAG = "consumer";

    private LogUtils() {
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
