/*
 * Wires PayMentActivity to its layout. The constructor finds each required view, stores it in the
 * activity's field and attaches debounced click listeners that call the activity's annotated
 * methods. unbind undoes this by clearing the fields and listeners, and it may run only once per
 * binding.
 */
package com.syvolor.consumer.rental.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class PayMentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayMentActivity target;

  /**
   * These views are kept so that unbind can detach their click listeners; apart from
   * bank_cnrd_pay, they are not stored on the activity.
   */
  private View viewBankCardPay;

  private View viewWechatPay;

  private View viewAlipayPay;

  private View viewDetails;

  private View viewPayOrder;

  @UiThread
  public PayMentActivity_ViewBinding(final PayMentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.wechatRadio = Utils.findRequiredViewAsType(source, R.id.wechat_pay, "field 'wechatRadio'", RadioButton.class);
    target.aliPayRadio = Utils.findRequiredViewAsType(source, R.id.alipay_pay, "field 'aliPayRadio'", RadioButton.class);
    // bank_cnrd_pay is both a field and a click target, so it is looked up once as a View and then
    // cast for the field. A missing view or a wrong type throws, and the message names the field
    // and method.
    view = Utils.findRequiredView(source, R.id.bank_cnrd_pay, "field 'carPayRadio' and method 'setCardCheck'");
    target.carPayRadio = Utils.castView(view, R.id.bank_cnrd_pay, "field 'carPayRadio'", RadioButton.class);
    viewBankCardPay = view;
    // Debounced listener: repeat clicks that arrive before it re-enables are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setCardCheck();
      }
    });
    target.startTime_TV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'startTime_TV'", TextView.class);
    target.startPoint_Tv = Utils.findRequiredViewAsType(source, R.id.start_point, "field 'startPoint_Tv'", TextView.class);
    target.endPoint_Tv = Utils.findRequiredViewAsType(source, R.id.end_point, "field 'endPoint_Tv'", TextView.class);
    target.totalPrice_Tv = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice_Tv'", TextView.class);
    target.leftTime_Tv = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'leftTime_Tv'", TextView.class);
    target.tripState_Tv = Utils.findRequiredViewAsType(source, R.id.trip_state, "field 'tripState_Tv'", TextView.class);
    // The row views get only click handlers and no field on the activity.
    view = Utils.findRequiredView(source, R.id.Rel_wechat_pay, "method 'setWechatCheck'");
    viewWechatPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setWechatCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.Rel_alipay_pay, "method 'setAliCheck'");
    viewAlipayPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setAliCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.details, "method 'lookDetails'");
    viewDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lookDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_order, "method 'nextClick'");
    viewPayOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextClick();
      }
    });
  }

  @Override
  public void unbind() {
    PayMentActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the guard above catches any later call.
    this.target = null;

    target.wechatRadio = null;
    target.aliPayRadio = null;
    target.carPayRadio = null;
    target.startTime_TV = null;
    target.startPoint_Tv = null;
    target.endPoint_Tv = null;
    target.totalPrice_Tv = null;
    target.leftTime_Tv = null;
    target.tripState_Tv = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    viewBankCardPay.setOnClickListener(null);
    viewBankCardPay = null;
    viewWechatPay.setOnClickListener(null);
    viewWechatPay = null;
    viewAlipayPay.setOnClickListener(null);
    viewAlipayPay = null;
    viewDetails.setOnClickListener(null);
    viewDetails = null;
    viewPayOrder.setOnClickListener(null);
    viewPayOrder = null;

    // The base class's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
