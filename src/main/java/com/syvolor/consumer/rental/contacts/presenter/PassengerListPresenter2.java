/*
 * Runs the same saved-passenger request as PassengerListPresenter but reports it to a
 * PassengerListView2 in several steps. This lets one presenter serve screens that need different
 * parts of the result, each screen overriding only the steps it needs.
 */
package com.syvolor.consumer.rental.contacts.presenter;

import android.content.Context;

import com.syvolor.consumer.bussell.bean.SelectPassengerListBean;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.rental.BasePresenter;
import com.syvolor.consumer.rental.contacts.view.PassengerListView2;

import java.util.List;

/**
 * Loads the user's saved passengers for a screen that shows them or checks a contact against them:
 * onLoadStarted, then onPassengersLoaded, checkExistingPassengers and onPassengerChecked (or
 * onLoadFailed).
 */
public class PassengerListPresenter2 extends BasePresenter {
    private final PassengerListView2 view;

    public PassengerListPresenter2(Context context, PassengerListView2 view) {
        super(context);
        this.view = view;
    }

    public void loadPassengers() {
        // Called before the request is queued, so a screen can show progress even if the request
        // then fails.
        view.onLoadStarted();
        HttpRequestManager.getInstance().requestList(ApiClient.getInstance().getRentalPassengers(),
                new HttpSubscriber<List<SelectPassengerListBean>>(context) {
                    @Override
                    protected void _onNext(List<SelectPassengerListBean> passengers) {
                        // The same list object goes to both calls, so a view that changes it in
                        // onPassengersLoaded changes what checkExistingPassengers receives.
                        view.onPassengersLoaded(passengers);
                        view.checkExistingPassengers(passengers);
                        // Sent only after the check, so a view can act on whatever the check set
                        // up.
                        view.onPassengerChecked();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure neither the check nor the checked step runs.
                        view.onLoadFailed(new Exception(message));
                    }
                }, "loadPassengers", lifecycle(), false);
    }
}
