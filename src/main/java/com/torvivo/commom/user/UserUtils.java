package com.torvivo.commom.user;

import android.content.Context;

import com.torvivo.bus.ykt.utils.XBUserUtil;

public class UserUtils {

    /**
     * 会话 id：宿主登录用户的 id（H5 登录时 setToken 写入，见 XBUserUtil），未登录为空串
     */
    public static String getSessionid(Context context) {
        return XBUserUtil.getInstance().getUserId(context);
    }
}
