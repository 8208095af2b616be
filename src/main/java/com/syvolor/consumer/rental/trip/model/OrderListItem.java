package com.syvolor.consumer.rental.trip.model;

/**
 * One row of a list with several row kinds: the row's data and its kind. The same row type stands
 * as entity.OrderListItem and as ConsultItem.
 */
public class OrderListItem {
    private final Object data;
    private final int type;

    public OrderListItem(Object data, int type) {
        this.data = data;
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
