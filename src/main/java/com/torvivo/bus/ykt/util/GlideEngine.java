package com.torvivo.bus.ykt.util;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * 图片选择器的图片加载引擎
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
