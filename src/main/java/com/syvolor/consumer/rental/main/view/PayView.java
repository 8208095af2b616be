/*
 * Maps PayCallback's startAliPay and startWxPay to startAlipay and startWechatPay, so implementers
 * write only the latter two; onError keeps PayCallback's default.
 */
package com.syvolor.consumer.rental.main.view;

/**
 * PayCallback under the names startAlipay / startWechatPay.
 */
public interface PayView extends PayCallback {
    void startAlipay(String orderString);

    void startWechatPay(String wxPayJson);

    @Override
    default void startAliPay(String orderInfo) {
        startAlipay(orderInfo);
    }

    @Override
    default void startWxPay(String wxPayJson) {
        startWechatPay(wxPayJson);
    }
}
