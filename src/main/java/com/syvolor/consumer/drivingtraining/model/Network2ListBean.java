/*
 * Data holder for a network point with the same twelve fields, getters and setters as
 * Network1ListBean. Unlike that class, it does not implement Serializable. Its fields are declared
 * below the accessors that use them, which Java allows because a field name resolves anywhere in
 * the class body.
 */
package com.syvolor.consumer.drivingtraining.model;

public class Network2ListBean {
    /**
     * An int, so an unset index reads 0, while the String fields read null.
     */
    private int networkIdx;

    public int getNetworkIdx() {
        return networkIdx;
    }

    public void setNetworkIdx(int networkIdx) {
        this.networkIdx = networkIdx;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public String getNetworkSubType() {
        return networkSubType;
    }

    public void setNetworkSubType(String networkSubType) {
        this.networkSubType = networkSubType;
    }

    public String getNetworkXAxial() {
        return networkXAxial;
    }

    public void setNetworkXAxial(String networkXAxial) {
        this.networkXAxial = networkXAxial;
    }

    public String getNetworkSubTypeName() {
        return networkSubTypeName;
    }

    public void setNetworkSubTypeName(String networkSubTypeName) {
        this.networkSubTypeName = networkSubTypeName;
    }

    public String getDrivingCfgId() {
        return drivingCfgId;
    }

    public void setDrivingCfgId(String drivingCfgId) {
        this.drivingCfgId = drivingCfgId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNetworkMainType() {
        return networkMainType;
    }

    public void setNetworkMainType(String networkMainType) {
        this.networkMainType = networkMainType;
    }

    public String getNetworkYAxial() {
        return networkYAxial;
    }

    public void setNetworkYAxial(String networkYAxial) {
        this.networkYAxial = networkYAxial;
    }

    public String getNetworkAddress() {
        return networkAddress;
    }

    public void setNetworkAddress(String networkAddress) {
        this.networkAddress = networkAddress;
    }

    /**
     * Declared after their accessors; field order does not affect access inside the class.
     */
    private String networkName;
    private String linkPhone;
    private String networkSubType;
    private String drivingCfgId;
    private String id;
    private String networkMainType;
    /**
     * Its accessors follow directly, unlike those of the fields above.
     */
    private String networkMainTypeName;

    public String getNetworkMainTypeName() {
        return networkMainTypeName;
    }

    public void setNetworkMainTypeName(String networkMainTypeName) {
        this.networkMainTypeName = networkMainTypeName;
    }

    /**
     * Stored unchanged, as with every other field here.
     */
    private String networkAddress;
    /**
     * Coordinates are held as text and left unparsed; parsing and null handling fall to the
     * caller.
     */
    private String networkXAxial;
    private String networkSubTypeName;
    private String networkYAxial;
}
