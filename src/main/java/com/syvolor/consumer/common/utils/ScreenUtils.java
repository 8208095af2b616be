/*
 * Reports the display width and height in pixels from the system Resources, so no Context is
 * needed; BitmapUtil uses these as its decode limits.
 */
package com.syvolor.consumer.common.utils;

import android.content.res.Resources;

/**
 * 屏幕工具
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
