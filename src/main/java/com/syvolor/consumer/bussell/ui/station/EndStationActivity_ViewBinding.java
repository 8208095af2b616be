/*
 * Connects EndStationActivity's annotated view fields to the views with the matching ids, and
 * detaches them again on unbind.
 */
package com.syvolor.consumer.bussell.ui.station;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;
import com.syvolor.consumer.common.widget.IndexBar;

public class EndStationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EndStationActivity target;

    @UiThread
    public EndStationActivity_ViewBinding(EndStationActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EndStationActivity_ViewBinding(EndStationActivity target, View source) {
        // Runs the BaseActivity_ViewBinding constructor before this class's own fields are bound.
        super(target, source);

        this.target = target;

        // Each lookup requires a view with this id and type to exist; the quoted field name
        // appears in the error when it does not.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_start_station, "field 'mRv'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.start_index_bar, "field 'mIndexBar'", IndexBar.class);
        target.mSearchRv = Utils.findRequiredViewAsType(source, R.id.rv_search_station, "field 'mSearchRv'", RecyclerView.class);
        target.searchEdt = Utils.findRequiredViewAsType(source, R.id.edt_station_search, "field 'searchEdt'", EditText.class);
        target.rvEndStationHistory = Utils.findRequiredViewAsType(source, R.id.rv_end_history_station, "field 'rvEndStationHistory'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EndStationActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fields so the activity no longer holds its views after unbinding, then lets
        // the base class unbind.
        target.mRv = null;
        target.mIndexBar = null;
        target.mSearchRv = null;
        target.searchEdt = null;
        target.rvEndStationHistory = null;

        super.unbind();
    }
}
