// Stand-in for EasyHttp (com.hjq.http, not available here): downloads a URL into a file with OkHttp, reporting progress.
package com.hjq.http.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hjq.http.EasyConfig;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DownloadRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Activity activity;
    private HttpMethod method = HttpMethod.GET;
    private File file;
    private String url;
    private OnDownloadListener listener;

    public DownloadRequest(Activity activity) {
        this.activity = activity;
    }

    public DownloadRequest method(HttpMethod method) {
        this.method = method;
        return this;
    }

    public DownloadRequest file(File file) {
        this.file = file;
        return this;
    }

    public DownloadRequest url(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        listener.onStart(file);
        Request request;
        try {
            request = new Request.Builder().url(url)
                    .method(method.name(), method == HttpMethod.GET ? null : RequestBody.create(null, new byte[0]))
                    .build();
        } catch (IllegalArgumentException e) {
            fail(e);
            return;
        }
        EasyConfig.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("download failed: HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    long done = 0;
                    int last = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            done += n;
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != last) {
                                last = progress;
                                post(progress, null, false);
                            }
                        }
                    }
                    post(100, null, true);
                } catch (IOException e) {
                    fail(e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void fail(Exception e) {
        file.delete();
        post(0, e, true);
    }

    private void post(final int progress, final Exception error, final boolean end) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (!end) {
                    listener.onProgress(file, progress);
                    return;
                }
                if (error == null) {
                    listener.onComplete(file);
                } else {
                    listener.onError(file, error);
                }
                listener.onEnd(file);
            }
        });
    }
}
