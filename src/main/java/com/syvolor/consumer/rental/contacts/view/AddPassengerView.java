package com.syvolor.consumer.rental.contacts.view;

/**
 * Receives the results of adding or changing a saved passenger.
 */
public interface AddPassengerView {
    void showToast(String s);

    void onAddSuccess();

    void showError(Exception e);

    void showModifyResult(String s);

    void onModifySuccess();

    void showModifyError(Exception e);
}
