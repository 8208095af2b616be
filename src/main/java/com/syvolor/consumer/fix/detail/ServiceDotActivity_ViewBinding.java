/*
 * Assigns the activity's MapView field from the inflated layout and clears it on unbind, leaving
 * the rest to the base binding. A second unbind throws, because the first one nulls the target
 * reference.
 */
package com.syvolor.consumer.fix.detail;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class ServiceDotActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ServiceDotActivity target;

  @UiThread
  public ServiceDotActivity_ViewBinding(ServiceDotActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    ServiceDotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the map field belongs to this class; super.unbind then releases what the base binding
    // set.
    target.mapView = null;

    super.unbind();
  }
}
