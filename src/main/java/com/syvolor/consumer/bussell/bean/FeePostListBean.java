/*
 * Holds a seat count and a vehicle count as unparsed Strings, each with a plain setter and getter
 * and no validation.
 */
package com.syvolor.consumer.bussell.bean;

public class FeePostListBean {

    private String seatNum;
    private String vehicleNum;

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

}
