// Stand-in for EasyHttp (com.hjq.http, not available here): result of a request, on the main thread.
package com.hjq.http.listener;

public interface OnHttpListener<T> {

    void onSucceed(T result);

    void onFail(Exception e);
}
