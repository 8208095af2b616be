/*
 * Holds one vehicle dispatch record as a plain mutable object. Every field is a String except
 * vehicleNum, which is an int, and each has a getter and setter that store or return the value
 * with no conversion or checks. Codes and their display names live in separate fields, so nothing
 * keeps a pair in step, and times and dates stay as raw text. Unlike BusBean, it does not
 * implement Parcelable.
 */
package com.syvolor.consumer.bussell.bean;

/**
 * No constructor is declared, so the implicit no-argument one leaves every String null and
 * vehicleNum 0 until the setters run.
 */
public class CarBean {
    private String arrangeId ;//安排单号

    private String dailyListId ;//发车单号

    private String missionTypeName ;//任务类型名称

    private String runcodeId ;//车辆交路代码

    private String license ;//车牌号

    /**
     * Drivers occupy three numbered slots, and the digit ties driverNName to driverNId and
     * linkNPhone; nothing here checks that a slot's three values are filled together.
     */
    private String driver3Name ;//代驾驾驶员姓名

    private String driver1Name ;//A证驾驶员姓名

    private String driver2Name ;//B证驾驶员姓名

    private String bodyColor ;//车身颜色

    /**
     * Times and dates in this class are unparsed Strings, so comparing or subtracting them needs
     * parsing first, and text that does not follow one format can sort in the wrong order.
     */
    private String journeyStartTime ;//出车时间

    private String missionId ;//任务单号

    private String journey ;//事由

    private String orderId ;//订单号

    /**
     * The only numeric field; it reads 0 when never set, which cannot be told apart from an
     * explicit zero.
     */
    private int vehicleNum ;//车辆数量

    private String driver3Id ;//代驾驾驶员编号

    private String driver1Id ;//A驾驶员编号

    private String driver2Id ;//B驾驶员编号

    private String startRunDate ;//开始运营日期

    private String rentVehicleTypeId ;//车辆类型编号

    /**
     * missionType and missionTypeName are set separately, so changing the code leaves the name as
     * it was.
     */
    private String missionType ;//任务类型编号

    private String journeyType ;//差事类型编号

    private String endRunDate ;//结束运营日期

    private String crewId ;//车组号

    private String startTime ;//开始时间

    /**
     * Set and returned as given; nothing here enforces uniqueness.
     */
    private String id ;//记录主键ID

    private String endTime ;//结束时间

    private String vehicleId ;//车辆编号

    private String rentVehicleTypeName ;//车辆类型名称

    /**
     * bcStatus and bcStatusName are independent fields, so a status update has to set both to keep
     * them consistent.
     */
    private String bcStatus ;//车辆发车状态

    private String bcStatusName ;//单状态名称

    private String journeyEndTime ;//收车时间

    /**
     * Phone numbers are kept as Strings, which preserves leading zeros and symbols that an integer
     * would lose.
     */
    private String link1Phone ;//A证驾驶员联系方式

    private String link2Phone ;//B证驾驶员联系方式

    private String link3Phone ;//代驾驾驶员联系方式

    /**
     * Returns the stored name as set, or null if setBcStatusName was never called.
     */
    public String getBcStatusName() {
        return bcStatusName;
    }

    public void setBcStatusName(String bcStatusName) {
        this.bcStatusName = bcStatusName;
    }

    public String getLink1Phone() {
        return link1Phone;
    }

    public void setLink1Phone(String link1Phone) {
        this.link1Phone = link1Phone;
    }

    public String getLink3Phone() {
        return link3Phone;
    }

    public void setLink3Phone(String link3Phone) {
        this.link3Phone = link3Phone;
    }

    public String getLink2Phone() {
        return link2Phone;
    }

    public void setLink2Phone(String link2Phone) {
        this.link2Phone = link2Phone;
    }

    public String getArrangeId() {
        return arrangeId;
    }

    public void setArrangeId(String arrangeId) {
        this.arrangeId = arrangeId;
    }

    public String getDailyListId() {
        return dailyListId;
    }

    public void setDailyListId(String dailyListId) {
        this.dailyListId = dailyListId;
    }

    public String getMissionTypeName() {
        return missionTypeName;
    }

    public void setMissionTypeName(String missionTypeName) {
        this.missionTypeName = missionTypeName;
    }

    public String getRuncodeId() {
        return runcodeId;
    }

    public void setRuncodeId(String runcodeId) {
        this.runcodeId = runcodeId;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    /**
     * Returns null when setDriver3Name was never called.
     */
    public String getDriver3Name() {
        return driver3Name;
    }

    public void setDriver3Name(String driver3Name) {
        this.driver3Name = driver3Name;
    }

    public String getDriver1Name() {
        return driver1Name;
    }

    public void setDriver1Name(String driver1Name) {
        this.driver1Name = driver1Name;
    }

    public String getDriver2Name() {
        return driver2Name;
    }

    public void setDriver2Name(String driver2Name) {
        this.driver2Name = driver2Name;
    }

    public String getBodyColor() {
        return bodyColor;
    }

    public void setBodyColor(String bodyColor) {
        this.bodyColor = bodyColor;
    }

    public String getJourneyStartTime() {
        return journeyStartTime;
    }

    public void setJourneyStartTime(String journeyStartTime) {
        this.journeyStartTime = journeyStartTime;
    }

    public String getMissionId() {
        return missionId;
    }

    public void setMissionId(String missionId) {
        this.missionId = missionId;
    }

    public String getJourney() {
        return journey;
    }

    public void setJourney(String journey) {
        this.journey = journey;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getVehicleNum() {
        return vehicleNum;
    }

    /**
     * Accepts any int, including zero and negative values; no range is enforced.
     */
    public void setVehicleNum(int vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public String getDriver3Id() {
        return driver3Id;
    }

    public void setDriver3Id(String driver3Id) {
        this.driver3Id = driver3Id;
    }

    public String getDriver2Id() {
        return driver2Id;
    }

    public void setDriver2Id(String driver2Id) {
        this.driver2Id = driver2Id;
    }

    public String getDriver1Id() {
        return driver1Id;
    }

    public void setDriver1Id(String driver1Id) {
        this.driver1Id = driver1Id;
    }

    /**
     * Returns the raw start date text with no parsing or defaulting.
     */
    public String getStartRunDate() {
        return startRunDate;
    }

    public void setStartRunDate(String startRunDate) {
        this.startRunDate = startRunDate;
    }

    public String getRentVehicleTypeId() {
        return rentVehicleTypeId;
    }

    public void setRentVehicleTypeId(String rentVehicleTypeId) {
        this.rentVehicleTypeId = rentVehicleTypeId;
    }

    public String getMissionType() {
        return missionType;
    }

    public void setMissionType(String missionType) {
        this.missionType = missionType;
    }

    public String getJourneyType() {
        return journeyType;
    }

    public void setJourneyType(String journeyType) {
        this.journeyType = journeyType;
    }

    public String getEndRunDate() {
        return endRunDate;
    }

    public void setEndRunDate(String endRunDate) {
        this.endRunDate = endRunDate;
    }

    public String getCrewId() {
        return crewId;
    }

    public void setCrewId(String crewId) {
        this.crewId = crewId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getRentVehicleTypeName() {
        return rentVehicleTypeName;
    }

    public void setRentVehicleTypeName(String rentVehicleTypeName) {
        this.rentVehicleTypeName = rentVehicleTypeName;
    }

    public String getBcStatus() {
        return bcStatus;
    }

    /**
     * Replaces the status code only; bcStatusName is not touched.
     */
    public void setBcStatus(String bcStatus) {
        this.bcStatus = bcStatus;
    }

    public String getJourneyEndTime() {
        return journeyEndTime;
    }

    /**
     * Stores the end time text as given, even if it is earlier than journeyStartTime, since no
     * ordering between the two is checked.
     */
    public void setJourneyEndTime(String journeyEndTime) {
        this.journeyEndTime = journeyEndTime;
    }
}
