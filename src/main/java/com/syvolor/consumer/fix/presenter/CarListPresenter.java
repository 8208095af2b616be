/*
 * Requests the cars bound to the given token and reports the list, or the failure, to a
 * CarListView. The request goes through HttpRequestManager.requestList. It is bound to the
 * context's lifecycle when the context is a LifecycleProvider, and otherwise null goes in its
 * place.
 */
package com.syvolor.consumer.fix.presenter;

import android.content.Context;

import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.fix.bean.CarBean;
import com.syvolor.consumer.fix.view.CarListView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

/**
 * Loads the cars bound to the user.
 */
public class CarListPresenter {

    private final Context context;
    private final CarListView view;

    public CarListPresenter(Context context, CarListView view) {
        this.context = context;
        this.view = view;
    }

    public void loadCarList(String token) {
        HttpRequestManager.getInstance().requestList(ApiClient.getInstance().getCarList(token), new HttpSubscriber<List<CarBean>>(context) {
            @Override
            protected void _onNext(List<CarBean> cars) {
                view.onCarListLoaded(cars);
            }

            @Override
            protected void _onError(String message) {
                // The failure text is wrapped in an Exception because the view takes exceptions,
                // not strings.
                view.onCarListError(new Exception(message));
            }
        }, "List<CarBean>", context instanceof LifecycleProvider ? ((LifecycleProvider<?>) context).bindToLifecycle() : null, true);
    }
}
