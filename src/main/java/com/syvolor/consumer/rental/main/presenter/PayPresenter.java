package com.syvolor.consumer.rental.main.presenter;

import android.content.Context;

import com.syvolor.consumer.common.bean.RentalWxPayBean;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.rental.BasePresenter;
import com.syvolor.consumer.rental.main.view.PayCallback;

/**
 * Gets what the pay apps need for an order: the Alipay order string, or the WeChat pay
 * parameters (JSON). Both call forms are served: requestAliPay / requestWxPay and payWithAlipay /
 * payWithWechat.
 */
public class PayPresenter extends BasePresenter {
    private final PayCallback view;

    public PayPresenter(Context context, PayCallback view) {
        super(context);
        this.view = view;
    }

    public void requestAliPay(String orderId) {
        HttpRequestManager.getInstance().request(ApiClient.getInstance().getRentalAliPay(orderId),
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
        HttpRequestManager.getInstance().request(ApiClient.getInstance().getRentalWxPay(orderId),
                new HttpSubscriber<RentalWxPayBean>(context) {
                    @Override
                    protected void _onNext(RentalWxPayBean pay) {
                        view.startWxPay(pay.getPayInfo());
                    }

                    @Override
                    protected void _onError(String message) {
                        view.onError(new Exception(message));
                    }
                }, "wxPay", lifecycle(), false);
    }

    public void payWithAlipay(String orderId) {
        requestAliPay(orderId);
    }

    public void payWithWechat(String orderId) {
        requestWxPay(orderId);
    }
}
