package com.syvolor.consumer.rental.trip.view;

/**
 * Receives the fee items of an order.
 */
public interface OrderFeeCallback<T> {
    void onFeesLoaded(T data);

    void onLoadFailed(Exception e);
}
