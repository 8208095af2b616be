/*
 * Requests the appointment list for a licence plate and token through requestList and hands the
 * list to an AppointRecordView. The subscriber takes its context from the fragment. The request is
 * bound to the fragment's lifecycle when the fragment is a LifecycleProvider.
 */
package com.syvolor.consumer.fix.presenter;

import android.support.v4.app.Fragment;

import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.fix.bean.RepairOrderBean;
import com.syvolor.consumer.fix.view.AppointRecordView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

/**
 * Loads the appointments of one car.
 */
public class AppointRecordPresenter {

    private final Fragment fragment;
    private final AppointRecordView view;

    public AppointRecordPresenter(Fragment fragment, AppointRecordView view) {
        this.fragment = fragment;
        this.view = view;
    }

    public void loadOrders(String license, String token) {
        // fragment.getContext() is read when loadOrders runs, so the fragment should be attached
        // by then, or the subscriber gets a null context.
        HttpRequestManager.getInstance().requestList(ApiClient.getInstance().getAppointOrders(license, token), new HttpSubscriber<List<RepairOrderBean>>(fragment.getContext()) {
            @Override
            protected void _onNext(List<RepairOrderBean> orders) {
                view.showOrders(orders);
            }

            @Override
            protected void _onError(String message) {
            }
        }, "List<RepairOrderBean>", fragment instanceof LifecycleProvider ? ((LifecycleProvider<?>) fragment).bindToLifecycle() : null, true);
    }
}
