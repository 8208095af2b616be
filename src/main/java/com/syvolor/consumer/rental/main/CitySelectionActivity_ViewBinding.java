/*
 * Connects CitySelectionActivity's bound fields to the views in the source layout. It routes two
 * click targets through debouncing listeners: city_cancle calls citycancle() and city_location_et
 * calls goWhere(). unbind() clears every field and listener, and throws if the bindings were
 * already cleared.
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

public class CitySelectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CitySelectionActivity target;

  /**
   * The two click views are kept only so unbind() can remove their listeners.
   */
  private View cancelView;

  private View locationView;

  @UiThread
  public CitySelectionActivity_ViewBinding(CitySelectionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // class.
    target.city_Edt = Utils.findRequiredViewAsType(source, R.id.city_et, "field 'city_Edt'", EditText.class);
    target.cityRcv = Utils.findRequiredViewAsType(source, R.id.city_rc, "field 'cityRcv'", RecyclerView.class);
    target.city_Tv = Utils.findRequiredViewAsType(source, R.id.city, "field 'city_Tv'", TextView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.start_index_bar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint_Tv = Utils.findRequiredViewAsType(source, R.id.tv_side_bar_hint, "field 'mTvSideBarHint_Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_cancle, "method 'citycancle'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.citycancle();
      }
    });
    // The local is reused for the second click view; the first view is already saved in
    // cancelView.
    view = Utils.findRequiredView(source, R.id.city_location_et, "method 'goWhere'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWhere();
      }
    });
  }

  @Override
  public void unbind() {
    CitySelectionActivity target = this.target;
    // target works as a once-only flag, since it is null after the first unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city_Edt = null;
    target.cityRcv = null;
    target.city_Tv = null;
    target.mIndexBar = null;
    target.mTvSideBarHint_Tv = null;

    // Removing the listeners breaks the link from the views to the activity through the anonymous
    // listeners.
    cancelView.setOnClickListener(null);
    cancelView = null;
    locationView.setOnClickListener(null);
    locationView = null;

    super.unbind();
  }
}
