/*
 * Connects OrderDetailDialog's annotated fields to views in its inflated layout, and later
 * releases them. The constructor fills every field at once from the source view. unbind clears the
 * same fields and can succeed only once per instance.
 */
package com.syvolor.consumer.bussell.ui.buy.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;

public class OrderDetailDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog so unbind knows which one to clear; null means the bindings were already
   * released.
   */
  private OrderDetailDialog target;

  @UiThread
  public OrderDetailDialog_ViewBinding(OrderDetailDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the ID is missing from the
    // layout or the view is not of the requested class. A layout change therefore fails at bind
    // time rather than as a later null.
    target.fullPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_full_price, "field 'fullPriceTv'", TextView.class);
    target.halfPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_half_price, "field 'halfPriceTv'", TextView.class);
    target.childPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_child_price, "field 'childPriceTv'", TextView.class);
    target.fullNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_full_number, "field 'fullNumberTv'", TextView.class);
    target.halfNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_half_number, "field 'halfNumberTv'", TextView.class);
    target.childNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_child_number, "field 'childNumberTv'", TextView.class);
    target.fullLayout = Utils.findRequiredViewAsType(source, R.id.rl_dialog_full_layout, "field 'fullLayout'", RelativeLayout.class);
    target.halfLayout = Utils.findRequiredViewAsType(source, R.id.rl_dialog_half_layout, "field 'halfLayout'", RelativeLayout.class);
    target.childLayout = Utils.findRequiredViewAsType(source, R.id.rl_dialog_child_layout, "field 'childLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the check above and throws instead
    // of repeating the work.
    this.target = null;

    target.fullPriceTv = null;
    target.halfPriceTv = null;
    target.childPriceTv = null;
    target.fullNumberTv = null;
    target.halfNumberTv = null;
    target.childNumberTv = null;
    target.fullLayout = null;
    target.halfLayout = null;
    target.childLayout = null;
  }
}
