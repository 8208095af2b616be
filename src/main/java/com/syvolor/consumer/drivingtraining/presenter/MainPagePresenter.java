/*
 * Fetches the school list for the driving-training main page through HttpRequestManager and
 * reports either the models or an Exception to MainPageCallback. The request is bound to the
 * context's lifecycle only when the context is a LifecycleProvider; otherwise null is passed as
 * the transformer.
 */
package com.syvolor.consumer.drivingtraining.presenter;

import android.content.Context;

import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.drivingtraining.model.MainPageInfoModel;
import com.syvolor.consumer.drivingtraining.presenter.callback.MainPageCallback;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

/**
 * 学车首页：驾校列表（每所驾校的网点、考试点、课程和页面地址）
 */
public class MainPagePresenter {

    private final Context context;
    private final MainPageCallback callback;

    public MainPagePresenter(Context context, MainPageCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Every call issues a fresh request under the tag "loadMainPage", and the result goes straight
     * to the callback without being cached.
     */
    public void loadMainPage() {
        HttpRequestManager.getInstance().requestList(ApiClient.getInstance().getDrivingMainPage(),
                new HttpSubscriber<List<MainPageInfoModel>>(context) {
                    @Override
                    protected void _onNext(List<MainPageInfoModel> models) {
                        callback.onMainPageLoaded(models);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Only the error text is available here, so the callback gets a new
                        // Exception that has that message and no cause.
                        callback.onMainPageError(new Exception(message));
                    }
                }, "loadMainPage", context instanceof LifecycleProvider ? ((LifecycleProvider) context).bindToLifecycle() : null, false);
    }
}
