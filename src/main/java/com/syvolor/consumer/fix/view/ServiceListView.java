/*
 * Callbacks for ServicePresenter: the repair services on offer, or the failure as an Exception.
 */
package com.syvolor.consumer.fix.view;

import com.syvolor.consumer.fix.bean.ServiceBean;

import java.util.List;

public interface ServiceListView {
    void onServicesLoaded(List<ServiceBean> serviceBeans);

    void onServiceError(Exception e);
}
