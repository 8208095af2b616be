/*
 * Answer to binding the push client id: a single boolean, data.
 */
package com.torvivo.bus.ykt.bean;

/**
 * 绑定个推 clientid 的返回
 */
public class BindCIDBean {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
