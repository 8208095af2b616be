/*
 * Shows short or long toasts on the application context from Utils.getApp, so no Activity is
 * needed; Toast.makeText needs a thread with a Looper.
 */
package com.syvolor.consumer.common.utils;

import android.widget.Toast;

/**
 * 吐司工具
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShortToast(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_LONG).show();
    }
}
