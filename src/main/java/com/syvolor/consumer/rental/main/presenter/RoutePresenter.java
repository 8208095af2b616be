/*
 * Builds a fare request for either a charter or an airport-shuttle trip and sends both through one
 * load method. That method hands the returned car types, with their fares, to onCarTypesLoaded, or
 * the error text to onFailure.
 */
package com.syvolor.consumer.rental.main.presenter;

import android.content.Context;

import com.syvolor.consumer.bussell.bean.CarTypeBean;
import com.syvolor.consumer.common.bean.HttpResult;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.rental.BasePresenter;
import com.syvolor.consumer.rental.main.callback.CarTypeLoadCallback;

import java.util.List;

import io.reactivex.Observable;

/**
 * Asks the fare of one car of each type for the planned trip: a charter (calculateFare) or an
 * airport shuttle (calculateAirportFare, the types serving that airport).
 */
public class RoutePresenter extends BasePresenter {
    private final CarTypeLoadCallback<List<CarTypeBean>> view;

    public RoutePresenter(Context context, CarTypeLoadCallback<List<CarTypeBean>> view) {
        super(context);
        this.view = view;
    }

    /**
     * All five values are sent as Strings in the order given; this method does no parsing or
     * checks of the mileage or the times.
     */
    public void calculateFare(String mileage, String journeyType, String isHighWay, String journeyEndTime, String journeyStartTime) {
        load(ApiClient.getInstance().calculateFare(mileage, journeyType, isHighWay, journeyEndTime, journeyStartTime));
    }

    /**
     * Takes the same five trip values plus the airport's adcode, its ICAO code and the order type,
     * forwarded in that order.
     */
    public void calculateAirportFare(String mileage, String journeyType, String isHighWay, String journeyEndTime, String journeyStartTime,
                                     String airportAdcode, String airportIcao, String orderType) {
        load(ApiClient.getInstance().calculateAirportFare(mileage, journeyType, isHighWay, journeyEndTime, journeyStartTime,
                airportAdcode, airportIcao, orderType));
    }

    /**
     * Both fare kinds share this subscriber and the "calculateFare" name, so the view cannot tell
     * from the callback which kind of request answered.
     */
    private void load(Observable<HttpResult<List<CarTypeBean>>> observable) {
        HttpRequestManager.getInstance().requestList(observable, new HttpSubscriber<List<CarTypeBean>>(context) {
            @Override
            protected void _onNext(List<CarTypeBean> carTypes) {
                view.onCarTypesLoaded(carTypes);
            }

            @Override
            protected void _onError(String message) {
                view.onFailure(new Exception(message));
            }
        }, "calculateFare", lifecycle(), false);
    }
}
