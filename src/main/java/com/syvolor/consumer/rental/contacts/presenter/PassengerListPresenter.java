/*
 * Fetches the user's saved passengers with one list request and hands the parsed list, or the
 * failure, to a PassengerListView typed to a list of SelectPassengerListBean. The view is held for
 * the presenter's lifetime, and each loadPassengers call starts a new request.
 */
package com.syvolor.consumer.rental.contacts.presenter;

import android.content.Context;

import com.syvolor.consumer.bussell.bean.SelectPassengerListBean;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.rental.BasePresenter;
import com.syvolor.consumer.rental.contacts.view.PassengerListView;

import java.util.List;

/**
 * Loads the user's saved passengers.
 */
public class PassengerListPresenter extends BasePresenter {
    private final PassengerListView<List<SelectPassengerListBean>> view;

    public PassengerListPresenter(Context context, PassengerListView<List<SelectPassengerListBean>> view) {
        super(context);
        this.view = view;
    }

    public void loadPassengers() {
        // Uses requestList because the subscriber expects a list of SelectPassengerListBean rather
        // than a single value.
        HttpRequestManager.getInstance().requestList(ApiClient.getInstance().getRentalPassengers(),
                new HttpSubscriber<List<SelectPassengerListBean>>(context) {
                    @Override
                    protected void _onNext(List<SelectPassengerListBean> passengers) {
                        view.onPassengersLoaded(passengers);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failure reaches the view only as an Exception built from the message
                        // text, and no list is delivered.
                        view.onLoadFailed(new Exception(message));
                    }
                }, "loadPassengers", lifecycle(), false);
    }
}
