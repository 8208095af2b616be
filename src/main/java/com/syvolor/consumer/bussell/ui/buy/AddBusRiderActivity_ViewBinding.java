/*
 * Connects AddBusRiderActivity to its layout: it looks up the back icon, passenger list and
 * add-passenger row by id, stores them in the activity's fields, and routes clicks on the back
 * icon, the add row and the toolbar text to the matching activity methods. The views that carry
 * listeners are kept here so unbind can detach them later.
 */
package com.syvolor.consumer.bussell.ui.buy;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class AddBusRiderActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddBusRiderActivity target;

    private View backView;
    private View addPassengerView;
    private View rightTextView;

    @UiThread
    public AddBusRiderActivity_ViewBinding(final AddBusRiderActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from the layout; the same view is both stored
        // in ivBack and given the back-click handler.
        target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'ivBack' and method 'onBackClick'"), R.id.toolbar_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // The debouncing listener drops rapid repeat clicks, so one quick double tap runs the
        // handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.rcAddPassenger = Utils.findRequiredViewAsType(source, R.id.rv_add_passenger, "field 'rcAddPassenger'", RecyclerView.class);
        target.relativeLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_add_passenger, "field 'relativeLayout' and method 'onAddPassengerClick'"), R.id.rl_add_passenger, "field 'relativeLayout'", RelativeLayout.class);
        addPassengerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddPassengerClick();
            }
        });
        // The toolbar text is bound only to a click handler and is not stored in any field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.toolbar_right_text, "method 'onToolbarRightClick'");
        rightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToolbarRightClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddBusRiderActivity target = this.target;
        // A second unbind throws, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rcAddPassenger = null;
        target.relativeLayout = null;

        // Listeners are removed before the references are dropped so the views stop calling into
        // the activity after unbinding.
        backView.setOnClickListener(null);
        backView = null;
        addPassengerView.setOnClickListener(null);
        addPassengerView = null;
        rightTextView.setOnClickListener(null);
        rightTextView = null;

        super.unbind();
    }
}
