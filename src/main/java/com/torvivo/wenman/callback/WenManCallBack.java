package com.torvivo.wenman.callback;

public interface WenManCallBack {

    /**
     * @param sign 服务端为当前会话签发的 SDK 授权签名
     */
    void getSdkAuth(String sign);
}
