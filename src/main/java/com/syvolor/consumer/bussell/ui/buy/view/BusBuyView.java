/*
 * Receives results from the buy presenters: the loaded passenger list and the new order number.
 */
package com.syvolor.consumer.bussell.ui.buy.view;

import com.syvolor.consumer.common.bean.PassengerBean;

import java.util.List;

/**
 * 购票页面：乘车人加载完成、订单提交成功
 */
public interface BusBuyView {

    void onPassengersSelected(List<PassengerBean> list);

    void onOrderCommitted(String orderNo);
}
