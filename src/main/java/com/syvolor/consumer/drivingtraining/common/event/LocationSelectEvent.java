/*
 * Read-only view of a position and a location; the protected fields are filled by subclasses such
 * as DotLocationEvent and default to 0 and null.
 */
package com.syvolor.consumer.drivingtraining.common.event;

import com.syvolor.consumer.drivingtraining.model.Network2ListBean;

/**
 * 学车流程中点选的考试点：列表位置与网点。ServiceConsultActivity 订阅，
 * LearnProcessFragment 发出的 DotLocationEvent 即是此事件。
 */
public class LocationSelectEvent {

    protected int position;
    protected Network2ListBean location;

    public int getPosition() {
        return position;
    }

    public Network2ListBean getLocation() {
        return location;
    }
}
