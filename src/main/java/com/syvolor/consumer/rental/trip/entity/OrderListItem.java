package com.syvolor.consumer.rental.trip.entity;

/**
 * The list row of model.OrderListItem under the entity package.
 */
public class OrderListItem extends com.syvolor.consumer.rental.trip.model.OrderListItem {
    public OrderListItem(Object data, int type) {
        super(data, type);
    }
}
