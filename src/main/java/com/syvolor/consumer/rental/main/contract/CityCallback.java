package com.syvolor.consumer.rental.main.contract;

/**
 * Receives the cities CityPresenter loads.
 */
public interface CityCallback<T> {
    void onCitiesLoaded(T data);

    void onError(Exception e);
}
