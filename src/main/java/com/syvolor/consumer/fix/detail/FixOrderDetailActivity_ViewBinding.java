/*
 * Binds the views of a repair order detail screen onto fields of FixOrderDetailActivity and routes
 * pay button clicks to its makeOrderRecord method. The constructor looks up each view by id in the
 * source view and casts it to the field's type; ButterKnife's required lookup fails at once if a
 * view is missing from the layout. unbind reverses this: it nulls all ten fields, detaches the pay
 * button's listener, then calls the superclass unbind last. unbind can run only once, because the
 * second call finds no target and throws.
 */
package com.syvolor.consumer.fix.detail;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class FixOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FixOrderDetailActivity target;

  /**
   * Kept so unbind can still reach the pay button's listener after the target's button field has
   * been nulled.
   */
  private View payButtonView;

  @UiThread
  public FixOrderDetailActivity_ViewBinding(final FixOrderDetailActivity target, View source) {
    // The superclass binding runs before these lookups, and its unbind runs after this class has
    // cleared its own fields.
    super(target, source);

    this.target = target;

    target.fixListView = Utils.findRequiredViewAsType(source, R.id.fixListView, "field 'fixListView'", RecyclerView.class);
    // The field name and the id differ here: manhoursRecyclerView is filled from
    // R.id.manhoursListView.
    target.manhoursRecyclerView = Utils.findRequiredViewAsType(source, R.id.manhoursListView, "field 'manhoursRecyclerView'", RecyclerView.class);
    target.materialListView = Utils.findRequiredViewAsType(source, R.id.materialListView, "field 'materialListView'", RecyclerView.class);
    target.receivablePay = Utils.findRequiredViewAsType(source, R.id.receivablePay, "field 'receivablePay'", TextView.class);
    target.statusName = Utils.findRequiredViewAsType(source, R.id.statusName, "field 'statusName'", TextView.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", TextView.class);
    // The button is looked up once as a plain View, so the same reference serves the typed field,
    // payButtonView and the click listener.
    View view = Utils.findRequiredView(source, R.id.fix_order_detail_fix_btn_pay, "field 'fix_order_detail_fix_btn_pay' and method 'makeOrderRecord'");
    target.fix_order_detail_fix_btn_pay = Utils.castView(view, R.id.fix_order_detail_fix_btn_pay, "field 'fix_order_detail_fix_btn_pay'", Button.class);
    payButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap calls makeOrderRecord once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeOrderRecord();
      }
    });
    target.btnpay_container = Utils.findRequiredViewAsType(source, R.id.btnpay_container, "field 'btnpay_container'", LinearLayout.class);
    target.otherExpensesList = Utils.findRequiredViewAsType(source, R.id.otherExpensesList, "field 'otherExpensesList'", RecyclerView.class);
    target.tvFixOrderDetailOtherotherExpenses = Utils.findRequiredViewAsType(source, R.id.tvFixOrderDetailOtherotherExpenses, "field 'tvFixOrderDetailOtherotherExpenses'", TextView.class);
  }

  @Override
  public void unbind() {
    FixOrderDetailActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fixListView = null;
    target.manhoursRecyclerView = null;
    target.materialListView = null;
    target.receivablePay = null;
    target.statusName = null;
    target.telephone = null;
    target.fix_order_detail_fix_btn_pay = null;
    target.btnpay_container = null;
    target.otherExpensesList = null;
    target.tvFixOrderDetailOtherotherExpenses = null;

    // Removing the listener drops the anonymous class, which holds the final target reference.
    payButtonView.setOnClickListener(null);
    payButtonView = null;

    super.unbind();
  }
}
