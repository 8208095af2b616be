/*
 * Sends bind and unbind requests for a car and passes the raw HttpResult to a BindCarView, which
 * also takes the unbind answers through UnbindCarView. Both calls share send. send runs the
 * request on the io scheduler and delivers on the main thread. When the context is a
 * LifecycleProvider, it also stops delivery with the screen's lifecycle.
 */
package com.syvolor.consumer.fix.presenter;

import android.content.Context;

import com.syvolor.consumer.common.bean.HttpResult;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.fix.view.BindCarView;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Binds and unbinds the user's cars. The view gets the server's answer itself (success or the
 * failure message), since a failed bind decides what the dialog shows next.
 */
public class BindCarPresenter {

    private final Context context;
    private final BindCarView view;

    public BindCarPresenter(Context context, BindCarView view) {
        this.context = context;
        this.view = view;
    }

    public void bindCar(String license, String plateColor, String underpanId, String token) {
        send(ApiClient.getInstance().bindCar(license, plateColor, underpanId, token), new Consumer<HttpResult<Object>>() {
            @Override
            public void accept(HttpResult<Object> result) {
                view.onBindResult(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                // The Throwable is wrapped in a new Exception, so the view gets one type for any
                // failure, with the original kept as its cause.
                view.onBindError(new Exception(e));
            }
        });
    }

    /**
     * tag is final so that the anonymous consumer below can capture it and hand it back with the
     * answer.
     */
    public void unbindCar(String license, String carId, final int tag) {
        send(ApiClient.getInstance().unbindCar(license, carId), new Consumer<HttpResult<Object>>() {
            @Override
            public void accept(HttpResult<Object> result) {
                view.onUnbindResult(result, tag);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                view.onUnbindError(new Exception(e));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void send(Observable<HttpResult<Object>> request, Consumer<HttpResult<Object>> onResult, Consumer<Throwable> onError) {
        Observable<HttpResult<Object>> answer = request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Without this compose step, an answer arriving after the screen has been destroyed would
        // still reach the view.
        if (context instanceof LifecycleProvider) {
            answer = answer.compose(((LifecycleProvider<?>) context).<HttpResult<Object>>bindToLifecycle());
        }
        answer.subscribe(onResult, onError);
    }
}
