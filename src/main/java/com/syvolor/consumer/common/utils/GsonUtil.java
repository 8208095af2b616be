/*
 * Hands out one Gson built at class load and shared by every caller; Gson instances can be used
 * from several threads.
 */
package com.syvolor.consumer.common.utils;

import com.google.gson.Gson;

/**
 * 全局 Gson
 */
public final class GsonUtil {

    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static Gson getInstance() {
        return GSON;
    }
}
