/*
 * Connects OrderDetailActivity's view fields and click handlers to the inflated layout, and later
 * disconnects them. The constructor runs the base binding first. It then looks up each view by id
 * in source and assigns it to the activity's field. For clickable views it also installs a
 * listener that calls an activity method, and keeps that view here so unbind can detach the
 * listener. unbind may run only once per binding, and it finishes with the base class's unbind.
 */
package com.syvolor.consumer.common.ui.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields this binding fills in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Each of these view fields holds a view that got a click listener and exists only so unbind can
   * remove it; the last four have no matching field on the activity.
   */
  private View changeClickView;

  private View returnClickView;

  private View qCodeClickView;

  private View priceDetailView;

  private View explainView;

  private View payOrderView;

  private View cancelOrderView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    // The base binding runs before any lookup here, and unbind mirrors this by calling the base
    // class last.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error message.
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
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // then reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_order_detail_change, "field 'changeBtn' and method 'changeTicket'");
    target.changeBtn = Utils.castView(view, R.id.btn_order_detail_change, "field 'changeBtn'", Button.class);
    changeClickView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // starts changeTicket once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeTicket();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_detail_return, "field 'returnBtn' and method 'getReturnOrderCharge'");
    target.returnBtn = Utils.castView(view, R.id.btn_order_detail_return, "field 'returnBtn'", Button.class);
    returnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getReturnOrderCharge();
      }
    });
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.orderDetailsOrderPasswordLl, "field 'passwordLayout'", LinearLayout.class);
    // The QR-code row is a RelativeLayout rather than a button, but it still takes clicks, which
    // open the code screen through openCode.
    view = Utils.findRequiredView(source, R.id.rl_order_check_q_code, "field 'qCodeLayout' and method 'openCode'");
    target.qCodeLayout = Utils.castView(view, R.id.rl_order_check_q_code, "field 'qCodeLayout'", RelativeLayout.class);
    qCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCode();
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_order_password, "field 'tvPassword'", TextView.class);
    target.tvOrderBillName = Utils.findRequiredViewAsType(source, R.id.tv_order_bill_name, "field 'tvOrderBillName'", TextView.class);
    target.tvOrderBillPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_gettk_phone, "field 'tvOrderBillPhone'", TextView.class);
    // From here on, views are bound only to a method: no activity field is set, and each view
    // survives only in its listener field so it can be detached later.
    view = Utils.findRequiredView(source, R.id.tv_order_price_detail, "method 'onOrderPriceDetailClick'");
    priceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderPriceDetailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explain, "method 'onLookExplainClick'");
    explainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookExplainClick();
      }
    });
    // Pay and cancel are separate click targets, each wired straight to its own activity method
    // with the same debouncing.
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
  public void unbind() {
    // The target is read and cleared before anything else, so a second call finds null and throws
    // instead of touching the views again.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the activity's layout be released once it is unbound.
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
    target.passwordLayout = null;
    target.qCodeLayout = null;
    target.mSmartRefreshLayout = null;
    target.tvPassword = null;
    target.tvOrderBillName = null;
    target.tvOrderBillPhone = null;

    // Listeners are detached because each anonymous listener captured target; leaving them in
    // place would keep the activity reachable from its views.
    changeClickView.setOnClickListener(null);
    changeClickView = null;
    returnClickView.setOnClickListener(null);
    returnClickView = null;
    qCodeClickView.setOnClickListener(null);
    qCodeClickView = null;
    priceDetailView.setOnClickListener(null);
    priceDetailView = null;
    explainView.setOnClickListener(null);
    explainView = null;
    payOrderView.setOnClickListener(null);
    payOrderView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;

    // The base class unbinds last, the reverse of the constructor's order.
    super.unbind();
  }
}
