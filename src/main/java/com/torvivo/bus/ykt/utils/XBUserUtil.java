package com.torvivo.bus.ykt.utils;

import android.content.Context;
import android.text.TextUtils;

import com.torvivo.bus.ykt.util.SPUtil;

/**
 * 宿主用户登录状态：H5 登录后 setToken 写入 userId，退出时清空
 */
public class XBUserUtil {

    private static final XBUserUtil instance = new XBUserUtil();

    public static XBUserUtil getInstance() {
        return instance;
    }

    public boolean isLogin(Context context) {
        return !TextUtils.isEmpty((String) SPUtil.get(context, "userId", ""));
    }

    public String getUserId(Context context) {
        return (String) SPUtil.get(context, "userId", "");
    }

    public String getPhone(Context context) {
        return (String) SPUtil.get(context, "phone", "");
    }
}
