/*
 * Butter Knife binding for the location-map screen. The constructor finds the required MapView and
 * stores it in the activity field. It also wires the confirm button to confirmLocation through a
 * debounced click listener. unbind undoes both steps and throws if it runs twice.
 */
package com.syvolor.consumer.fix.detail;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class AppointLocationMapActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AppointLocationMapActivity target;

  /**
   * Kept so that unbind can detach the click listener it installed.
   */
  private View confirmLocationView;

  @UiThread
  public AppointLocationMapActivity_ViewBinding(final AppointLocationMapActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.appoint_location_map_mapview = Utils.findRequiredViewAsType(source, R.id.appoint_location_map_mapview, "field 'appoint_location_map_mapview'", MapView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirmLocation, "method 'confirmLocation'");
    confirmLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirmLocation();
      }
    });
  }

  @Override
  public void unbind() {
    AppointLocationMapActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appoint_location_map_mapview = null;

    confirmLocationView.setOnClickListener(null);
    confirmLocationView = null;

    // The parent unbind runs last, after this subclass has released its own views.
    super.unbind();
  }
}
