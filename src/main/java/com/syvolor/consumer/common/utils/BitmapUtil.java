/*
 * Decodes an image file in two passes: first only its bounds, then the pixels with a power-of-two
 * sample size chosen from the screen size.
 */
package com.syvolor.consumer.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片压缩：按采样率缩小到不超过屏幕宽高后解码
 */
public class BitmapUtil {

    private static final BitmapUtil instance = new BitmapUtil();

    public static BitmapUtil getInstance() {
        return instance;
    }

    public Bitmap compressSampling(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Clamping to at least 1 keeps the loop condition from holding forever when a reported
        // screen size is 0.
        int maxWidth = Math.max(1, ScreenUtils.getScreenWidth());
        int maxHeight = Math.max(1, ScreenUtils.getScreenHeight());
        int sample = 1;
        // Doubles the sample while halving again would still reach the screen size; a 4000x3000
        // image on a 1080x1920 screen stops at 2 and decodes to 2000x1500.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
