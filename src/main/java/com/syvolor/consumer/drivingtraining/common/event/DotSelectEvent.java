/*
 * Adds overloaded setters to LocationDataEvent; each call fills only one field, so a sender calls
 * both to set the position and the network.
 */
package com.syvolor.consumer.drivingtraining.common.event;

import com.syvolor.consumer.drivingtraining.model.Network2ListBean;

/**
 * ServiceConsultActivity 切到地图时发出，送到 LocationDataEvent 的订阅者：
 * setSelection(int) 记下位置，setSelection(网点) 记下网点。
 */
public class DotSelectEvent extends LocationDataEvent {

    public void setSelection(int position) {
        this.position = position;
    }

    public void setSelection(Network2ListBean network) {
        this.network = network;
    }
}
