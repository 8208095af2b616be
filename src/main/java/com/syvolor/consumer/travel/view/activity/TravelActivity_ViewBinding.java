/*
 * Looks up the three views of TravelActivity by id in the given source view and stores them in its
 * package-visible fields, failing when a view is missing or has the wrong type; the superclass
 * constructor runs first for the base activity's views. unbind clears those fields and the
 * activity reference before calling the superclass, and a second unbind throws
 * IllegalStateException.
 */
package com.syvolor.consumer.travel.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;
import com.syvolor.consumer.common.widget.imageBanner.Banner;

public class TravelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TravelActivity activity;

  @UiThread
  public TravelActivity_ViewBinding(TravelActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.imgBannerTravel = Utils.findRequiredViewAsType(source, R.id.imgBannerTravel, "field 'imgBannerTravel'", Banner.class);
    activity.travelGridRecycler = Utils.findRequiredViewAsType(source, R.id.travelGridRecycler, "field 'travelGridRecycler'", RecyclerView.class);
    activity.travelTourRecycler = Utils.findRequiredViewAsType(source, R.id.travelTourRecycler, "field 'travelTourRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TravelActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.imgBannerTravel = null;
    target.travelGridRecycler = null;
    target.travelTourRecycler = null;

    super.unbind();
  }
}
