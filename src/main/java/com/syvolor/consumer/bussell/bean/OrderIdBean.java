package com.syvolor.consumer.bussell.bean;

/**
 * The id of an order the server has just created.
 */
public class OrderIdBean {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
