/*
 * Requests the repair records for a licence plate and token through requestList and passes the
 * list, or the failure as an Exception, to a FixRecordView. The subscriber's context comes from
 * the fragment. The request follows the fragment's lifecycle when the fragment is a
 * LifecycleProvider.
 */
package com.syvolor.consumer.fix.presenter;

import android.support.v4.app.Fragment;

import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.fix.bean.FixOrderBean;
import com.syvolor.consumer.fix.view.FixRecordView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

/**
 * Loads the repair records of one car.
 */
public class FixRecordPresenter {

    private final Fragment fragment;
    private final FixRecordView view;

    public FixRecordPresenter(Fragment fragment, FixRecordView view) {
        this.fragment = fragment;
        this.view = view;
    }

    public void loadOrders(String license, String token) {
        // getContext() is read when loadOrders runs, so a fragment that is not yet attached would
        // hand the subscriber a null context.
        HttpRequestManager.getInstance().requestList(ApiClient.getInstance().getFixOrders(license, token), new HttpSubscriber<List<FixOrderBean>>(fragment.getContext()) {
            @Override
            protected void _onNext(List<FixOrderBean> orders) {
                view.showFixOrders(orders);
            }

            @Override
            protected void _onError(String message) {
                view.showError(new Exception(message));
            }
        }, "List<FixOrderBean>", fragment instanceof LifecycleProvider ? ((LifecycleProvider<?>) fragment).bindToLifecycle() : null, true);
    }
}
