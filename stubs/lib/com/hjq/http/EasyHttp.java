// Stand-in for EasyHttp (com.hjq.http, not available here): entry points of the requests, run with OkHttp.
package com.hjq.http;

import android.app.Activity;

import com.hjq.http.request.DownloadRequest;
import com.hjq.http.request.HttpRequest;

public final class EasyHttp {

    private EasyHttp() {
    }

    public static HttpRequest get(Activity activity) {
        return new HttpRequest(activity, "GET");
    }

    public static HttpRequest post(Activity activity) {
        return new HttpRequest(activity, "POST");
    }

    public static DownloadRequest download(Activity activity) {
        return new DownloadRequest(activity);
    }
}
