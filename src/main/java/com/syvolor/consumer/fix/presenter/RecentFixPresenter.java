package com.syvolor.consumer.fix.presenter;

import android.content.Context;

import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.fix.bean.RecentFixBean;
import com.syvolor.consumer.fix.view.CarListView;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Loads the latest repair of the logged-in user's cars (the user comes from the login token that
 * ApiClient sends).
 */
public class RecentFixPresenter {

    private final Context context;
    private final CarListView view;

    public RecentFixPresenter(Context context, CarListView view) {
        this.context = context;
        this.view = view;
    }

    public void loadRecentFix() {
        HttpRequestManager.getInstance().request(ApiClient.getInstance().getRecentFix(), new HttpSubscriber<Object>(context) {
            @Override
            protected void _onNext(Object data) {
                // no repair yet: the answer carries no data
                view.onRecentFixLoaded(data instanceof RecentFixBean ? (RecentFixBean) data : null);
            }

            @Override
            protected void _onError(String message) {
                view.onRecentFixError(new Exception(message));
            }
        }, "RecentFixBean", context instanceof LifecycleProvider ? ((LifecycleProvider<?>) context).bindToLifecycle() : null, true);
    }
}
