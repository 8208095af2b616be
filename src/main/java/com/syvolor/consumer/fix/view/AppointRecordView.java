/*
 * Callback through which AppointRecordPresenter delivers one car's appointments.
 */
package com.syvolor.consumer.fix.view;

import com.syvolor.consumer.fix.bean.RepairOrderBean;

import java.util.List;

public interface AppointRecordView {
    void showOrders(List<RepairOrderBean> orders);
}
