/*
 * Receives the result of loading AdvInfoModel items: the list on success, or the exception on
 * failure.
 */
package com.syvolor.consumer.drivingtraining.presenter.callback;

import com.syvolor.consumer.drivingtraining.model.AdvInfoModel;

import java.util.List;

public interface AdvInfoCallback {

    void onAdvLoaded(List<AdvInfoModel> models);

    void onAdvError(Exception e);
}
