/*
 * Declares a ticket lookup by start station, end station and date, and a ticket change for an
 * order to a given bus.
 */
package com.syvolor.consumer.bussell.ui.station.interfaces;

import com.syvolor.consumer.bussell.bean.BusBean;

public interface IBusTicketInterface {
    void getTicketData(String startStation, String endStation, String date);
    void changeTicket(String orderId, BusBean busBean);
}
