/*
 * Builds Retrofit service proxies, with one Retrofit per base URL, and all of them share one
 * OkHttpClient that has 15-second timeouts. Callers go through getInstance and then create, which
 * reuses or builds the Retrofit for the URL before making the proxy.
 */
package cn.galnevan.app.network;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求客户端：每个 baseUrl 一个 Retrofit（Gson 解析，RxJava2 回调），共用一个 OkHttpClient
 */
public class NetworkClient {

    private static final NetworkClient instance = new NetworkClient();

    private final OkHttpClient okHttpClient;
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    protected NetworkClient() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    public static NetworkClient getInstance() {
        return instance;
    }

    /**
     * Synchronized because the cache is a plain HashMap. Keys are the exact URL strings, so two
     * spellings of one host build two Retrofits. A Retrofit is cached only after build succeeds,
     * and Retrofit rejects a base URL whose path lacks a trailing slash.
     */
    public synchronized <T> T create(Class<T> service, String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        // Makes a new proxy on each call; only the Retrofit is reused.
        return retrofit.create(service);
    }
}
