/*
 * Binds PassengerActivity's toolbar, swipe list and title fields to required views in the inflated
 * layout, and unbind sets them back to null. No click handlers are bound here, because the
 * activity registers its own listeners in initViews.
 */
package com.syvolor.consumer.bussell.ui.passenger;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PassengerActivity_ViewBinding implements Unbinder {
  private PassengerActivity target;

  @UiThread
  public PassengerActivity_ViewBinding(PassengerActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails when binding rather than
    // leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_passenger, "field 'toolbar'", Toolbar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_passenger, "field 'mRv'", SwipeMenuRecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_passenger_title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerActivity target = this.target;
    // Unbinding works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRv = null;
    target.titleTv = null;
  }
}
