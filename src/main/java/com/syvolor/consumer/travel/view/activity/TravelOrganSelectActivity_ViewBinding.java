/*
 * Binds TravelOrganSelectActivity's list, index bar, index popup text and current-selection label
 * into its fields, and routes cancel clicks through a debounced listener to onCancel. unbind can
 * run only once: it nulls those fields, removes the cancel listener, then unbinds the parent.
 */
package com.syvolor.consumer.travel.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;
import com.syvolor.consumer.common.widget.IndexBar;

public class TravelOrganSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TravelOrganSelectActivity target;

  /**
   * Kept only so unbind can remove the cancel listener, since the activity has no field for this
   * view.
   */
  private View viewCancel;

  @UiThread
  public TravelOrganSelectActivity_ViewBinding(final TravelOrganSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id, naming the field in the message.
    target.orgRecyclerView = Utils.findRequiredViewAsType(source, R.id.orgRecyclerView, "field 'orgRecyclerView'", RecyclerView.class);
    target.travelSelectCityIndexBar = Utils.findRequiredViewAsType(source, R.id.travelSelectCityIndexBar, "field 'travelSelectCityIndexBar'", IndexBar.class);
    target.tvTravelCitySelectIndexBarShow = Utils.findRequiredViewAsType(source, R.id.tvTravelCitySelectIndexBarShow, "field 'tvTravelCitySelectIndexBarShow'", TextView.class);
    target.tvCurrentCity = Utils.findRequiredViewAsType(source, R.id.tvCurrentCity, "field 'tvCurrentCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTravelCitySelectCancelBtn, "method 'onCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    TravelOrganSelectActivity target = this.target;
    // A repeated unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orgRecyclerView = null;
    target.travelSelectCityIndexBar = null;
    target.tvTravelCitySelectIndexBarShow = null;
    target.tvCurrentCity = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;

    super.unbind();
  }
}
