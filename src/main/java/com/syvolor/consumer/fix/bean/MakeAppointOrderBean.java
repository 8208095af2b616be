package com.syvolor.consumer.fix.bean;

/**
 * The appointment created by the server; orderId opens its detail.
 */
public class MakeAppointOrderBean {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
