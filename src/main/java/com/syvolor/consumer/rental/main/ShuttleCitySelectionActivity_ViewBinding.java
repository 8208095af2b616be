/*
 * Binds the city-selection screen's views to its activity through ButterKnife's Utils lookups. The
 * constructor first lets the base binding bind its own views, then finds five views by id and
 * casts them into the activity's fields. It also wires the cancel and location views to the
 * activity's citycancle and goWhere methods through debounced click listeners. It keeps both
 * clickable views so unbind can detach their listeners, and unbind works only once because it
 * nulls target.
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
import com.syvolor.consumer.common.widget.IndexBar;

public class ShuttleCitySelectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind, where null marks the bindings as cleared.
   */
  private ShuttleCitySelectionActivity target;

  /**
   * Kept only so unbind can remove the cancel listener.
   */
  private View cityCancelView;

  private View cityLocationView;

  @UiThread
  public ShuttleCitySelectionActivity_ViewBinding(final ShuttleCitySelectionActivity target,
      View source) {
    // The base binding runs first, so the base class's views are bound before this class's.
    super(target, source);

    this.target = target;

    View view;
    target.city_Edt = Utils.findRequiredViewAsType(source, R.id.city_et, "field 'city_Edt'", EditText.class);
    target.cityRcv = Utils.findRequiredViewAsType(source, R.id.city_rc, "field 'cityRcv'", RecyclerView.class);
    target.city_Tv = Utils.findRequiredViewAsType(source, R.id.city, "field 'city_Tv'", TextView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.start_index_bar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint_Tv = Utils.findRequiredViewAsType(source, R.id.tv_side_bar_hint, "field 'mTvSideBarHint_Tv'", TextView.class);
    // The description string appears in the lookup error if the layout has no such view.
    view = Utils.findRequiredView(source, R.id.city_cancle, "method 'citycancle'");
    cityCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.citycancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.city_location_et, "method 'goWhere'");
    cityLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goWhere();
      }
    });
  }

  @Override
  public void unbind() {
    ShuttleCitySelectionActivity target = this.target;
    // A second unbind would otherwise null fields on an activity that may have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city_Edt = null;
    target.cityRcv = null;
    target.city_Tv = null;
    target.mIndexBar = null;
    target.mTvSideBarHint_Tv = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    cityCancelView.setOnClickListener(null);
    cityCancelView = null;
    cityLocationView.setOnClickListener(null);
    cityLocationView = null;

    // The superclass unbinds last, mirroring the constructor's order.
    super.unbind();
  }
}
