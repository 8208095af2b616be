/*
 * Read-only view of a position and a network; the protected fields are filled by subclasses such
 * as DotSelectEvent and default to 0 and null.
 */
package com.syvolor.consumer.drivingtraining.common.event;

import com.syvolor.consumer.drivingtraining.model.Network2ListBean;

/**
 * 要在地图上显示的考试点：列表位置与网点。ConsultServiceFragment 订阅，
 * ServiceConsultActivity 发出的 DotSelectEvent 即是此事件。
 */
public class LocationDataEvent {

    protected int position;
    protected Network2ListBean network;

    public int getPosition() {
        return position;
    }

    public Network2ListBean getNetwork() {
        return network;
    }
}
