/*
 * Callbacks through which AppointInfoPresenter reports a created appointment or the failure text.
 */
package com.syvolor.consumer.fix.view;

import com.syvolor.consumer.fix.bean.MakeAppointOrderBean;

public interface AppointInfoView {
    void onAppointCreated(MakeAppointOrderBean order);

    void onAppointError(String errorMsg);
}
