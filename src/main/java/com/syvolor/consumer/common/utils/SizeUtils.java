/*
 * Converts dp to pixels with the system display density, rounding to nearest by adding 0.5 before
 * truncating: 10dp at density 2.75 gives 28.
 */
package com.syvolor.consumer.common.utils;

import android.content.res.Resources;

/**
 * 尺寸工具
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
