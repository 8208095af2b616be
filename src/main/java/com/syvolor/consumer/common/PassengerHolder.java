/*
 * Static, process-wide store of the passengers chosen for the current bus ticket order;
 * getPassengers returns the live list, not a copy.
 */
package com.syvolor.consumer.common;

import com.syvolor.consumer.common.bean.PassengerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前汽车票订单已选的乘车人
 */
public final class PassengerHolder {

    private static final List<PassengerBean> passengers = new ArrayList<>();

    private PassengerHolder() {
    }

    public static void setPassengers(List<PassengerBean> list) {
        // Copies before clearing, so passing the held list itself back in keeps its items; null
        // empties the store.
        List<PassengerBean> copy = list == null ? new ArrayList<PassengerBean>() : new ArrayList<>(list);
        passengers.clear();
        passengers.addAll(copy);
    }

    public static List<PassengerBean> getPassengers() {
        return passengers;
    }

    public static void clear() {
        passengers.clear();
    }
}
