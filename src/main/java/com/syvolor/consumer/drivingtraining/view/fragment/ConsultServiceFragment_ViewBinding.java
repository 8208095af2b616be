/*
 * Binds ConsultServiceFragment's map and list views by id through ButterKnife and clears them
 * again on unbind. The constructor finds each view in the source view, casts it to the field's
 * type and throws if the id is missing. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.syvolor.consumer.drivingtraining.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.syvolor.consumer.R;
import com.syvolor.consumer.drivingtraining.view.widgets.MaxHeightRecyclerView;

public class ConsultServiceFragment_ViewBinding implements Unbinder {
  private ConsultServiceFragment target;

  @UiThread
  public ConsultServiceFragment_ViewBinding(ConsultServiceFragment target, View source) {
    this.target = target;

    target.drivingServiceConsultMapView = Utils.findRequiredViewAsType(source, R.id.drivingServiceConsultMapView, "field 'drivingServiceConsultMapView'", MapView.class);
    target.recyclerConsultServiceDot = Utils.findRequiredViewAsType(source, R.id.recyclerConsultServiceDot, "field 'recyclerConsultServiceDot'", MaxHeightRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drivingServiceConsultMapView = null;
    target.recyclerConsultServiceDot = null;
  }
}
