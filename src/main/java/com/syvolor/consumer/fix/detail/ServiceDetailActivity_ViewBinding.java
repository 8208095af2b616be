/*
 * Binds the service detail activity's seven text views and its appointment button to the activity,
 * and releases them on unbind. The constructor first lets the base binding do its part. It then
 * looks up each view by id in the source view and throws if one is missing. Clicks on the button
 * reach appointService through a listener that drops rapid repeat clicks. The button view is kept
 * in its own field so unbind can detach the listener later. unbind may run only once: it nulls the
 * target first, so a second call throws.
 */
package com.syvolor.consumer.fix.detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class ServiceDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ServiceDetailActivity target;

  private View viewAppointService;

  @UiThread
  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.maintainInstructions = Utils.findRequiredViewAsType(source, R.id.maintainInstructions, "field 'maintainInstructions'", TextView.class);
    target.serviceNameTxt = Utils.findRequiredViewAsType(source, R.id.serviceNameTxt, "field 'serviceNameTxt'", TextView.class);
    target.servicePrize = Utils.findRequiredViewAsType(source, R.id.servicePrize, "field 'servicePrize'", TextView.class);
    target.productDescribe = Utils.findRequiredViewAsType(source, R.id.productDescribe, "field 'productDescribe'", TextView.class);
    target.dotNameTxt = Utils.findRequiredViewAsType(source, R.id.dotNameTxt, "field 'dotNameTxt'", TextView.class);
    target.dotAddrTxt = Utils.findRequiredViewAsType(source, R.id.dotAddrTxt, "field 'dotAddrTxt'", TextView.class);
    target.dotHotlineTxt = Utils.findRequiredViewAsType(source, R.id.dotHotlineTxt, "field 'dotHotlineTxt'", TextView.class);
    // The description string appears only in the exception thrown when no view has this id.
    view = Utils.findRequiredView(source, R.id.appointServiceBtn, "method 'appointService'");
    viewAppointService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.appointService();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceDetailActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maintainInstructions = null;
    target.serviceNameTxt = null;
    target.servicePrize = null;
    target.productDescribe = null;
    target.dotNameTxt = null;
    target.dotAddrTxt = null;
    target.dotHotlineTxt = null;

    // Removing the listener drops the anonymous class's hold on the activity captured in the
    // constructor.
    viewAppointService.setOnClickListener(null);
    viewAppointService = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
