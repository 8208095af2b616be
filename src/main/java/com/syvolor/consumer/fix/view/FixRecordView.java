/*
 * Callbacks for FixRecordPresenter: one car's repair records, or the failure as an Exception.
 */
package com.syvolor.consumer.fix.view;

import com.syvolor.consumer.fix.bean.FixOrderBean;

import java.util.List;

public interface FixRecordView {
    void showFixOrders(List<FixOrderBean> orders);

    void showError(Exception e);
}
