/*
 * Finds the process's Application lazily by reflecting on ActivityThread.currentApplication, and
 * caches it in a static field for later calls.
 */
package com.syvolor.consumer.common.utils;

import android.app.Application;

/**
 * 模块工具类共用的 Application（由当前进程的 ActivityThread 取得）
 */
public final class Utils {

    private static Application app;

    private Utils() {
    }

    public static Application getApp() {
        if (app == null) {
            // Any reflection failure surfaces as IllegalStateException; a null result is returned
            // and looked up again on the next call.
            try {
                Object at = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                app = (Application) at;
            } catch (Exception e) {
                throw new IllegalStateException("no application", e);
            }
        }
        return app;
    }
}
