/*
 * Fetches the rental city list and passes it to the CityCallback through onCitiesLoaded, or wraps
 * the failure text in an Exception for onError; lifecycle() is passed along with the request.
 */
package com.syvolor.consumer.rental.main.presenter;

import android.content.Context;

import com.syvolor.consumer.bussell.bean.CityBean;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.rental.BasePresenter;
import com.syvolor.consumer.rental.main.contract.CityCallback;

import java.util.List;

/**
 * Loads the cities of the city pickers.
 */
public class CityPresenter extends BasePresenter {
    private final CityCallback<List<CityBean>> view;

    public CityPresenter(Context context, CityCallback<List<CityBean>> view) {
        super(context);
        this.view = view;
    }

    public void loadCities() {
        HttpRequestManager.getInstance().requestList(ApiClient.getInstance().getRentalCities(),
                new HttpSubscriber<List<CityBean>>(context) {
                    @Override
                    protected void _onNext(List<CityBean> cities) {
                        view.onCitiesLoaded(cities);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The view gets a new Exception built from the message string alone, so
                        // callers should read getMessage() rather than a cause.
                        view.onError(new Exception(message));
                    }
                }, "loadCities", lifecycle(), false);
    }
}
