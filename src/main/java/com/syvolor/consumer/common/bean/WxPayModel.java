/*
 * Has the same two text fields and plain accessors as RentalWxPayBean; both values start as null
 * and are never validated.
 */
package com.syvolor.consumer.common.bean;

public class WxPayModel {

    private String mchId;
    private String payInfo;

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}
