/*
 * Serializable start-station entry that carries the sale and service flags of a station along with
 * its id and name. Because it extends the pinyin index base in its own package, it is an
 * IndexTarget whose getTarget returns the start station name. That name is the text from which
 * pinyin and the index tag are derived. The serialVersionUID is fixed so that serialized copies
 * stay readable while the set of fields is unchanged.
 */
package com.syvolor.consumer.bussell.ui.station.entity;

import java.io.Serializable;

/**
 * 始发站
 */

public class StartStationModel extends BaseIndexPinyinBean implements Serializable {

    /**
     * 序列化
     */
    private static final long serialVersionUID = -3663660596627601964L;
    /**
     * These fields mirror the first block of HisStationModel, so a history record can be filled
     * from a start station field by field.
     */
    private int sellDay;
    private int ifInsurance;
    private int sellStatus;
    private String allowPayTime;
    private int sellChildren;
    private int returnStatus;
    private int sellHalf;
    private int changeStatus;
    /**
     * The station id is kept as a String while the other values here are ints, exactly as they are
     * set.
     */
    private String startStationId;
    private int sellTime;
    private String startStationName;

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

    public int getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(int sellStatus) {
        this.sellStatus = sellStatus;
    }

    public String getAllowPayTime() {
        return allowPayTime;
    }

    public void setAllowPayTime(String allowPayTime) {
        this.allowPayTime = allowPayTime;
    }

    public int getSellChildren() {
        return sellChildren;
    }

    public void setSellChildren(int sellChildren) {
        this.sellChildren = sellChildren;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }

    public int getSellHalf() {
        return sellHalf;
    }

    public void setSellHalf(int sellHalf) {
        this.sellHalf = sellHalf;
    }

    public int getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(int changeStatus) {
        this.changeStatus = changeStatus;
    }

    public String getStartStationId() {
        return startStationId;
    }

    public void setStartStationId(String startStationId) {
        this.startStationId = startStationId;
    }

    public int getSellTime() {
        return sellTime;
    }

    public void setSellTime(int sellTime) {
        this.sellTime = sellTime;
    }

    public String getStartStationName() {
        return startStationName;
    }

    public void setStartStationName(String startStationName) {
        this.startStationName = startStationName;
    }

    /**
     * The text that the index is built from is the start station name, so the name must be set
     * before the entry is indexed, and changing the name later does not update the stored pinyin
     * or tag.
     */
    @Override
    public String getTarget() {
        return startStationName;
    }
}
