// Stand-in for the NetEase Youliao news feed SDK (not available here): NNewsFeedsSDK loads news from the news server stand-in named by the manifest meta-data netease_news_server.
package com.netease.youliao.newsfeeds.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.youliao.newsfeeds.model.NNFNews;
import com.netease.youliao.newsfeeds.model.NNFNewsDetails;
import com.netease.youliao.newsfeeds.remote.response.NNFHttpRequestListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NNewsFeedsSDK {

    /** The manifest meta-data that names the news server. */
    public static final String SERVER_SETTING = "netease_news_server";

    private static final NNewsFeedsSDK instance = new NNewsFeedsSDK();

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private Double longitude;
    private Double latitude;

    public static NNewsFeedsSDK getInstance() {
        return instance;
    }

    /** Called once by the Application. */
    public static void init(Context context) {
        instance.context = context.getApplicationContext();
    }

    public void setLocation(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /** count news of a channel (null or empty: the recommended feed) from offset on. */
    public void loadNewsList(String channelId, int count, int offset, NNFHttpRequestListener<NNFNews> listener) {
        get("news", listener, NNFNews.class, "channelId", channelId, "count", String.valueOf(count),
                "offset", String.valueOf(offset), "lon", longitude == null ? null : String.valueOf(longitude),
                "lat", latitude == null ? null : String.valueOf(latitude));
    }

    /** The body of one news item (article text or picture set). */
    public void loadNewsDetails(String infoId, NNFHttpRequestListener<NNFNewsDetails> listener) {
        get("detail", listener, NNFNewsDetails.class, "infoId", infoId);
    }

    /**
     * In this stub each call is one GET, run on one background thread, to the server named by the
     * meta-data. A JSON code of 0 gives the data, any other code comes back with the server's msg,
     * and any exception, a missing init included, comes back as code -1.
     */
    private <T> void get(final String path, final NNFHttpRequestListener<T> listener, final Class<T> type,
            final String... query) {
        io.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String msg;
                T data = null;
                try {
                    HttpUrl.Builder url = HttpUrl.get(server()).newBuilder().addPathSegment(path);
                    for (int i = 0; i < query.length; i += 2) {
                        if (query[i + 1] != null) url.addQueryParameter(query[i], query[i + 1]);
                    }
                    try (Response response = client.newCall(new Request.Builder().url(url.build()).build()).execute()) {
                        JSONObject answer = JSON.parseObject(response.body().string());
                        code = answer.getIntValue("code");
                        msg = answer.getString("msg");
                        if (code == 0) data = answer.getObject("data", type);
                    }
                } catch (Exception e) {
                    code = -1;
                    msg = "网络请求失败: " + e.getMessage();
                }
                final int c = code;
                final String m = msg;
                final T d = data;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (c == 0) listener.onHttpSuccessResponse(d);
                        else listener.onHttpErrorResponse(c, m);
                    }
                });
            }
        });
    }

    private String server() throws PackageManager.NameNotFoundException {
        if (context == null) throw new IllegalStateException("SDK未初始化");
        return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString(SERVER_SETTING);
    }
}
