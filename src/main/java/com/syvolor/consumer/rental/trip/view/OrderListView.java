package com.syvolor.consumer.rental.trip.view;

/**
 * Receives the user's rental orders.
 */
public interface OrderListView<T> {
    void onOrdersLoaded(T data);

    void onLoadFailed(Exception e);
}
