/*
 * Base Observer for HttpRequestManager requests. Data is passed to _onNext. Every error is turned
 * into one message by its type, shown as a short toast and then passed to _onError. onSubscribe
 * ignores the Disposable, so stopping a request depends on the lifecycle transformer. onComplete
 * does nothing, so an empty ORDER_ID result reaches neither abstract method.
 */
package com.syvolor.consumer.common.http;

import android.content.Context;

import com.syvolor.consumer.common.utils.ToastUtils;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 接口回调：成功数据交给 _onNext，失败时提示错误信息并交给 _onError
 */
public abstract class HttpSubscriber<T> implements Observer<T> {

    /**
     * Stored for subclasses; the base class itself never reads it.
     */
    protected final Context context;

    public HttpSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        String message;
        // A server success=false keeps its message. An HTTP 500 becomes "服务器错误(500)", and any
        // IOException, such as a timeout, becomes "网络连接失败".
        if (e instanceof ApiException) {
            message = e.getMessage();
        } else if (e instanceof HttpException) {
            message = "服务器错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof IOException) {
            message = "网络连接失败";
        } else {
            message = "请求失败";
        }
        // The toast is shown for every error before _onError runs, so subclasses receive an error
        // the user has already seen.
        ToastUtils.showShortToast(message);
        _onError(message);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);

    /** 接口返回 success=false 时的错误，message 为服务端信息 */
    public static class ApiException extends RuntimeException {
        /**
         * Thrown by HttpRequestManager.unwrap and recognized by onError through instanceof.
         */
        public ApiException(String message) {
            super(message);
        }
    }
}
