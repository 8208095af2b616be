/*
 * Connects TravelCustomActivity's views and handlers when it is built with the activity and its
 * root view, and detaches them in unbind. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches listeners that forward to the activity's
 * annotated methods. Plain clicks go through DebouncingOnClickListener, and both radio buttons get
 * checked-change listeners that call onChecked. Every view that receives a listener is also kept
 * in a private field so unbind can detach it. unbind works only once, because it nulls target
 * first and a second call throws IllegalStateException.
 */
package com.syvolor.consumer.travel.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class TravelCustomActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which then uses it to detect a repeated unbind.
   */
  private TravelCustomActivity target;

  /**
   * These eight fields hold exactly the views that received listeners, so unbind can remove those
   * listeners. llRadioNeed, llRadioNotNeed and the four clickable views have no field in the
   * activity, so this class is the only holder of references to them.
   */
  private View viewRadioNeed;

  private View viewRadioUnneed;

  private View viewNeed;

  private View viewPhoneConsult;

  private View viewPersonCountAdd;

  private View viewNotNeed;

  private View viewIWantToCustom;

  private View viewPersonCountSubtract;

  @UiThread
  public TravelCustomActivity_ViewBinding(final TravelCustomActivity target, View source) {
    // The parent binding runs first with the same target and root view.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with this description when the layout lacks the id, so a renamed or
    // removed view fails at bind time.
    view = Utils.findRequiredView(source, R.id.radioTravelCustomNeed, "field 'radioTravelCustomNeed' and method 'onChecked'");
    target.radioTravelCustomNeed = Utils.castView(view, R.id.radioTravelCustomNeed, "field 'radioTravelCustomNeed'", RadioButton.class);
    viewRadioNeed = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Both radio buttons share onChecked, which tells them apart by the button id.
        target.onChecked(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioTravelCustomUnneed, "field 'radioTravelCustomUnneed' and method 'onChecked'");
    target.radioTravelCustomUnneed = Utils.castView(view, R.id.radioTravelCustomUnneed, "field 'radioTravelCustomUnneed'", RadioButton.class);
    viewRadioUnneed = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onChecked(button, checked);
      }
    });
    // These view-only fields get no listener, so they are not kept for unbind.
    target.tvTravelCustomRadioUnneed = Utils.findRequiredViewAsType(source, R.id.tvTravelCustomRadioUnneed, "field 'tvTravelCustomRadioUnneed'", TextView.class);
    target.tvTravelCustomRadioNeed = Utils.findRequiredViewAsType(source, R.id.tvTravelCustomRadioNeed, "field 'tvTravelCustomRadioNeed'", TextView.class);
    target.tvPersonCountNum = Utils.findRequiredViewAsType(source, R.id.tvPersonCountNum, "field 'tvPersonCountNum'", TextView.class);
    target.edtDestCity = Utils.findRequiredViewAsType(source, R.id.edtDestCity, "field 'edtDestCity'", EditText.class);
    target.edtStartCity = Utils.findRequiredViewAsType(source, R.id.edtStartCity, "field 'edtStartCity'", EditText.class);
    target.edtLinkPhone = Utils.findRequiredViewAsType(source, R.id.edtLinkPhone, "field 'edtLinkPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llRadioNeed, "method 'onNeed'");
    viewNeed = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.llRadioNotNeed, "method 'onUnneed'");
    viewNotNeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUnneed();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTravelPhoneConsult, "method 'consule'");
    viewPhoneConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.consule();
      }
    });
    // Each accepted click here may send a submit request, so this view relies most on the
    // debouncing.
    view = Utils.findRequiredView(source, R.id.tvTravelCustomIWantToCustom, "method 'IWantToCustom'");
    viewIWantToCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.IWantToCustom();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPersonCountAdd, "method 'add'");
    viewPersonCountAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPersonCountSubtract, "method 'subtract'");
    viewPersonCountSubtract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.subtract();
      }
    });
  }

  @Override
  public void unbind() {
    TravelCustomActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioTravelCustomNeed = null;
    target.radioTravelCustomUnneed = null;
    target.tvTravelCustomRadioUnneed = null;
    target.tvTravelCustomRadioNeed = null;
    target.tvPersonCountNum = null;
    target.edtDestCity = null;
    target.edtStartCity = null;
    target.edtLinkPhone = null;

    ((CompoundButton) viewRadioNeed).setOnCheckedChangeListener(null);
    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    viewRadioNeed = null;
    ((CompoundButton) viewRadioUnneed).setOnCheckedChangeListener(null);
    viewRadioUnneed = null;
    viewNeed.setOnClickListener(null);
    viewNeed = null;
    viewNotNeed.setOnClickListener(null);
    viewNotNeed = null;
    viewPhoneConsult.setOnClickListener(null);
    viewPhoneConsult = null;
    viewIWantToCustom.setOnClickListener(null);
    viewIWantToCustom = null;
    viewPersonCountAdd.setOnClickListener(null);
    viewPersonCountAdd = null;
    viewPersonCountSubtract.setOnClickListener(null);
    viewPersonCountSubtract = null;

    // The parent unbinds last, after this class has released its own views.
    super.unbind();
  }
}
