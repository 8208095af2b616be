/*
 * Four public entry points each pick the order endpoint, and two private senders handle the
 * response. aliPay hands the returned order string to startAliPay; wxPay takes the WeChat bean and
 * passes only its pay info to startWxPay. Failures from every entry point go to the callback's
 * onError as an Exception built from the message.
 */
package com.syvolor.consumer.rental.main.presenter;

import android.content.Context;

import com.syvolor.consumer.common.bean.HttpResult;
import com.syvolor.consumer.common.bean.RentalWxPayBean;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.rental.BasePresenter;
import com.syvolor.consumer.rental.main.view.PayCallback;

import io.reactivex.Observable;

/**
 * Gets what the pay apps need for an order: the Alipay order string, or the WeChat pay
 * parameters (JSON). requestAliPay / requestWxPay (the repair module's form) pay a repair's pay
 * order, payWithAlipay / payWithWechat a rental order.
 */
public class PayPresenter extends BasePresenter {
    private final PayCallback view;

    public PayPresenter(Context context, PayCallback view) {
        super(context);
        this.view = view;
    }

    public void requestAliPay(String orderId) {
        aliPay(ApiClient.getInstance().getFixAliPay(orderId));
    }

    /**
     * Shared by requestAliPay and payWithAlipay, so a change here affects repair and rental Alipay
     * payments alike; only the Observable differs.
     */
    private void aliPay(Observable<HttpResult<String>> request) {
        HttpRequestManager.getInstance().request(request,
                new HttpSubscriber<String>(context) {
                    @Override
                    protected void _onNext(String orderInfo) {
                        view.startAliPay(orderInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.onError(new Exception(message));
                    }
                }, "aliPay", lifecycle(), false);
    }

    public void requestWxPay(String orderId) {
        wxPay(ApiClient.getInstance().getFixWxPay(orderId));
    }

    /**
     * Shared by requestWxPay and payWithWechat. The view never sees the RentalWxPayBean itself,
     * only the string from getPayInfo().
     */
    private void wxPay(Observable<HttpResult<RentalWxPayBean>> request) {
        HttpRequestManager.getInstance().request(request,
                new HttpSubscriber<RentalWxPayBean>(context) {
                    @Override
                    protected void _onNext(RentalWxPayBean pay) {
                        // The string from getPayInfo() is forwarded as is, null included.
                        view.startWxPay(pay.getPayInfo());
                    }

                    @Override
                    protected void _onError(String message) {
                        view.onError(new Exception(message));
                    }
                }, "wxPay", lifecycle(), false);
    }

    /**
     * Same Alipay path as requestAliPay, but the order string comes from the rental endpoint.
     */
    public void payWithAlipay(String orderId) {
        aliPay(ApiClient.getInstance().getRentalAliPay(orderId));
    }

    public void payWithWechat(String orderId) {
        wxPay(ApiClient.getInstance().getRentalWxPay(orderId));
    }
}
