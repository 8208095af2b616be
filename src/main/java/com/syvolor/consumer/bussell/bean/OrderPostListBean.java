/*
 * Stores five string values, two journey times and a vehicle type id, type name and number, each
 * written and read through its own setter and getter with no parsing, validation or defaults.
 */
package com.syvolor.consumer.bussell.bean;

/**
 * The times stay as unparsed strings, so ordering or comparing start and end is up to the caller,
 * and any field never set reads back as null.
 */
public class OrderPostListBean {

    private String journeyEndTime;

    private String journeyStartTime;
    private String rentVehicleTypeId;
    private String rentVehicleTypeName;
    private String vehicleNum;


    public String getRentVehicleTypeName() {
        return rentVehicleTypeName;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public String getJourneyEndTime() {

        return journeyEndTime;
    }

    public String getJourneyStartTime() {
        return journeyStartTime;
    }

    public String getRentVehicleTypeId() {
        return rentVehicleTypeId;
    }

    public void setRentVehicleTypeName(String rentVehicleTypeName) {
        this.rentVehicleTypeName = rentVehicleTypeName;
    }

    public void setJourneyEndTime(String journeyEndTime) {
        this.journeyEndTime = journeyEndTime;
    }

    public void setJourneyStartTime(String journeyStartTime) {
        this.journeyStartTime = journeyStartTime;
    }

    public void setRentVehicleTypeId(String rentVehicleTypeId) {
        this.rentVehicleTypeId = rentVehicleTypeId;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }
}
