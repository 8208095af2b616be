package com.syvolor.consumer.fix.presenter;

import android.content.Context;

import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.fix.bean.MakeAppointOrderBean;
import com.syvolor.consumer.fix.view.AppointInfoView;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Makes a repair appointment for a service and its chosen extra items.
 */
public class AppointInfoPresenter {

    private final Context context;
    private final AppointInfoView view;

    public AppointInfoPresenter(Context context, AppointInfoView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * address, longitude and latitude are the place of an on-site service ("" when none was
     * picked); additionalIds are the chosen extras' ids joined by commas.
     */
    public void makeAppointOrder(String license, String contact, String phone, String address, String longitude,
                                 String latitude, String annotation, String productId, String additionalIds,
                                 String mainProductId) {
        HttpRequestManager.getInstance().request(ApiClient.getInstance().makeAppointOrder(license, contact, phone, address,
                longitude, latitude, annotation, productId, additionalIds, mainProductId), new HttpSubscriber<MakeAppointOrderBean>(context) {
            @Override
            protected void _onNext(MakeAppointOrderBean order) {
                view.onAppointCreated(order);
            }

            @Override
            protected void _onError(String message) {
                view.onAppointError(message);
            }
        }, "MakeAppointOrderBean", context instanceof LifecycleProvider ? ((LifecycleProvider<?>) context).bindToLifecycle() : null, true);
    }
}
