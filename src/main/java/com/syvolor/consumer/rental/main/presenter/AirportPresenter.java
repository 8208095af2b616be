/*
 * Requests the airport list once per loadAirports call and routes the outcome to the AirportView:
 * the list goes to onAirportsLoaded, or the error text, wrapped in an Exception, goes to
 * onLoadFailed.
 */
package com.syvolor.consumer.rental.main.presenter;

import android.content.Context;

import com.syvolor.consumer.bussell.bean.AirportBean;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.rental.BasePresenter;
import com.syvolor.consumer.rental.main.view.AirportView;

import java.util.List;

/**
 * Loads the airports the shuttle serves.
 */
public class AirportPresenter extends BasePresenter {
    private final AirportView<List<AirportBean>> view;

    public AirportPresenter(Context context, AirportView<List<AirportBean>> view) {
        super(context);
        this.view = view;
    }

    public void loadAirports() {
        HttpRequestManager.getInstance().requestList(ApiClient.getInstance().getAirports(),
                new HttpSubscriber<List<AirportBean>>(context) {
                    @Override
                    protected void _onNext(List<AirportBean> airports) {
                        view.onAirportsLoaded(airports);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Only the message text reaches the view, because _onError receives
                        // nothing else, so this Exception carries no cause from the request.
                        view.onLoadFailed(new Exception(message));
                    }
                }, "loadAirports", lifecycle(), false);
    }
}
