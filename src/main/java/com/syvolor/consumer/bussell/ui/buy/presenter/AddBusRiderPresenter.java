/*
 * Fetches the saved passenger list and passes it to BusBuyView.onPassengersSelected on success.
 * The Context builds the HttpSubscriber and also decides lifecycle binding. A BaseActivity
 * supplies its bindToLifecycle transformer, while any other context passes null. The request
 * carries the tag "findLinkman".
 */
package com.syvolor.consumer.bussell.ui.buy.presenter;

import android.content.Context;

import com.syvolor.consumer.bussell.ui.buy.view.BusBuyView;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.PassengerBean;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;

import java.util.List;

/**
 * 加载常用乘车人
 */
public class AddBusRiderPresenter {

    private Context context;
    private BusBuyView view;

    public AddBusRiderPresenter(Context context, BusBuyView view) {
        this.context = context;
        this.view = view;
    }

    public void loadPassengers() {
        HttpRequestManager.getInstance().requestList(ApiClient.getInstance().getPassengers(), new HttpSubscriber<List<PassengerBean>>(context) {
            @Override
            protected void _onNext(List<PassengerBean> list) {
                view.onPassengersSelected(list);
            }

            @Override
            protected void _onError(String message) {
            }
        }, "findLinkman", context instanceof BaseActivity ? ((BaseActivity) context).bindToLifecycle() : null, true);
    }
}
