/*
 * Binds OrderDetailActivity's views by resource id with ButterKnife, checking each view exists and
 * has the expected type, and wires five click targets to the activity's handler methods through
 * debouncing listeners. The constructor must run before the activity reads any bound field. unbind
 * reverses everything: it nulls the activity's fields and detaches the listeners, and may be
 * called only once.
 */
package com.syvolor.consumer.bussell.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Views that received click listeners are kept here so unbind can detach them.
   */
  private View changeBtnView;
  private View returnBtnView;
  private View qCodeView;
  private View payOrderView;
  private View cancelOrderView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_order_detail, "field 'toolbar'", Toolbar.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.tv_order_details_start, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_end, "field 'endTv'", TextView.class);
    target.busDateTv = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_bus_date, "field 'busDateTv'", TextView.class);
    target.busTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_bus_time, "field 'busTimeTv'", TextView.class);
    target.busGateTv = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_bus_gate, "field 'busGateTv'", TextView.class);
    target.busIdTv = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_bus_id, "field 'busIdTv'", TextView.class);
    target.onPayOrderIdTv = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_no_order_id, "field 'onPayOrderIdTv'", TextView.class);
    target.leftTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_no_left_time, "field 'leftTimeTv'", TextView.class);
    target.noPayMesLayout = Utils.findRequiredViewAsType(source, R.id.orderDetailsNoPayMessageLl, "field 'noPayMesLayout'", LinearLayout.class);
    target.outTradeNoTv = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_nmber, "field 'outTradeNoTv'", TextView.class);
    target.passwordTv = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_password, "field 'passwordTv'", TextView.class);
    target.makeTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_make_time, "field 'makeTimeTv'", TextView.class);
    target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_price, "field 'orderPriceTv'", TextView.class);
    target.typeOrderTv = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_type, "field 'typeOrderTv'", TextView.class);
    target.noPayBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_no_pay, "field 'noPayBottomLayout'", LinearLayout.class);
    target.payBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_pay, "field 'payBottomLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rl_order_detail_root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_order_detail_passenegr, "field 'mRv'", RecyclerView.class);
    // For views that are both a field and a click target, the view is looked up once, cast for the
    // field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_order_detail_change, "field 'changeBtn' and method 'changeTicket'");
    target.changeBtn = Utils.castView(view, R.id.btn_order_detail_change, "field 'changeBtn'", Button.class);
    changeBtnView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // processed the first one, so a double tap calls changeTicket once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeTicket();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_detail_return, "field 'returnBtn' and method 'getReturnOrderCharge'");
    target.returnBtn = Utils.castView(view, R.id.btn_order_detail_return, "field 'returnBtn'", Button.class);
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getReturnOrderCharge();
      }
    });
    // insBtn is bound as a field only; it gets no click listener here.
    target.insBtn = Utils.findRequiredViewAsType(source, R.id.btn_order_detail_ins, "field 'insBtn'", Button.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.orderDetailsOrderPasswordLl, "field 'passwordLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_order_check_q_code, "field 'qCodeLayout' and method 'openCode'");
    target.qCodeLayout = Utils.castView(view, R.id.rl_order_check_q_code, "field 'qCodeLayout'", RelativeLayout.class);
    qCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCode();
      }
    });
    // payOrder and cancelOrder have no field; their views are found only to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_order_detail_pay_order, "method 'payOrder'");
    payOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_detail_cancel_order, "method 'cancelOrder'");
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of unbind still
    // reaches the activity; a second call throws IllegalStateException.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.toolbar = null;
    target.startTv = null;
    target.endTv = null;
    target.busDateTv = null;
    target.busTimeTv = null;
    target.busGateTv = null;
    target.busIdTv = null;
    target.onPayOrderIdTv = null;
    target.leftTimeTv = null;
    target.noPayMesLayout = null;
    target.outTradeNoTv = null;
    target.passwordTv = null;
    target.makeTimeTv = null;
    target.orderPriceTv = null;
    target.typeOrderTv = null;
    target.noPayBottomLayout = null;
    target.payBottomLayout = null;
    target.rootLayout = null;
    target.mRv = null;
    target.changeBtn = null;
    target.returnBtn = null;
    target.insBtn = null;
    target.passwordLayout = null;
    target.qCodeLayout = null;

    // The listeners capture the activity, so clearing them removes the views' references back to
    // it.
    changeBtnView.setOnClickListener(null);
    changeBtnView = null;
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    qCodeView.setOnClickListener(null);
    qCodeView = null;
    payOrderView.setOnClickListener(null);
    payOrderView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
  }
}
