/*
 * Butter Knife binding that copies the activity's TabLayout into its field when constructed and
 * clears it on unbind. A second unbind throws IllegalStateException.
 */
package com.syvolor.consumer.drivingtraining.view.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;
import android.support.design.widget.TabLayout;

public class ServiceConsultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ServiceConsultActivity target;

  @UiThread
  public ServiceConsultActivity_ViewBinding(ServiceConsultActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if the layout lacks this id or the view there is not a TabLayout.
    target.drivingServiceConsultTablayout = Utils.findRequiredViewAsType(source, R.id.drivingServiceConsultTablayout, "field 'drivingServiceConsultTablayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ServiceConsultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drivingServiceConsultTablayout = null;

    super.unbind();
  }
}
