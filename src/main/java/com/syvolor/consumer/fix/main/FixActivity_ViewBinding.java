/*
 * Connects FixActivity's annotated fields and click methods to the views in its layout. The
 * constructor looks up each required view by id, casts it and stores it in the activity, failing
 * when a view is missing or has the wrong type. It also wires the recent-repair row to
 * goToFixDetail and the bind button to bindCar through debouncing listeners. unbind undoes this
 * once: it clears the fields and listeners, then lets the base class clear its own bindings, and
 * any later call throws.
 */
package com.syvolor.consumer.fix.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class FixActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, so it also serves as the already-unbound flag.
     */
    private FixActivity activity;

    /**
     * Kept so that unbind can remove the click listeners from these two views.
     */
    private View recentFixIsFixView;
    private View bindCarView;

    @UiThread
    public FixActivity_ViewBinding(final FixActivity target, View source) {
        super(target, source);

        this.activity = target;

        target.noFix = Utils.findRequiredViewAsType(source, R.id.noFix, "field 'noFix'", ImageView.class);
        target.carNumRecycler = Utils.findRequiredViewAsType(source, R.id.carNumRecycler, "field 'carNumRecycler'", RecyclerView.class);
        target.recentFixLicense = Utils.findRequiredViewAsType(source, R.id.recentFixLicense, "field 'recentFixLicense'", TextView.class);
        target.recentFixStatus = Utils.findRequiredViewAsType(source, R.id.recentFixStatus, "field 'recentFixStatus'", TextView.class);
        target.recentFixContent = Utils.findRequiredViewAsType(source, R.id.recentFixContent, "field 'recentFixContent'", TextView.class);
        target.recentFixTime = Utils.findRequiredViewAsType(source, R.id.recentFixTime, "field 'recentFixTime'", TextView.class);
        target.recentFixPrice = Utils.findRequiredViewAsType(source, R.id.recentFixPrice, "field 'recentFixPrice'", TextView.class);
        target.recentFixNoFix = Utils.findRequiredViewAsType(source, R.id.recentFixNoFix, "field 'recentFixNoFix'", LinearLayout.class);
        View view;
        // One lookup serves both the field and the click method, so the row is fetched as a plain
        // View and cast separately.
        view = Utils.findRequiredView(source, R.id.recentFixIsFix, "field 'recentFixIsFix' and method 'goToFixDetail'");
        target.recentFixIsFix = Utils.castView(view, R.id.recentFixIsFix, "field 'recentFixIsFix'", LinearLayout.class);

        recentFixIsFixView = view;
        // DebouncingOnClickListener ignores repeat taps that arrive before the first one has been
        // handled, so a quick double tap opens the detail screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToFixDetail();
            }
        });

        target.recyclerFixService = Utils.findRequiredViewAsType(source, R.id.recyclerFixService, "field 'recyclerFixService'", RecyclerView.class);
        target.llFixCarNumList = Utils.findRequiredViewAsType(source, R.id.llFixCarNumList, "field 'llFixCarNumList'", LinearLayout.class);
        target.rlFixNocar = Utils.findRequiredViewAsType(source, R.id.rlFixNocar, "field 'rlFixNocar'", RelativeLayout.class);
        target.rlFixNoService = Utils.findRequiredViewAsType(source, R.id.rlFixNoService, "field 'rlFixNoService'", RelativeLayout.class);
        target.fixTopbar = Utils.findRequiredViewAsType(source, R.id.fixTopbar, "field 'fixTopbar'", Toolbar.class);
        // bindCar has a click method but no field, so this view is kept only here and not stored
        // in the activity.
        view = Utils.findRequiredView(source, R.id.bindCar, "method 'bindCar'");

        bindCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindCar();
            }
        });
    }

    @Override
    public void unbind() {
        FixActivity target = this.activity;

        // A second unbind finds activity already cleared and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;

            target.noFix = null;
            target.carNumRecycler = null;
            target.recentFixLicense = null;
            target.recentFixStatus = null;
            target.recentFixContent = null;
            target.recentFixTime = null;
            target.recentFixPrice = null;
            target.recentFixNoFix = null;
            target.recentFixIsFix = null;
            target.recyclerFixService = null;
            target.llFixCarNumList = null;
            target.rlFixNocar = null;
            target.rlFixNoService = null;
            target.fixTopbar = null;

            // The listeners hold the target activity, so they are removed from both views before
            // the references are dropped.
            recentFixIsFixView.setOnClickListener(null);
            recentFixIsFixView = null;
            bindCarView.setOnClickListener(null);
            bindCarView = null;

            // The base class clears its own bindings last.
            super.unbind();
        }
    }
}
