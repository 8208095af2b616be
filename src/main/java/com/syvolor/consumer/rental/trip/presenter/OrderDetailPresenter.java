/*
 * Sends two independent requests for the same order id: one for the order info list and one for
 * its cars, each with its own success and error callback on OrderDetailView. The two are not
 * chained, so their results can arrive in either order, and one may fail while the other succeeds.
 */
package com.syvolor.consumer.rental.trip.presenter;

import android.content.Context;

import com.syvolor.consumer.bussell.bean.CarBean;
import com.syvolor.consumer.common.bean.RentalOrderInfoBean;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.rental.BasePresenter;
import com.syvolor.consumer.rental.trip.view.OrderDetailView;

import java.util.List;

/**
 * Loads an order and its cars for the order detail screen.
 */
public class OrderDetailPresenter extends BasePresenter {
    private final OrderDetailView<List<RentalOrderInfoBean>> view;

    public OrderDetailPresenter(Context context, OrderDetailView<List<RentalOrderInfoBean>> view) {
        super(context);
        this.view = view;
    }

    /**
     * The order info comes back as a list of RentalOrderInfoBean, which is passed whole to
     * onOrderInfoSuccess.
     */
    public void getOrderInfo(String orderId) {
        HttpRequestManager.getInstance().requestList(ApiClient.getInstance().getRentalOrderInfo(orderId),
                new HttpSubscriber<List<RentalOrderInfoBean>>(context) {
                    @Override
                    protected void _onNext(List<RentalOrderInfoBean> orders) {
                        view.onOrderInfoSuccess(orders);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The Exception holds only the message text from the subscriber.
                        view.onOrderInfoError(new Exception(message));
                    }
                }, "getOrderInfo", lifecycle(), false);
    }

    /**
     * Can be called without getOrderInfo. Its failures reach onCarInfoError, kept apart from order
     * errors.
     */
    public void getCarInfo(String orderId) {
        HttpRequestManager.getInstance().requestList(ApiClient.getInstance().getRentalCars(orderId),
                new HttpSubscriber<List<CarBean>>(context) {
                    @Override
                    protected void _onNext(List<CarBean> cars) {
                        view.onCarInfoSuccess(cars);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.onCarInfoError(new Exception(message));
                    }
                }, "getCarInfo", lifecycle(), false);
    }
}
