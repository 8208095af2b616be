/*
 * Sends a bus order and passes the returned order number to BusBuyView.onOrderCommitted.
 * commitOrder wraps the trip, the collector's name and phone, and the passenger list into one map.
 * The request is bound to the activity lifecycle only when the context is a BaseActivity.
 */
package com.syvolor.consumer.bussell.ui.buy.presenter;

import android.content.Context;

import com.syvolor.consumer.bussell.bean.OrderBusBean;
import com.syvolor.consumer.bussell.bean.OrderPassengerBean;
import com.syvolor.consumer.bussell.ui.buy.view.BusBuyView;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提交汽车票订单：班次、取票人与乘车人交给服务端下单，成功后返回订单号
 */
public class OrderInputPresenter {

    private Context context;
    private BusBuyView view;

    public OrderInputPresenter(Context context, BusBuyView view) {
        this.context = context;
        this.view = view;
    }

    public void commitOrder(OrderBusBean bus, String collectorName, String collectorMobile, List<OrderPassengerBean> passengers) {
        // Keys are fixed strings, with gettkMan and gettkPhone holding the collector. The
        // passenger list goes in by reference, so it carries the ticket types as they stand when
        // commitOrder runs.
        Map<String, Object> order = new HashMap<>();
        order.put("bus", bus);
        order.put("gettkMan", collectorName);
        order.put("gettkPhone", collectorMobile);
        order.put("passengers", passengers);
        HttpRequestManager.getInstance().requestOrderId(ApiClient.getInstance().createBusOrder(order), new HttpSubscriber<String>(context) {
            @Override
            protected void _onNext(String orderNo) {
                view.onOrderCommitted(orderNo);
            }

            @Override
            protected void _onError(String message) {
            }
        }, "createBusOrder", context instanceof BaseActivity ? ((BaseActivity) context).bindToLifecycle() : null, true);
    }
}
