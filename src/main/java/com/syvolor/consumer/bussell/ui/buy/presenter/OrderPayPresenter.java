/*
 * Fetches the payment parameters for an order and hands them to OrderPayView: requestAliPay ends
 * in startAlipay, and requestWechatPay ends in startWechatPay. Both go through request, which
 * differs only in the observable, the tag, and the flag that picks the view method.
 */
package com.syvolor.consumer.bussell.ui.buy.presenter;

import android.content.Context;

import com.syvolor.consumer.bussell.ui.buy.view.OrderPayView;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.HttpResult;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;

import io.reactivex.Observable;

/**
 * 向服务端取订单的支付参数：支付宝订单串、微信支付请求
 */
public class OrderPayPresenter {

    private Context context;
    private OrderPayView view;

    public OrderPayPresenter(Context context, OrderPayView view) {
        this.context = context;
        this.view = view;
    }

    public void requestAliPay(String orderId) {
        request(ApiClient.getInstance().getAliPayInfo(orderId), false, "getAliPayInfo");
    }

    public void requestWechatPay(String orderId) {
        request(ApiClient.getInstance().getWechatPayInfo(orderId), true, "getWechatPayInfo");
    }

    /**
     * The payload arrives as one String either way, and wechat only picks which view method
     * receives it. Lifecycle binding needs a BaseActivity context; otherwise null is passed.
     */
    private void request(Observable<HttpResult<String>> observable, final boolean wechat, String tag) {
        HttpRequestManager.getInstance().request(observable, new HttpSubscriber<String>(context) {
            @Override
            protected void _onNext(String payData) {
                // A false flag, which comes from requestAliPay, routes the payload to startAlipay.
                if (wechat) {
                    view.startWechatPay(payData);
                } else {
                    view.startAlipay(payData);
                }
            }

            @Override
            protected void _onError(String message) {
            }
        }, tag, context instanceof BaseActivity ? ((BaseActivity) context).bindToLifecycle() : null, true);
    }
}
