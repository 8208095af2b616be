/*
 * Receives the payment string fetched by OrderPayPresenter, with one method per channel.
 */
package com.syvolor.consumer.bussell.ui.buy.view;

/**
 * 支付页面：拿到支付参数后调起支付宝或微信
 */
public interface OrderPayView {

    void startAlipay(String payInfo);

    void startWechatPay(String payJson);
}
