/*
 * Serializable data holder for one network point. It holds an index, a name, a phone, main and sub
 * type codes with their display names, an address, a driving config id, its own id and two
 * coordinate strings. Each value has a getter and setter. Being Serializable lets it pass through
 * Java serialization, such as putSerializable on a Bundle.
 */
package com.syvolor.consumer.drivingtraining.model;

import java.io.Serializable;

/**
 * Every field is a String or an int, so serializing the whole object needs no other Serializable
 * types.
 */
public class Network1ListBean implements Serializable {
    /**
     * An int, so an unset index reads 0.
     */
    private int networkIdx;//网点序号
    private String networkName;//网点名称
    private String linkPhone;//联系电话
    /**
     * The sub type code and its display name in networkSubTypeName are set separately, and nothing
     * here keeps them in step.
     */
    private String networkSubType;//网点子类别
    private String drivingCfgId;
    private String id;
    private String networkMainType;//网点主类别
    private String networkMainTypeName;//网点类别名称
    private String networkSubTypeName;//网点子类别名称
    private String networkAddress;//网点地址
    /**
     * Coordinates are kept as strings; parsing them to numbers, and handling null or malformed
     * text, is left to the caller.
     */
    private String networkXAxial;
    /**
     * Paired with networkXAxial; neither value is checked against the other.
     */
    private String networkYAxial;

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

    public String getNetworkMainTypeName() {
        return networkMainTypeName;
    }

    public void setNetworkMainTypeName(String networkMainTypeName) {
        this.networkMainTypeName = networkMainTypeName;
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
}
