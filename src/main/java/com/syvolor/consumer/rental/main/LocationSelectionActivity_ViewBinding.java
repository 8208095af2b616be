/*
 * Attaches LocationSelectionActivity's views and clicks. The check_city view is both stored as
 * city_Tv and made to call checkcity(), and the cancle view calls cancle(), each through a
 * debouncing listener. unbind() nulls the fields, detaches both listeners and may run only once.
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

public class LocationSelectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LocationSelectionActivity target;

  private View cityView;

  private View cancelView;

  @UiThread
  public LocationSelectionActivity_ViewBinding(LocationSelectionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both a field and a click method, so the view is fetched untyped first and
    // then cast to TextView. A type mismatch throws, naming city_Tv.
    view = Utils.findRequiredView(source, R.id.check_city, "field 'city_Tv' and method 'checkcity'");
    target.city_Tv = Utils.castView(view, R.id.check_city, "field 'city_Tv'", TextView.class);
    // Kept so unbind() can remove this listener; city_Tv is nulled separately.
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkcity();
      }
    });
    target.location_Edt = Utils.findRequiredViewAsType(source, R.id.location_et, "field 'location_Edt'", EditText.class);
    target.poiRcv = Utils.findRequiredViewAsType(source, R.id.poi_rc, "field 'poiRcv'", RecyclerView.class);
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
    LocationSelectionActivity target = this.target;
    // A second unbind() throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city_Tv = null;
    target.location_Edt = null;
    target.poiRcv = null;

    cityView.setOnClickListener(null);
    cityView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
