/*
 * Routes callback.PoiLoadCallback's onLoadSuccess and onLoadFailure to onPoisLoaded and
 * onLoadError, leaving implementers only those two methods to write.
 */
package com.syvolor.consumer.rental.main.view;

/**
 * PoiLoadCallback under the names onPoisLoaded / onLoadError.
 */
public interface PoiLoadCallback<T> extends com.syvolor.consumer.rental.main.callback.PoiLoadCallback<T> {
    void onPoisLoaded(T data);

    void onLoadError(Exception e);

    @Override
    default void onLoadSuccess(T data) {
        onPoisLoaded(data);
    }

    @Override
    default void onLoadFailure(Exception e) {
        onLoadError(e);
    }
}
