package com.syvolor.consumer.rental.main.view;

/**
 * Receives what PayPresenter gets for paying an order: the Alipay order string or the WeChat pay
 * parameters as JSON. PayView extends it under its own method names.
 */
public interface PayCallback {
    void startAliPay(String orderInfo);

    void startWxPay(String wxPayJson);

    /** The request failed; its message has already been shown. */
    default void onError(Exception e) {
    }
}
