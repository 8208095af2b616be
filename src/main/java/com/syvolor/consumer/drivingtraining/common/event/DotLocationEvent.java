/*
 * Settable subclass that fills the inherited location and position fields; subscribers read them
 * through LocationSelectEvent's getters.
 */
package com.syvolor.consumer.drivingtraining.common.event;

import com.syvolor.consumer.drivingtraining.model.Network2ListBean;

/**
 * LearnProcessFragment 点击考试点时发出，送到 LocationSelectEvent 的订阅者
 */
public class DotLocationEvent extends LocationSelectEvent {

    public void setNetwork(Network2ListBean network) {
        this.location = network;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
