package com.torvivo.bus.ykt.http;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.torvivo.bus.ykt.util.AppUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 解析返回：{code, msg, data}，code 不为 0 时按失败处理
 */
public class RequestHandler implements IRequestHandler {

    private final Application mApplication;
    private final Gson mGson = new Gson();

    public RequestHandler(Application application) {
        mApplication = application;
    }

    @Override
    public Object requestSucceed(IRequestApi api, Response response, Type type) throws Exception {
        if (!response.isSuccessful()) {
            throw new IOException("服务器响应异常(" + response.code() + ")");
        }
        JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
        if (json.has("code") && json.get("code").getAsInt() != 0) {
            throw new IllegalStateException(json.has("msg") ? json.get("msg").getAsString() : "请求失败");
        }
        return mGson.fromJson(json, type);
    }

    @Override
    public Exception requestFail(IRequestApi api, Exception e) {
        if (e instanceof IOException && !AppUtil.isNetworkAvailable(mApplication)) {
            return new IOException("网络异常,请检查网络!", e);
        }
        return e;
    }
}
