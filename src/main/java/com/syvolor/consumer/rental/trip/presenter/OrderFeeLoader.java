/*
 * Requests the fee items of one order by id and hands the list to onFeesLoaded, or the error text,
 * wrapped in an Exception, to onLoadFailed.
 */
package com.syvolor.consumer.rental.trip.presenter;

import android.content.Context;

import com.syvolor.consumer.bussell.bean.OrderFeeBean;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.rental.BasePresenter;
import com.syvolor.consumer.rental.trip.view.OrderFeeCallback;

import java.util.List;

/**
 * Loads the fee items of an order.
 */
public class OrderFeeLoader extends BasePresenter {
    private final OrderFeeCallback<List<OrderFeeBean>> view;

    public OrderFeeLoader(Context context, OrderFeeCallback<List<OrderFeeBean>> view) {
        super(context);
        this.view = view;
    }

    /**
     * Each call sends a new request. The id is passed through unchecked, so a null or empty id
     * still reaches the endpoint call.
     */
    public void loadFees(String orderId) {
        HttpRequestManager.getInstance().requestList(ApiClient.getInstance().getRentalFees(orderId),
                new HttpSubscriber<List<OrderFeeBean>>(context) {
                    @Override
                    protected void _onNext(List<OrderFeeBean> fees) {
                        view.onFeesLoaded(fees);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Only the message survives; the view gets no cause.
                        view.onLoadFailed(new Exception(message));
                    }
                }, "loadFees", lifecycle(), false);
    }
}
