/*
 * Inflates the chartered-bus details layout and, when the base class provides a toolbar, sets it
 * up with the chartered-bus title; it loads no data.
 */
package com.syvolor.consumer.rental.trip;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;

public class CharterDetalisActivity extends BaseActivity {
    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_rental_activity_charter_detalis;
    }

    @Override
    protected void initViews() {
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            setTitleString(getString(R.string.chartered_bus));
        }
    }

    @Override
    protected void getData() {

    }
}
