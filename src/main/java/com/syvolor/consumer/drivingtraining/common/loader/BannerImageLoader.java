/*
 * displayImage tags the view with the requested URL, downloads on a shared worker pool with a
 * shared OkHttp client, decodes the bytes to a Bitmap and posts it to the main thread. The tag is
 * checked on the main thread, so only the most recently requested URL for a view is ever shown.
 * Empty or non-http paths clear the image at once and start no download; a failed download leaves
 * the view unchanged.
 */
package com.syvolor.consumer.drivingtraining.common.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.syvolor.consumer.common.widget.imageBanner.loader.ImageLoader;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络图片加载：后台线程下载并解码，回到主线程设置到 ImageView。
 * ImageView 以 tag 记住最后请求的地址，较早请求的图片晚到时不覆盖。
 * 轮播图和学车、旅游的列表图片共用。
 */
public class BannerImageLoader extends ImageLoader {

    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Static, so all loader instances share two worker threads and any further requests wait in
     * the queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void displayImage(Context context, Object path, final ImageView imageView) {
        final String url = path == null ? null : path.toString();
        // The tag is set before the early return as well, so a download still running for an older
        // URL is discarded.
        imageView.setTag(url);
        // startsWith("http") accepts both http and https addresses.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            imageView.setImageDrawable(null);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                if (bitmap == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // equals is called on url, which is non-null here, so a null or different
                        // tag simply fails the check.
                        if (url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns null for non-2xx responses, missing bodies, any exception, or bytes that
     * BitmapFactory cannot decode; try-with-resources closes the response and the stream.
     */
    private static Bitmap download(String url) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            try (InputStream in = response.body().byteStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
