/*
 * Fetches one repair's detail by its srvProjectId and hands the FixOrderDetailBean, or an
 * Exception built from the failure text, to a FixOrderDetailView. The request goes through
 * HttpRequestManager. It is bound to the context's lifecycle when the context is a
 * LifecycleProvider.
 */
package com.syvolor.consumer.fix.presenter;

import android.content.Context;

import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.fix.bean.FixOrderDetailBean;
import com.syvolor.consumer.fix.view.FixOrderDetailView;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Loads one repair with its items, man-hours, materials and other costs.
 */
public class FixOrderDetailPresenter {

    private final Context context;
    private final FixOrderDetailView view;

    public FixOrderDetailPresenter(Context context, FixOrderDetailView view) {
        this.context = context;
        this.view = view;
    }

    public void loadOrderDetail(String srvProjectId) {
        HttpRequestManager.getInstance().request(ApiClient.getInstance().getFixOrderDetail(srvProjectId), new HttpSubscriber<FixOrderDetailBean>(context) {
            @Override
            protected void _onNext(FixOrderDetailBean detail) {
                view.onDetailLoaded(detail);
            }

            @Override
            protected void _onError(String message) {
                // Only the message survives here: the view gets a fresh Exception with no cause
                // and no type for the original failure.
                view.onError(new Exception(message));
            }
        }, "FixOrderDetailBean", context instanceof LifecycleProvider ? ((LifecycleProvider<?>) context).bindToLifecycle() : null, true);
    }
}
