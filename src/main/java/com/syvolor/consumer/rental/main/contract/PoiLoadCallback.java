/*
 * Routes callback.PoiLoadCallback's onLoadSuccess and onLoadFailure to onPoisLoaded and onError,
 * so an implementer writes only those two methods.
 */
package com.syvolor.consumer.rental.main.contract;

/**
 * PoiLoadCallback under the names onPoisLoaded / onError.
 */
public interface PoiLoadCallback<T> extends com.syvolor.consumer.rental.main.callback.PoiLoadCallback<T> {
    void onPoisLoaded(T data);

    void onError(Exception e);

    @Override
    default void onLoadSuccess(T data) {
        onPoisLoaded(data);
    }

    @Override
    default void onLoadFailure(Exception e) {
        onError(e);
    }
}
