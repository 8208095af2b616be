/*
 * Connects StartStationActivity's annotated fields, including the index bar's hint TextView, to
 * the views with matching ids, and releases them on unbind.
 */
package com.syvolor.consumer.bussell.ui.station;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;
import com.syvolor.consumer.common.widget.IndexBar;

public class StartStationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StartStationActivity target;

    @UiThread
    public StartStationActivity_ViewBinding(StartStationActivity target) {
        // With no root given, lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartStationActivity_ViewBinding(StartStationActivity target, View source) {
        // The BaseActivity_ViewBinding constructor runs before this class's fields are bound.
        super(target, source);

        this.target = target;

        // A missing view or a wrong type fails here, and the error names the field.
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.start_index_bar, "field 'mIndexBar'", IndexBar.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_start_station, "field 'mRv'", RecyclerView.class);
        target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
        target.searchEdt = Utils.findRequiredViewAsType(source, R.id.edt_station_search, "field 'searchEdt'", EditText.class);
        target.mSearchRv = Utils.findRequiredViewAsType(source, R.id.rv_search_station, "field 'mSearchRv'", RecyclerView.class);
        // The history grid field is bound to rv_end_history_station, the same id the arrival
        // screen uses for its history list.
        target.historyStart = Utils.findRequiredViewAsType(source, R.id.rv_end_history_station, "field 'historyStart'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StartStationActivity target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field so the activity no longer references its views, then lets the base
        // class unbind.
        target.mIndexBar = null;
        target.mRv = null;
        target.mTvSideBarHint = null;
        target.searchEdt = null;
        target.mSearchRv = null;
        target.historyStart = null;

        super.unbind();
    }
}
