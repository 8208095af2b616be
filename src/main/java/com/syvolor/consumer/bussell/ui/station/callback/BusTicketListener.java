/*
 * Receives the outcome of the bus ticket model's two requests: a loaded run list, the changed
 * order's id, or a failure.
 */
package com.syvolor.consumer.bussell.ui.station.callback;

import com.syvolor.consumer.bussell.bean.BusBean;

import java.util.List;

/**
 * 班次查询与改签的结果回调
 */
public interface BusTicketListener {

    void onTicketDataSuccess(List<BusBean> data);

    void onTicketChangeSuccess(String orderId);

    void onTicketDataError();
}
