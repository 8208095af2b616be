/*
 * Connects OrderListActivity to its layout: it looks up views by id into the activity's fields and
 * routes checked-change events to the activity's handlers. The two sort radio buttons go to the
 * sort methods, and the ticket checkbox goes to checkReturnTicket. unbind undoes all of this once.
 */
package com.syvolor.consumer.bussell.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * The views are kept here so unbind can detach their listeners after the activity's fields are
   * cleared.
   */
  private View startTimeRadioView;
  private View orderTimeRadioView;
  private View ticketCheckBoxView;

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_order_list, "field 'toolbar'", Toolbar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout_order_list, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mRv'", RecyclerView.class);
    // The description string names the field and method, and ButterKnife uses it in the error it
    // raises when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.radio_start_time_sort, "field 'startTimeRadio' and method 'checkChangeStartTime'");
    target.startTimeRadio = Utils.castView(view, R.id.radio_start_time_sort, "field 'startTimeRadio'", RadioButton.class);
    startTimeRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.checkChangeStartTime(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_order_time_sort, "field 'orderTimeRadio' and method 'checkChangeOrderTime'");
    target.orderTimeRadio = Utils.castView(view, R.id.radio_order_time_sort, "field 'orderTimeRadio'", RadioButton.class);
    orderTimeRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.checkChangeOrderTime(isChecked);
      }
    });
    // The checkbox gets only a listener and no field, which is why the activity reads its state
    // with findViewById.
    view = Utils.findRequiredView(source, R.id.checkbox_ticket_, "method 'checkReturnTicket'");
    ticketCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.checkReturnTicket(isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind call fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, then each stored view's listener is detached, so later check
    // events can no longer reach the released activity.
    target.toolbar = null;
    target.mSmartRefreshLayout = null;
    target.mRv = null;
    target.startTimeRadio = null;
    target.orderTimeRadio = null;

    ((CompoundButton) startTimeRadioView).setOnCheckedChangeListener(null);
    startTimeRadioView = null;
    ((CompoundButton) orderTimeRadioView).setOnCheckedChangeListener(null);
    orderTimeRadioView = null;
    ((CompoundButton) ticketCheckBoxView).setOnCheckedChangeListener(null);
    ticketCheckBoxView = null;
  }
}
