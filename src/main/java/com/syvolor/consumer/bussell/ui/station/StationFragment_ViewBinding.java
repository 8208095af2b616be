/*
 * Connects StationFragment to its inflated layout through ButterKnife. The constructor looks up
 * four views and assigns them to the fragment's fields. It also wires four clickable areas to the
 * fragment's handlers, and unbind undoes all of this. Each clickable view is kept in a field so
 * that unbind can remove its listener. unbind may run only once after construction, and a second
 * call throws.
 */
package com.syvolor.consumer.bussell.ui.station;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.fragment.BaseFragment_ViewBinding;

public class StationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private StationFragment target;

  private View startLunchView;
  private View endLunchView;
  private View dateLunchView;
  private View commitTicketView;

  @UiThread
  public StationFragment_ViewBinding(final StationFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type, so the
    // layout must contain all four views.
    target.startTv = Utils.findRequiredViewAsType(source, R.id.tv_station_start_city, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.tv_station_end_city, "field 'endTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_station_date, "field 'dateTv'", TextView.class);
    target.mHisRv = Utils.findRequiredViewAsType(source, R.id.rv_history_station, "field 'mHisRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_station_start_touch, "method 'startLunch'");
    startLunchView = view;
    // DebouncingOnClickListener drops repeat clicks until the main thread enables it again, so a
    // double tap does not launch a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.startLunch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_station_end_touch, "method 'endLunch'");
    endLunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.endLunch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_station_date_touch, "method 'dateLunch'");
    dateLunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.dateLunch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_station_search, "method 'commitTicket'");
    commitTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commitTicket();
      }
    });
  }

  @Override
  public void unbind() {
    StationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.startTv = null;
    target.endTv = null;
    target.dateTv = null;
    target.mHisRv = null;

    // Listeners are removed so the views no longer call into the fragment.
    startLunchView.setOnClickListener(null);
    startLunchView = null;
    endLunchView.setOnClickListener(null);
    endLunchView = null;
    dateLunchView.setOnClickListener(null);
    dateLunchView = null;
    commitTicketView.setOnClickListener(null);
    commitTicketView = null;

    // Parent bindings are cleared last.
    super.unbind();
  }
}
