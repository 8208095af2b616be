/*
 * Loads one bus order's details, its seats and its refund charge, all in the same way: ApiClient
 * builds an Observable, and HttpRequestManager.request runs it with an HttpSubscriber, a request
 * tag and the hosting activity's lifecycle binding. Successful results go to the view's
 * showOrderInfo, showSeats or openRefund callbacks, and every failure goes to showError with the
 * subscriber's message. The three calls share only the context and view fields and can be made in
 * any order.
 */
package com.syvolor.consumer.common.ui.order.presenter;

import android.content.Context;

import com.syvolor.consumer.bussell.bean.OrderInfoBean;
import com.syvolor.consumer.bussell.bean.SeatInfoBean;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.HttpResult;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.common.ui.order.view.OrderDetailView;

import java.util.List;

import io.reactivex.Observable;

/**
 * 订单详情：加载订单、座位和退票手续费，结果交给 OrderDetailView 的 show* 方法
 */
public class OrderDetailPresenter {

    private Context context;
    private OrderDetailView view;

    public OrderDetailPresenter(Context context, OrderDetailView view) {
        this.context = context;
        this.view = view;
    }

    public void loadOrderDetail(String orderId) {
        Observable<HttpResult<List<OrderInfoBean>>> observable = ApiClient.getInstance().getOrderInfo(orderId);
        // The context is cast to BaseActivity for its lifecycle binding, so building this
        // presenter with any other Context makes each load throw ClassCastException.
        HttpRequestManager.getInstance().request(observable, new HttpSubscriber<List<OrderInfoBean>>(context) {
            @Override
            protected void _onNext(List<OrderInfoBean> orders) {
                // An empty list becomes the error "订单不存在"; otherwise only the first order is shown
                // and any further entries are ignored.
                if (orders.isEmpty()) {
                    view.showError("订单不存在");
                } else {
                    view.showOrderInfo(orders.get(0));
                }
            }

            @Override
            protected void _onError(String message) {
                view.showError(message);
            }
        }, "getOrderInfo", ((BaseActivity) context).bindToLifecycle(), true);
    }

    public void loadSeats(String orderId) {
        Observable<HttpResult<List<SeatInfoBean>>> observable = ApiClient.getInstance().getOrderSeats(orderId);
        HttpRequestManager.getInstance().request(observable, new HttpSubscriber<List<SeatInfoBean>>(context) {
            @Override
            protected void _onNext(List<SeatInfoBean> seats) {
                // The list is passed on unchanged, so an empty seat list reaches showSeats rather
                // than showError.
                view.showSeats(seats);
            }

            @Override
            protected void _onError(String message) {
                view.showError(message);
            }
        }, "getOrderSeats", ((BaseActivity) context).bindToLifecycle(), false);
    }

    public void getReturnCharge(String orderId) {
        Observable<HttpResult<String>> observable = ApiClient.getInstance().getReturnCharge(orderId);
        HttpRequestManager.getInstance().request(observable, new HttpSubscriber<String>(context) {
            @Override
            protected void _onNext(String charge) {
                // The charge text is handed to openRefund as the server sent it, without parsing.
                view.openRefund(charge);
            }

            @Override
            protected void _onError(String message) {
                view.showError(message);
            }
        }, "getReturnCharge", ((BaseActivity) context).bindToLifecycle(), true);
    }
}
