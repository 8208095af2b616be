/*
 * Binds the payment screen's radio buttons, payment method rows, countdown text and order labels
 * onto FixPaymentActivity. It wires three click targets: each method row to its check method, and
 * the pay button to nextClick. The constructor finds each view by id and casts it. unbind nulls
 * the eight fields, removes the three listeners and calls the superclass unbind last. A second
 * unbind throws, because the target is already cleared.
 */
package com.syvolor.consumer.fix.detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class FixPaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FixPaymentActivity target;

  /**
   * This and the next two fields keep the clicked views so unbind can remove their listeners after
   * the target's fields are gone.
   */
  private View weChatPayContainerView;

  private View aliPayContainerView;

  private View payFixOrderView;

  @UiThread
  public FixPaymentActivity_ViewBinding(final FixPaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    // One local variable is reused for each clickable lookup, and each result is copied to its own
    // field before the next lookup overwrites it.
    View view;
    target.fixAlipayRadio = Utils.findRequiredViewAsType(source, R.id.fix_alipay, "field 'fixAlipayRadio'", RadioButton.class);
    target.fixWechatpayRadio = Utils.findRequiredViewAsType(source, R.id.fix_wechatpay, "field 'fixWechatpayRadio'", RadioButton.class);
    // The failure message names both the field and the method, so a missing view shows which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.WEChatPayLineContainer, "field 'WEChatPayLineContainer' and method 'setWeChatPayCheck'");
    target.WEChatPayLineContainer = Utils.castView(view, R.id.WEChatPayLineContainer, "field 'WEChatPayLineContainer'", LinearLayout.class);
    weChatPayContainerView = view;
    // The row's method clicks the WeChat radio button; debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWeChatPayCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.AliPayLineContainer, "field 'AliPayLineContainer' and method 'setAliPayCheck'");
    target.AliPayLineContainer = Utils.castView(view, R.id.AliPayLineContainer, "field 'AliPayLineContainer'", LinearLayout.class);
    aliPayContainerView = view;
    // Same pattern for the Alipay row, calling setAliPayCheck.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAliPayCheck();
      }
    });
    target.fix_pay_time = Utils.findRequiredViewAsType(source, R.id.fix_pay_time, "field 'fix_pay_time'", TextView.class);
    target.tvFixPaymentCarNum = Utils.findRequiredViewAsType(source, R.id.tvFixPaymentCarNum, "field 'tvFixPaymentCarNum'", TextView.class);
    target.tvFixPaymentDate = Utils.findRequiredViewAsType(source, R.id.tvFixPaymentDate, "field 'tvFixPaymentDate'", TextView.class);
    target.tvFixPaymentPrice = Utils.findRequiredViewAsType(source, R.id.tvFixPaymentPrice, "field 'tvFixPaymentPrice'", TextView.class);
    // The activity has no field for the pay button, so the button is looked up without a cast and
    // kept only in payFixOrderView for its listener.
    view = Utils.findRequiredView(source, R.id.pay_fix_order, "method 'nextClick'");
    payFixOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
  }

  @Override
  public void unbind() {
    FixPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fixAlipayRadio = null;
    target.fixWechatpayRadio = null;
    target.WEChatPayLineContainer = null;
    target.AliPayLineContainer = null;
    target.fix_pay_time = null;
    target.tvFixPaymentCarNum = null;
    target.tvFixPaymentDate = null;
    target.tvFixPaymentPrice = null;

    // Each listener is an anonymous class that holds the target, so clearing it releases the
    // activity.
    weChatPayContainerView.setOnClickListener(null);
    weChatPayContainerView = null;
    aliPayContainerView.setOnClickListener(null);
    aliPayContainerView = null;
    payFixOrderView.setOnClickListener(null);
    payFixOrderView = null;

    super.unbind();
  }
}
