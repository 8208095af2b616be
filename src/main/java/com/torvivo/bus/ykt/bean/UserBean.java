/*
 * Holds one user's profile as strings (nickname, user id, sex, avatar, phone, a login flag and an
 * address), with accessors and a toString that prints every field.
 */
package com.torvivo.bus.ykt.bean;

public class UserBean {

    /**
     * NICK_NAME : 昵称
     * USER_ID : 用户ID
     * SEX : 性别
     * ICON : 头像
     * PHONE : 手机号
     */

    private String NICK_NAME;   // 昵称
    private String USER_ID;     // 用户ID
    private String SEX;         // 性别
    private String ICON;        // 头像URL
    private String PHONE;       // 手机号
    /**
     * Kept as a String, not a boolean, so callers compare it against whatever text is stored; it
     * stays null until it is set.
     */
    private String IS_LOGIN;    // 是否登录
    private String ADDR;

    public UserBean() {
    }

    /**
     * Fills only the five profile fields; IS_LOGIN and ADDR stay null, so they must be set
     * afterwards if they are needed.
     */
    public UserBean(String NICK_NAME, String USER_ID, String SEX, String ICON, String PHONE) {
        this.NICK_NAME = NICK_NAME;
        this.USER_ID = USER_ID;
        this.SEX = SEX;
        this.ICON = ICON;
        this.PHONE = PHONE;
    }

    public String getNICK_NAME() {
        return NICK_NAME;
    }

    public void setNICK_NAME(String NICK_NAME) {
        this.NICK_NAME = NICK_NAME;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getSEX() {
        return SEX;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }

    public String getICON() {
        return ICON;
    }

    public void setICON(String ICON) {
        this.ICON = ICON;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getIS_LOGIN() {
        return IS_LOGIN;
    }

    public void setIS_LOGIN(String IS_LOGIN) {
        this.IS_LOGIN = IS_LOGIN;
    }

    public String getADDR() {
        return ADDR;
    }

    public void setADDR(String ADDR) {
        this.ADDR = ADDR;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null inside quotes. For example, a
        // bean built with the five-argument constructor ends with IS_LOGIN='null', ADDR='null'}.
        return "UserBean{" +
                "NICK_NAME='" + NICK_NAME + '\'' +
                ", USER_ID='" + USER_ID + '\'' +
                ", SEX='" + SEX + '\'' +
                ", ICON='" + ICON + '\'' +
                ", PHONE='" + PHONE + '\'' +
                ", IS_LOGIN='" + IS_LOGIN + '\'' +
                ", ADDR='" + ADDR + '\'' +
                '}';
    }
}
