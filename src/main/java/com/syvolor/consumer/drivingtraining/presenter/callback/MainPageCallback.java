/*
 * Receives the result of loading MainPageInfoModel items: the list on success, or the exception
 * that stopped the load.
 */
package com.syvolor.consumer.drivingtraining.presenter.callback;

import com.syvolor.consumer.drivingtraining.model.MainPageInfoModel;

import java.util.List;

public interface MainPageCallback {

    void onMainPageLoaded(List<MainPageInfoModel> models);

    void onMainPageError(Exception e);
}
