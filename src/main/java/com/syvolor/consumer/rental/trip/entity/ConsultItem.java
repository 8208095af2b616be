package com.syvolor.consumer.rental.trip.entity;

/**
 * The list row of model.OrderListItem under the name the consult and process lists use.
 */
public class ConsultItem extends com.syvolor.consumer.rental.trip.model.OrderListItem {
    public ConsultItem(Object data, int type) {
        super(data, type);
    }
}
