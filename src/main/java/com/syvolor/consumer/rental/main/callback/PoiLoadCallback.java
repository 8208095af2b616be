package com.syvolor.consumer.rental.main.callback;

/**
 * Receives the places found by AirportLocationPresenter. The other two PoiLoadCallback types (contract,
 * view) extend this one under their own method names.
 */
public interface PoiLoadCallback<T> {
    void onLoadSuccess(T data);

    void onLoadFailure(Exception e);
}
