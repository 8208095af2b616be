package com.syvolor.consumer.rental.trip.model;

/**
 * Title row of a section of the trip list.
 */
public class OrderSectionHeader {
    private final String title;

    public OrderSectionHeader(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
