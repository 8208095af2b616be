/*
 * Holds the full detail of a repair order: scalar header fields plus four child lists for parts,
 * service staff, other charges and progress descriptions. Each list setter stores the caller's
 * list reference directly without copying, so later changes to that list show through the getter.
 * Every list is null until set, so callers must check before iterating.
 */
package com.syvolor.consumer.fix.bean;

import java.util.List;

public class FixOrderDetailBean {

    private String license;
    /**
     * Text like the summary bean's receivable pay, so it can be shown as received but must be
     * parsed for any calculation.
     */
    private String receivablePay;
    private String orderTime;
    private String srvProjectId;
    private String statusName;
    /**
     * Held only here and not in the summary bean, so a screen needing the phone number must load
     * the detail.
     */
    private String telephone;
    private String status;
    /**
     * Each element carries its own stored total; no sum over the list is kept in this class.
     */
    private List<OutPartLstsBean> outPartLsts;
    private List<ServiceItemPeopleLstsBean> serviceItemPeopleLsts;
    private List<OtherListBean> otherList;
    /**
     * Entries keep their raw and formatted times, and the list order is exactly as it was set.
     */
    private List<DescribeListBean> describeList;

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getReceivablePay() {
        return receivablePay;
    }

    public void setReceivablePay(String receivablePay) {
        this.receivablePay = receivablePay;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getSrvProjectId() {
        return srvProjectId;
    }

    public void setSrvProjectId(String srvProjectId) {
        this.srvProjectId = srvProjectId;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<OutPartLstsBean> getOutPartLsts() {
        return outPartLsts;
    }

    public void setOutPartLsts(List<OutPartLstsBean> outPartLsts) {
        this.outPartLsts = outPartLsts;
    }

    public List<ServiceItemPeopleLstsBean> getServiceItemPeopleLsts() {
        return serviceItemPeopleLsts;
    }

    public void setServiceItemPeopleLsts(List<ServiceItemPeopleLstsBean> serviceItemPeopleLsts) {
        this.serviceItemPeopleLsts = serviceItemPeopleLsts;
    }

    public List<OtherListBean> getOtherList() {
        return otherList;
    }

    public void setOtherList(List<OtherListBean> otherList) {
        this.otherList = otherList;
    }

    public List<DescribeListBean> getDescribeList() {
        return describeList;
    }

    public void setDescribeList(List<DescribeListBean> describeList) {
        this.describeList = describeList;
    }
}
