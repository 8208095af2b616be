// Stand-in for the iBookStar ad SDK (not available here): NativeAdUtil; ads come from the ad server stand-in named by the manifest meta-data ad_server, a click opens nothing and is remembered.
package com.iBookStar.views;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NativeAdUtil {

    /** The manifest meta-data that names the ad server. */
    public static final String SERVER_SETTING = "ad_server";

    private static final NativeAdUtil instance = new NativeAdUtil();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private String lastClickedAdId;

    public static NativeAdUtil getsInstance() {
        return instance;
    }

    /** Called once by the Application. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void click(Context context, String adId) {
        lastClickedAdId = adId;
    }

    /** The id of the ad last handed to click. */
    public String getLastClickedAdId() {
        return lastClickedAdId;
    }

    /** Asks the ad server for an ad of the channel; the listener gets it, or null when there is none (on the main thread). */
    public void requestAd(final String adChannelCode, final MNativeAdListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MNativeAdItem item = null;
                try {
                    String server = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA).metaData.getString(SERVER_SETTING);
                    HttpUrl url = HttpUrl.get(server).newBuilder().addPathSegment("request")
                            .addQueryParameter("channel", adChannelCode).build();
                    try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                        if (response.isSuccessful()) item = JSON.parseObject(response.body().string(), MNativeAdItem.class);
                    }
                } catch (Exception e) {
                    item = null;
                }
                final MNativeAdItem answer = item;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(answer);
                    }
                });
            }
        }).start();
    }

    public void show(String adId) {
    }

    public interface MNativeAdListener {
        void onComplete(MNativeAdItem item);
    }

    public static class MNativeAdItem {
        private String adId;
        private String title;
        private String imgUrl;
        private String url;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
