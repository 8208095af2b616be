package com.torvivo.bus.ykt.http;

import com.hjq.http.config.IRequestApi;

/**
 * 绑定个推 clientid（请求头 Auth 为登录 token）
 */
public class BindCIDApi implements IRequestApi {

    private String identityCode;
    private String appType;

    @Override
    public String getApi() {
        return "app/push/bind";
    }

    public BindCIDApi setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
        return this;
    }

    public BindCIDApi setAppType(String appType) {
        this.appType = appType;
        return this;
    }
}
