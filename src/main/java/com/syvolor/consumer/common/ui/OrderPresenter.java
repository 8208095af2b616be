/*
 * Sends order cancel and order return requests through one private helper. The helper hands a
 * String-result call to HttpRequestManager.request with a subscriber bound to the activity
 * lifecycle. Both operations report results to view.onCancelResult, so the view receives refunds
 * through that same method.
 */
package com.syvolor.consumer.common.ui;

import android.content.Context;

import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.HttpResult;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.common.ui.order.view.OrderDetailView;

import io.reactivex.Observable;

/**
 * 取消订单和退票。服务端的结果文字交给 onCancelResult（取消成功为"取消订单成功"），失败交给 onOrderError
 */
public class OrderPresenter {

    private Context context;
    private OrderDetailView view;

    public OrderPresenter(Context context, OrderDetailView view) {
        this.context = context;
        this.view = view;
    }

    public void cancelOrder(String orderId) {
        // Whatever string the helper delivers, data or server message, goes to onCancelResult.
        request(ApiClient.getInstance().cancelOrder(orderId), "cancelOrder");
    }

    public void refundOrder(String orderId, String totalCharge) {
        // totalCharge is sent as the returnCharge form field.
        request(ApiClient.getInstance().returnOrder(orderId, totalCharge), "returnOrder");
    }

    private void request(Observable<HttpResult<String>> observable, String tag) {
        HttpRequestManager.getInstance().request(observable, new HttpSubscriber<String>(context) {
            @Override
            protected void _onNext(String result) {
                view.onCancelResult(result);
            }

            @Override
            protected void _onError(String message) {
                view.onOrderError(message);
            }
        }, tag, ((BaseActivity) context).bindToLifecycle(), true);
    }
}
