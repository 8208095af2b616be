/*
 * Holds one fee line of an order as plain fields: item id and name, the owning orderId, the amount
 * and an isDeduction value. Getters, setters and a toString expose them.
 */
package com.syvolor.consumer.bussell.bean;

/**
 * Desc 费用明细
 */

public class OrderFeeBean {

    private String feeItemId;
    /**
     * Primitive double, so an unset amount reads as 0.0.
     */
    private double feePrice;
    private String orderId;
    /**
     * A double rather than a boolean, so callers compare it numerically; it reads 0.0 when unset.
     */
    private double isDeduction;
    private String feeItemName;

    public String getFeeItemId() {
        return feeItemId;
    }

    public void setFeeItemId(String feeItemId) {
        this.feeItemId = feeItemId;
    }

    public double getFeePrice() {
        return feePrice;
    }

    public void setFeePrice(double feePrice) {
        this.feePrice = feePrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getIsDeduction() {
        return isDeduction;
    }

    public void setIsDeduction(double isDeduction) {
        this.isDeduction = isDeduction;
    }

    public String getFeeItemName() {
        return feeItemName;
    }

    @Override
    public String toString() {
        // Quotes String fields, so an unset feeItemName prints as feeItemName='null'.
        return "OrderFeeModel{" +
                "feeItemId='" + feeItemId + '\'' +
                ", feePrice=" + feePrice +
                ", orderId='" + orderId + '\'' +
                ", isDeduction=" + isDeduction +
                ", feeItemName='" + feeItemName + '\'' +
                '}';
    }

    public void setFeeItemName(String feeItemName) {
        this.feeItemName = feeItemName;
    }
}
