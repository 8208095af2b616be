package com.syvolor.consumer.rental.main.callback;

/**
 * Receives the car types with their fares for the planned trip.
 */
public interface CarTypeLoadCallback<T> {
    void onCarTypesLoaded(T data);

    void onFailure(Exception ex);
}
