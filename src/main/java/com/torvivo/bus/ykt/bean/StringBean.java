/*
 * Server answer whose data field is a single string, read by getData.
 */
package com.torvivo.bus.ykt.bean;

/**
 * data 为字符串的返回
 */
public class StringBean {

    private String data;

    public String getData() {
        return data;
    }
}
