package com.syvolor.consumer.rental.main.view;

/**
 * Receives the airports AirportPresenter loads.
 */
public interface AirportView<T> {
    void onAirportsLoaded(T data);

    void onLoadFailed(Exception e);
}
