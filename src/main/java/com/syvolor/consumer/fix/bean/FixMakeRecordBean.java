package com.syvolor.consumer.fix.bean;

/**
 * The payment order placed for a repair; orderId is the order the payment screen pays.
 */
public class FixMakeRecordBean {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
