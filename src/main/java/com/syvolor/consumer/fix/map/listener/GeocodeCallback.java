package com.syvolor.consumer.fix.map.listener;

import com.syvolor.consumer.rental.main.view.RegeocodeCallback;

/**
 * rental.main.view.RegeocodeCallback under the name of the fix package.
 */
public interface GeocodeCallback extends RegeocodeCallback {
}
