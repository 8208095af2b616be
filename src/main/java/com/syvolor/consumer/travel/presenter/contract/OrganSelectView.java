/*
 * Callbacks a screen implements to receive the presenter's results: loaded organisations and
 * adverts, a successful submission, or an error.
 */
package com.syvolor.consumer.travel.presenter.contract;

import com.syvolor.consumer.drivingtraining.model.AdvInfoModel;
import com.syvolor.consumer.travel.model.OrganSelectModel;

import java.util.List;

public interface OrganSelectView {

    void onError(Exception e);

    void onOrgListLoaded(List<OrganSelectModel> list);

    void onSubmitSuccess();

    void onAdvListLoaded(List<AdvInfoModel> list);
}
