// Stand-in for EasyHttp (com.hjq.http, not available here): a GET/POST of an api's fields with OkHttp, retried on I/O errors.
package com.hjq.http.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Activity activity;
    private final String method;
    private IRequestApi api;

    public HttpRequest(Activity activity, String method) {
        this.activity = activity;
        this.method = method;
    }

    public HttpRequest api(IRequestApi api) {
        this.api = api;
        return this;
    }

    public <T> void request(final OnHttpListener<T> listener) {
        final EasyConfig config = EasyConfig.getInstance();
        final Type type = resultType(listener);
        final Request request;
        try {
            request = build(config);
        } catch (Exception e) {
            deliver(listener, null, config.getHandler().requestFail(api, e));
            return;
        }
        final int[] retries = {config.getRetryCount()};
        config.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retries[0]-- > 0) {
                    // A failed call is cloned and queued again at once, with no delay between
                    // tries as EasyHttp's retry time would give.
                    call.clone().enqueue(this);
                } else {
                    deliver(listener, null, config.getHandler().requestFail(api, e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    @SuppressWarnings("unchecked")
                    T result = (T) config.getHandler().requestSucceed(api, response, type);
                    deliver(listener, result, null);
                } catch (Exception e) {
                    deliver(listener, null, config.getHandler().requestFail(api, e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private Request build(EasyConfig config) throws IllegalAccessException {
        String url = config.getServer().getHost() + api.getApi();
        Map<String, Object> params = params(api);
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : config.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if ("GET".equals(method)) {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> p : params.entrySet()) {
                u.addQueryParameter(p.getKey(), String.valueOf(p.getValue()));
            }
            return builder.url(u.build()).get().build();
        }
        boolean multipart = false;
        for (Object v : params.values()) {
            multipart |= v instanceof File;
        }
        RequestBody body;
        if (multipart) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> p : params.entrySet()) {
                if (p.getValue() instanceof File) {
                    File f = (File) p.getValue();
                    String mime = URLConnection.guessContentTypeFromName(f.getName());
                    b.addFormDataPart(p.getKey(), f.getName(),
                            RequestBody.create(MediaType.parse(mime == null ? "application/octet-stream" : mime), f));
                } else {
                    b.addFormDataPart(p.getKey(), String.valueOf(p.getValue()));
                }
            }
            body = b.build();
        } else {
            // POST bodies here are always form-encoded, or multipart when a field holds a File;
            // EasyHttp can also send a JSON body, which this stub never builds.
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, Object> p : params.entrySet()) {
                b.add(p.getKey(), String.valueOf(p.getValue()));
            }
            body = b.build();
        }
        return builder.url(url).post(body).build();
    }

    /** The api's instance fields that have a value, by name. */
    private static Map<String, Object> params(IRequestApi api) throws IllegalAccessException {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Each non-null field is sent under its own Java name; EasyHttp's field
                // annotations for renaming or ignoring a parameter are not read here.
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                Object v = f.get(api);
                if (v != null) {
                    out.put(f.getName(), v);
                }
            }
        }
        return out;
    }

    /** The T of the listener's OnHttpListener<T>. */
    private static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        return String.class;
    }

    private <T> void deliver(final OnHttpListener<T> listener, final T result, final Exception error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (error == null) {
                    listener.onSucceed(result);
                } else {
                    listener.onFail(error);
                }
            }
        });
    }
}
