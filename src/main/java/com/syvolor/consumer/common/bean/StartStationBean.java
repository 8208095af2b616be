/*
 * Describes one station as a serializable bean built on BaseIndexPinyinBean. Plain getters and
 * setters store and return its values unchanged, and getTarget hands stationName to the base type.
 * The is- and if-prefixed attributes are ints rather than booleans, so an unset one reads as 0,
 * and the bean does not restrict them to any set of values.
 */
package com.syvolor.consumer.common.bean;

import com.syvolor.consumer.bussell.bean.BaseIndexPinyinBean;

import java.io.Serializable;

public class StartStationBean extends BaseIndexPinyinBean implements Serializable {
    /**
     * Fixed serialization id; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = -3663660596627601964L;


    private String stationId;
    private String airportCode4;
    /**
     * Flags like this are ints, so callers compare against numbers, and an unset flag is 0, the
     * same as one explicitly set to 0.
     */
    private int isSell;
    /**
     * Held as text, unlike the int timing fields sellDay and stopSellTime, so callers must parse
     * it themselves.
     */
    private String allowPayTime;
    private int isAirport;
    private int ifInsurance;
    private int isReturn;
    private int isHalf;
    /**
     * sellStationId, stationId and id are three separate strings; the bean never relates or checks
     * them against one another.
     */
    private String sellStationId;
    private String id;
    private int sellDay;
    private String proxyMachineId;
    private int isCharge;
    private String orgId;
    private String stationName;

    private int isChildren;
    private String airportName;
    private int stopSellTime;

    public int getSellDay() {
        return sellDay;
    }

    public void setSellDay(int sellDay) {
        this.sellDay = sellDay;
    }

    public int getIfInsurance() {
        return ifInsurance;
    }

    public void setIfInsurance(int ifInsurance) {
        this.ifInsurance = ifInsurance;
    }

    public String getProxyMachineId() {
        return proxyMachineId;
    }

    public void setProxyMachineId(String proxyMachineId) {
        this.proxyMachineId = proxyMachineId;
    }

    public int getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(int isReturn) {
        this.isReturn = isReturn;
    }

    public String getAllowPayTime() {
        return allowPayTime;
    }

    public void setAllowPayTime(String allowPayTime) {
        this.allowPayTime = allowPayTime;
    }

    public int getIsChildren() {
        return isChildren;
    }

    public void setIsChildren(int isChildren) {
        this.isChildren = isChildren;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAirportName() {
        return airportName;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public int getStopSellTime() {
        return stopSellTime;
    }

    public void setStopSellTime(int stopSellTime) {
        this.stopSellTime = stopSellTime;
    }

    public int getIsAirport() {
        return isAirport;
    }

    public void setIsAirport(int isAirport) {
        this.isAirport = isAirport;
    }

    public int getIsSell() {
        return isSell;
    }

    public void setIsSell(int isSell) {
        this.isSell = isSell;
    }

    public String getSellStationId() {
        return sellStationId;
    }

    public void setSellStationId(String sellStationId) {
        this.sellStationId = sellStationId;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAirportCode4() {
        return airportCode4;
    }

    public void setAirportCode4(String airportCode4) {
        this.airportCode4 = airportCode4;
    }

    public int getIsHalf() {
        return isHalf;
    }

    public void setIsHalf(int isHalf) {
        this.isHalf = isHalf;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    /**
     * Overrides the base type's target accessor to return stationName, so whatever the base type
     * builds from its target follows the station name; if stationName is null, null is returned.
     */
    @Override
    public String getTarget() {
        return stationName;
    }
}
