package com.torvivo.commom.http.network;

import android.content.Context;

import cn.galnevan.app.network.NetworkConstant;

/**
 * 城市接口地址，读 cn.galnevan.app.network.NetworkConstant 的同一配置（meta-data adurl）
 */
public class NetWorkConstant extends NetworkConstant {

    public static String getNetApi(Context context) {
        return getBaseUrl(context);
    }
}
