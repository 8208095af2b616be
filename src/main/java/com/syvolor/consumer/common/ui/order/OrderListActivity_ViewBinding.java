/*
 * Connects OrderListActivity's list, refresh layout and sort radios to the layout, and routes
 * checked-state changes to its sort and filter methods. Both radios and the checkbox get
 * OnCheckedChangeListener instances that pass the new checked state through. Their views are kept
 * so unbind can detach them before the base class unbinds.
 */
package com.syvolor.consumer.common.ui.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderListActivity target;

  private View startTimeClickView;

  private View orderTimeClickView;

  /**
   * The checkbox view is kept only so its listener can be removed; the activity has no field for
   * it and reads it by id instead.
   */
  private View returnTicketCheckView;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout_order_list, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mRv'", RecyclerView.class);
    // The radio is looked up once, stored as the activity field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.radio_start_time_sort, "field 'startTimeRadio' and method 'checkChangeStartTime'");
    target.startTimeRadio = Utils.castView(view, R.id.radio_start_time_sort, "field 'startTimeRadio'", RadioButton.class);
    startTimeClickView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // This fires for the newly checked radio and for the newly unchecked one, with p1 false
        // for the latter, which the activity method ignores.
        target.checkChangeStartTime(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_order_time_sort, "field 'orderTimeRadio' and method 'checkChangeOrderTime'");
    target.orderTimeRadio = Utils.castView(view, R.id.radio_order_time_sort, "field 'orderTimeRadio'", RadioButton.class);
    orderTimeClickView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkChangeOrderTime(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_ticket_, "method 'checkReturnTicket'");
    returnTicketCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Every toggle is forwarded, so checking or unchecking the box rebuilds the list
        // immediately.
        target.checkReturnTicket(p1);
      }
    });
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRv = null;
    target.startTimeRadio = null;
    target.orderTimeRadio = null;

    ((CompoundButton) startTimeClickView).setOnCheckedChangeListener(null);
    startTimeClickView = null;
    ((CompoundButton) orderTimeClickView).setOnCheckedChangeListener(null);
    orderTimeClickView = null;
    ((CompoundButton) returnTicketCheckView).setOnCheckedChangeListener(null);
    returnTicketCheckView = null;

    super.unbind();
  }
}
