package com.syvolor.consumer.rental.contacts.view;

/**
 * Receives the saved passengers PassengerListPresenter loads.
 */
public interface PassengerListView<T> {
    void onPassengersLoaded(T data);

    void onLoadFailed(Exception e);
}
