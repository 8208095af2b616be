/*
 * Binds the airport location screen's airport text, search field and result list to layout views,
 * and sends clicks on the airport text to checkcity and on the cancle view to cancle. Every lookup
 * is required, so a missing id throws while binding. unbind is single-use and clears the
 * activity's fields before detaching the two listeners.
 */
package com.syvolor.consumer.rental.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class ShuttleAirportLocationSelectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShuttleAirportLocationSelectionActivity target;

  private View airportView;
  private View cancelView;

  @UiThread
  public ShuttleAirportLocationSelectionActivity_ViewBinding(ShuttleAirportLocationSelectionActivity target, View source) {
    super(target,source);
    this.target = target;
    View view;
    // One lookup supplies both the airport_Tv field and its click target.
    view = Utils.findRequiredView(source, R.id.check_airport, "field 'airport_Tv' and method 'checkcity'");
    target.airport_Tv = Utils.castView(view, R.id.check_airport, "field 'airport_Tv'", TextView.class);
    airportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkcity();
      }
    });
    target.location_Edt = Utils.findRequiredViewAsType(source, R.id.location_et, "field 'location_Edt'", EditText.class);
    target.poiRcv = Utils.findRequiredViewAsType(source, R.id.poi_rc, "field 'poiRcv'", RecyclerView.class);
    // The cancel view has no activity field; cancelView is the only reference unbind can use to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.cancle, "method 'cancle'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle();
      }
    });
  }

  @Override
  public void unbind() {
    ShuttleAirportLocationSelectionActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.airport_Tv = null;
    target.location_Edt = null;
    target.poiRcv = null;

    // Listeners are detached through the stored views, since the activity's fields were nulled
    // just above.
    airportView.setOnClickListener(null);
    airportView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
