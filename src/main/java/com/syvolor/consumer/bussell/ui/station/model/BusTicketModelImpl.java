/*
 * Sends the bus run query and the ticket change request through the shared HTTP layer and reports
 * each outcome to a BusTicketListener. getTicketData forwards every received list. changeTicket
 * builds its request from a BusBean and the current order id, keeps the id it gets back, and
 * decides success or failure only when the stream completes or errors. Both requests are tied to
 * the activity's lifecycle.
 */
package com.syvolor.consumer.bussell.ui.station.model;

import com.syvolor.consumer.bussell.bean.BusBean;
import com.syvolor.consumer.bussell.ui.station.BusTicketActivity;
import com.syvolor.consumer.bussell.ui.station.callback.BusTicketListener;
import com.syvolor.consumer.bussell.ui.station.interfaces.IBusTicketInterface;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.bean.HttpResult;
import com.syvolor.consumer.common.bean.OrderIdResultBean;

import io.reactivex.Observable;

import java.util.List;

public class BusTicketModelImpl implements IBusTicketInterface {
    /**
     * Supplies both the HttpSubscriber context and the lifecycle binding for every request.
     */
    private BusTicketActivity mBusTicketActivity;
    private BusTicketListener mBusTicketListener;

    public BusTicketModelImpl(BusTicketActivity busTicketActivity, BusTicketListener busTicketListener){
        this.mBusTicketActivity = busTicketActivity;
        this.mBusTicketListener = busTicketListener;
    }

    @Override
    public void getTicketData(String startStation, String endStation, String startTime) {
        Observable<HttpResult<List<BusBean>>> observable = ApiClient.getInstance().queryBusTickets(startStation, endStation, startTime);
        // The request is bound to the activity's lifecycle, and each successful list is passed to
        // the listener as it is.
        HttpRequestManager.getInstance().requestBusList(observable, new HttpSubscriber<List<BusBean>>(mBusTicketActivity) {
            @Override
            protected void _onNext(List<BusBean> busBeans) {
                mBusTicketListener.onTicketDataSuccess(busBeans);
            }

            // A failed run query calls no listener method.
            @Override
            protected void _onError(String message) {}
        }, "List<BusBean>",mBusTicketActivity.bindToLifecycle(),true);
    }

    /**
     * Holds the id delivered by _onNext, so that onComplete can report the outcome once the stream
     * has ended.
     */
    private String returnOrderId;
    @Override
    public void changeTicket(String orderId, BusBean busBean) {
        // Cleared so that an id from an earlier change is not reported if this stream completes
        // without emitting one.
        returnOrderId = null;
        // Keeps the first five characters of the start time, so "08:30:00" becomes "08:30". A
        // shorter value throws StringIndexOutOfBoundsException, and a null one throws
        // NullPointerException.
        String mainParentCode = busBean.getBusStartTime().substring(0,5);
        // Arguments follow the changeTicket API's order, with the shortened time third and the
        // current order id last.
        Observable<HttpResult<OrderIdResultBean>> observable = ApiClient.getInstance().changeTicket(busBean.getBusDate(), busBean.getBusId(),mainParentCode , busBean.getCheckGateName(),
                busBean.getStationId(), busBean.getStationName(), busBean.getVehicleTypeName(),orderId);
        // The subscriber is typed for a String id, although the observable carries an
        // OrderIdResultBean inside an HttpResult.
        HttpRequestManager.getInstance().requestOrderId(observable, new HttpSubscriber<String>(mBusTicketActivity) {
            @Override
            protected void _onNext(String orderId) {
                returnOrderId = orderId;
            }

            @Override
            public void onComplete() {
                // Runs the base completion handling before reporting.
                super.onComplete();
                if(null != mBusTicketListener) {
                    // A stream that completes without delivering an id counts as a failure.
                    if(null != returnOrderId) {
                        mBusTicketListener.onTicketChangeSuccess(returnOrderId);
                    } else {
                        mBusTicketListener.onTicketDataError();
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                // The failure path reports through the same error callback as a completion without
                // an id.
                mBusTicketListener.onTicketDataError();
            }
        }, "changeTicket",mBusTicketActivity.bindToLifecycle(),true);
    }
}
