package com.syvolor.consumer.rental.trip.bean;

/**
 * entity.ConsultItem under the bean package.
 */
public class ConsultItem extends com.syvolor.consumer.rental.trip.entity.ConsultItem {
    public ConsultItem(Object data, int type) {
        super(data, type);
    }
}
