/*
 * Holds a contact's name, phone and idCard with plain getters and setters and no checks, so any
 * field may be null until it is set.
 */
package com.syvolor.consumer.bussell.bean;

/**
 * One order contact kept in the local contact history.
 */
public class EditContactHistoryBean {
    private String name;
    private String phone;
    private String idCard;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
