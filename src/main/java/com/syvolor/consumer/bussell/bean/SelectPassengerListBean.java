package com.syvolor.consumer.bussell.bean;

import com.syvolor.consumer.common.bean.PassengerBean;

/**
 * A saved passenger (the common PassengerBean) as the rental screens read it: getName is the
 * passenger's name.
 */
public class SelectPassengerListBean extends PassengerBean {

    public String getName() {
        return getPassengerName();
    }
}
