/*
 * Fetches the list of repair services, which needs no arguments, and passes it, or the failure as
 * an Exception, to a ServiceListView. It uses HttpRequestManager.requestList. It binds the request
 * to the context's lifecycle when the context is a LifecycleProvider.
 */
package com.syvolor.consumer.fix.presenter;

import android.content.Context;

import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.fix.bean.ServiceBean;
import com.syvolor.consumer.fix.view.ServiceListView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

/**
 * Loads the repair services on offer.
 */
public class ServicePresenter {

    private final Context context;
    private final ServiceListView view;

    public ServicePresenter(Context context, ServiceListView view) {
        this.context = context;
        this.view = view;
    }

    public void loadServices() {
        // requestList is used here because the answer is a whole List of ServiceBean, which
        // matches the subscriber's type.
        HttpRequestManager.getInstance().requestList(ApiClient.getInstance().getFixServices(), new HttpSubscriber<List<ServiceBean>>(context) {
            @Override
            protected void _onNext(List<ServiceBean> services) {
                view.onServicesLoaded(services);
            }

            @Override
            protected void _onError(String message) {
                view.onServiceError(new Exception(message));
            }
        }, "List<ServiceBean>", context instanceof LifecycleProvider ? ((LifecycleProvider<?>) context).bindToLifecycle() : null, true);
    }
}
