/*
 * Binds the meet-location screen's views to its activity through ButterKnife's Utils lookups. The
 * constructor looks up the city view once and both casts it into shuttle_meet_city_Tv and attaches
 * a debounced listener that calls checkcity. It then binds the input field and the list, and wires
 * the cancel view to cancle. unbind nulls the fields, detaches both listeners and throws if called
 * a second time.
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

public class ShuttleMeetLocationSelectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ShuttleMeetLocationSelectionActivity target;

  /**
   * Kept so unbind can remove the city click listener.
   */
  private View checkCityView;

  private View cancelView;

  @UiThread
  public ShuttleMeetLocationSelectionActivity_ViewBinding(
      final ShuttleMeetLocationSelectionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click, so the description names both for the lookup
    // error.
    view = Utils.findRequiredView(source, R.id.check_shuttle_meet_city, "field 'shuttle_meet_city_Tv' and method 'checkcity'");
    // castView fails if the view is not a TextView, before any listener is attached.
    target.shuttle_meet_city_Tv = Utils.castView(view, R.id.check_shuttle_meet_city, "field 'shuttle_meet_city_Tv'", TextView.class);
    checkCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkcity();
      }
    });
    target.shuttle_meet_location_Edt = Utils.findRequiredViewAsType(source, R.id.shuttle_meet_location_et, "field 'shuttle_meet_location_Edt'", EditText.class);
    target.shuttle_meet_poiRcv = Utils.findRequiredViewAsType(source, R.id.shuttle_meet_poi_rc, "field 'shuttle_meet_poiRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shuttle_cancle, "method 'cancle'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancle();
      }
    });
  }

  @Override
  public void unbind() {
    ShuttleMeetLocationSelectionActivity target = this.target;
    // Stops a second unbind from running after target was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shuttle_meet_city_Tv = null;
    target.shuttle_meet_location_Edt = null;
    target.shuttle_meet_poiRcv = null;

    // Detaching listeners releases the activity captured by each anonymous listener.
    checkCityView.setOnClickListener(null);
    checkCityView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
