/*
 * Result body holding one order id, readable through its only getter.
 */
package com.syvolor.consumer.common.bean;

/**
 * 改签等接口返回的新订单号
 */
public class OrderIdResultBean {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
