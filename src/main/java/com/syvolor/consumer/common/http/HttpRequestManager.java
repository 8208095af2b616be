/*
 * Runs every Api Observable through one pipeline. The call runs on the io scheduler, the
 * HttpResult is unwrapped according to a kind, results arrive on the main thread, the chain is
 * optionally bound to a lifecycle and finally the given HttpSubscriber is subscribed. The public
 * methods differ only in the kind they pass: request and execute use PLAIN, requestList and
 * requestBusList use LIST. A server failure becomes an ApiException, which the subscriber turns
 * into a message.
 */
package com.syvolor.consumer.common.http;

import android.util.Log;

import com.syvolor.consumer.common.bean.HttpResult;
import com.syvolor.consumer.common.bean.OrderIdResultBean;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 发起接口请求：io 线程请求、主线程回调、随界面生命周期结束，
 * 拆开 HttpResult：success 时把 data 交给订阅者，否则以 message 报错。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HttpRequestManager {

    private static final String TAG = "HttpRequestManager";
    // An eagerly created single instance. It keeps no per-request state, so concurrent requests do
    // not interfere.
    private static final HttpRequestManager instance = new HttpRequestManager();

    /** data 为空时：普通请求给出 message，列表请求给出空列表 */
    private static final int PLAIN = 0;
    // LIST turns null data into an empty ArrayList, so list subscribers always receive a list.
    private static final int LIST = 1;
    // ORDER_ID casts data to OrderIdResultBean. Any other data type throws ClassCastException
    // inside unwrap, which HttpSubscriber reports as "请求失败".
    private static final int ORDER_ID = 2;

    public static HttpRequestManager getInstance() {
        return instance;
    }

    public void request(Observable observable, HttpSubscriber subscriber, String tag, LifecycleTransformer transformer, boolean showLoading) {
        subscribe(observable, subscriber, tag, transformer, PLAIN);
    }

    public void execute(Observable observable, HttpSubscriber subscriber, String tag, LifecycleTransformer transformer, boolean showLoading) {
        subscribe(observable, subscriber, tag, transformer, PLAIN);
    }

    public void requestList(Observable observable, HttpSubscriber subscriber, String tag, LifecycleTransformer transformer, boolean showLoading) {
        subscribe(observable, subscriber, tag, transformer, LIST);
    }

    public void requestBusList(Observable observable, HttpSubscriber subscriber, String tag, LifecycleTransformer transformer, boolean showLoading) {
        subscribe(observable, subscriber, tag, transformer, LIST);
    }

    /** HttpResult&lt;OrderIdResultBean&gt; 拆成订单号字符串；没有订单号时不发数据直接完成 */
    public void requestOrderId(Observable observable, HttpSubscriber subscriber, String tag, LifecycleTransformer transformer, boolean showLoading) {
        subscribe(observable, subscriber, tag, transformer, ORDER_ID);
    }

    // flatMap is used rather than map because unwrap may produce no item. An exception thrown
    // inside apply ends the stream through onError.
    private void subscribe(Observable observable, HttpSubscriber subscriber, final String tag, LifecycleTransformer transformer, final int kind) {
        Observable result = observable
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<HttpResult, ObservableSource>() {
                    @Override
                    public ObservableSource apply(HttpResult httpResult) {
                        Object data = unwrap(httpResult, kind);
                        Log.d(TAG, tag + ": " + (data == null ? "no data" : "ok"));
                        // RxJava forbids null items, so null becomes an empty Observable: the
                        // subscriber gets only onComplete and neither _onNext nor _onError runs.
                        // unwrap returns null only for ORDER_ID.
                        return data == null ? Observable.empty() : Observable.just(data);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        // Without a transformer the request runs to completion even after the screen that started
        // it has closed.
        if (transformer != null) {
            result = result.compose(transformer);
        }
        // The HTTP call starts only here, because the Api Observable is cold.
        result.subscribe(subscriber);
    }

    private static Object unwrap(HttpResult httpResult, int kind) {
        // The server message becomes the exception text. A null or empty message falls back to
        // "请求失败".
        if (!httpResult.isSuccess()) {
            String message = httpResult.getMessage();
            throw new HttpSubscriber.ApiException(message == null || message.isEmpty() ? "请求失败" : message);
        }
        Object data = httpResult.getData();
        switch (kind) {
            case ORDER_ID:
                return data == null ? null : ((OrderIdResultBean) data).getOrderId();
            case LIST:
                return data == null ? new ArrayList<>() : data;
            default:
                // For PLAIN with null data, the message, or "" when it is null, is delivered in
                // place of data, so a String subscriber still gets _onNext.
                if (data == null) {
                    return httpResult.getMessage() == null ? "" : httpResult.getMessage();
                }
                return data;
        }
    }
}
