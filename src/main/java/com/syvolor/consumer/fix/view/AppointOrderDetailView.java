package com.syvolor.consumer.fix.view;

import com.syvolor.consumer.fix.bean.RepairOrderDetailBean;

public interface AppointOrderDetailView {
    void onDetailLoaded(RepairOrderDetailBean result);

    /** Rebuilds the product rows from the detail loaded last; called right after onDetailLoaded. */
    void fillServiceProducts();

    void onError(Exception e);

    void onCancelSuccess();

    void onCancelFailed(String msg);
}
