package com.torvivo.bus.ykt.http;

import com.hjq.http.config.IRequestApi;

/**
 * 版本检查
 */
public class UpAppApi implements IRequestApi {

    /** 1 安卓 */
    private String appType;
    private int currentAppVersion;

    @Override
    public String getApi() {
        return "app/version/check";
    }

    public UpAppApi setAppType(String appType) {
        this.appType = appType;
        return this;
    }

    public UpAppApi setCurrentAppVersion(int currentAppVersion) {
        this.currentAppVersion = currentAppVersion;
        return this;
    }
}
