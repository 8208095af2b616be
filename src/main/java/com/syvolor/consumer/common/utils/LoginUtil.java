/*
 * Logging out only deletes the stored record and then reports true to the callback synchronously;
 * a null callback is allowed.
 */
package com.syvolor.consumer.common.utils;

import com.orhanobut.hawk.Hawk;

/**
 * 模块登录状态：退出时清除 Hawk 中保存的 LoginBean
 */
public final class LoginUtil {

    /** LoginActivity 保存 LoginBean 所用的键 */
    public static final String LOGIN_KEY = "com.syvolor.consumer.login";

    private LoginUtil() {
    }

    public static void loginOut(LoginOutCallBack callBack) {
        Hawk.delete(LOGIN_KEY);
        if (callBack != null) {
            callBack.onComplted(true);
        }
    }

    public interface LoginOutCallBack {
        void onComplted(Boolean isLogin);
    }
}
