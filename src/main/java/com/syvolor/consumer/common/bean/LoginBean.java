/*
 * Login result of the module. Only mobile and name can be changed here; token, idCard and
 * memberName have getters only.
 */
package com.syvolor.consumer.common.bean;

/**
 * 模块登录结果，保存在 Hawk "com.syvolor.consumer.login"
 */
public class LoginBean {

    private String token;
    private String mobile;
    private String name;
    private String idCard;
    private String memberName;

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMemberName() {
        return memberName;
    }
}
