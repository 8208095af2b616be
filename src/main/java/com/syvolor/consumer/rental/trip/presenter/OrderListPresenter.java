/*
 * Requests the rental order list, with no arguments, and passes it unchanged to onOrdersLoaded, or
 * passes the error text as an Exception to onLoadFailed.
 */
package com.syvolor.consumer.rental.trip.presenter;

import android.content.Context;

import com.syvolor.consumer.bussell.bean.OrderListBean;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.rental.BasePresenter;
import com.syvolor.consumer.rental.trip.view.OrderListView;

import java.util.List;

/**
 * Loads the user's charter and shuttle orders.
 */
public class OrderListPresenter extends BasePresenter {
    private final OrderListView<List<OrderListBean>> view;

    public OrderListPresenter(Context context, OrderListView<List<OrderListBean>> view) {
        super(context);
        this.view = view;
    }

    public void loadOrders() {
        HttpRequestManager.getInstance().requestList(ApiClient.getInstance().getRentalOrders(),
                new HttpSubscriber<List<OrderListBean>>(context) {
                    @Override
                    protected void _onNext(List<OrderListBean> orders) {
                        // The list arrives as the server returns it; no grouping into section
                        // header rows happens here.
                        view.onOrdersLoaded(orders);
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failure hands over only the message string, wrapped in a new
                        // Exception.
                        view.onLoadFailed(new Exception(message));
                    }
                }, "loadOrders", lifecycle(), false);
    }
}
