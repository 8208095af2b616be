/*
 * Fetches the driving-training ad list through the shared HttpRequestManager and passes the list,
 * or the error message wrapped in an Exception, to the callback. When the context is a
 * LifecycleProvider, the request is bound to its lifecycle; otherwise null is passed in place of
 * the transformer.
 */
package com.syvolor.consumer.drivingtraining.presenter;

import android.content.Context;

import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.drivingtraining.model.AdvInfoModel;
import com.syvolor.consumer.drivingtraining.presenter.callback.AdvInfoCallback;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

/**
 * 学车首页广告：resType 51 轮播图，52 资讯
 */
public class AdvInfoPresenter {

    private final Context context;
    private final AdvInfoCallback callback;

    public AdvInfoPresenter(Context context, AdvInfoCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Each call starts a new request tagged "loadAdvInfo"; nothing here cancels or deduplicates
     * earlier calls.
     */
    public void loadAdvInfo() {
        HttpRequestManager.getInstance().requestList(ApiClient.getInstance().getDrivingAdv(),
                new HttpSubscriber<List<AdvInfoModel>>(context) {
                    @Override
                    protected void _onNext(List<AdvInfoModel> models) {
                        callback.onAdvLoaded(models);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors arrive as text only, so the callback receives a new Exception
                        // that carries just that message.
                        callback.onAdvError(new Exception(message));
                    }
                }, "loadAdvInfo", context instanceof LifecycleProvider ? ((LifecycleProvider) context).bindToLifecycle() : null, false);
    }
}
