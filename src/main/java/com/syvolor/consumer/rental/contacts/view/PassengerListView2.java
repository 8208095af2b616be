package com.syvolor.consumer.rental.contacts.view;

import com.syvolor.consumer.bussell.bean.SelectPassengerListBean;

import java.util.List;

/**
 * Receives PassengerListPresenter2's steps. Each screen takes only the steps it needs: the list
 * screen shows the passengers, the contact screen checks its contact against them.
 */
public interface PassengerListView2 {
    default void onLoadStarted() {
    }

    default void onPassengersLoaded(List<SelectPassengerListBean> passengers) {
    }

    default void checkExistingPassengers(List<SelectPassengerListBean> passengers) {
    }

    default void onPassengerChecked() {
    }

    default void onLoadFailed(Exception e) {
    }
}
