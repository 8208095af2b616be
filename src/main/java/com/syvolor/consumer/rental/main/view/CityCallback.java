package com.syvolor.consumer.rental.main.view;

/**
 * The same callback as contract.CityCallback, under the view package.
 */
public interface CityCallback<T> extends com.syvolor.consumer.rental.main.contract.CityCallback<T> {
}
