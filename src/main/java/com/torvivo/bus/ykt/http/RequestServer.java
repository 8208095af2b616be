package com.torvivo.bus.ykt.http;

import com.hjq.http.config.IRequestServer;
import com.torvivo.bus.ykt.activity.WebViewActivity;
import com.torvivo.bus.ykt.util.AppUtil;

/**
 * 接口服务器地址（清单 meta-data buscard_api_url）
 */
public class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        return AppUtil.getMetaData(WebViewActivity.application, "buscard_api_url");
    }
}
