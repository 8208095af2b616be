/*
 * Names the endpoint path EasyHttp requests to fetch the Alipay authInfo.
 */
package com.torvivo.bus.ykt.http;

import com.hjq.http.config.IRequestApi;

/**
 * 支付宝授权登录的 authInfo
 */
public class AlipayApi implements IRequestApi {

    @Override
    public String getApi() {
        return "alipay/auth/info";
    }
}
