/*
 * Sends two separate requests for one order id, the order info and its cars, and reports each
 * through OrderLoadView. They run independently, so the view may receive the cars before the
 * order, and either request may fail alone.
 */
package com.syvolor.consumer.rental.trip.presenter;

import android.content.Context;

import com.syvolor.consumer.bussell.bean.CarBean;
import com.syvolor.consumer.common.bean.RentalOrderInfoBean;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.rental.BasePresenter;
import com.syvolor.consumer.rental.trip.view.OrderLoadView;

import java.util.List;

/**
 * Loads an order and its cars for the pay screen.
 */
public class OrderPresenter extends BasePresenter {
    private final OrderLoadView<List<RentalOrderInfoBean>> view;

    public OrderPresenter(Context context, OrderLoadView<List<RentalOrderInfoBean>> view) {
        super(context);
        this.view = view;
    }

    public void loadOrder(String orderId) {
        HttpRequestManager.getInstance().requestList(ApiClient.getInstance().getRentalOrderInfo(orderId),
                new HttpSubscriber<List<RentalOrderInfoBean>>(context) {
                    @Override
                    protected void _onNext(List<RentalOrderInfoBean> orders) {
                        // The order comes as a list of RentalOrderInfoBean, passed on unchanged.
                        view.onOrderLoaded(orders);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Both requests share onLoadFailed, so the view cannot tell from the call
                        // whether the order or the cars failed, and it may be called twice for one
                        // screen.
                        view.onLoadFailed(new Exception(message));
                    }
                }, "loadOrder", lifecycle(), false);
    }

    /**
     * Independent of loadOrder; the same id is sent to the cars endpoint.
     */
    public void loadCars(String orderId) {
        HttpRequestManager.getInstance().requestList(ApiClient.getInstance().getRentalCars(orderId),
                new HttpSubscriber<List<CarBean>>(context) {
                    @Override
                    protected void _onNext(List<CarBean> cars) {
                        view.onCarsLoaded(cars);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.onLoadFailed(new Exception(message));
                    }
                }, "loadCars", lifecycle(), false);
    }
}
