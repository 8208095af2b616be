package com.syvolor.consumer.travel.presenter.view;

/**
 * contract.OrganSelectView under the name TravelCustomActivity imports.
 */
public interface OrganSelectView extends com.syvolor.consumer.travel.presenter.contract.OrganSelectView {
}
