/*
 * Binds ChangePassActivity's annotated view fields to views in the inflated layout and routes
 * commit-button clicks to commitMethod. unbind reverses all of this. Each id is looked up as
 * required, so a layout missing any of them fails at bind time rather than with a later null
 * field. Clicks go through Butterknife's DebouncingOnClickListener, which filters out rapid repeat
 * clicks, so a quick double tap does not run commitMethod twice.
 */
package com.syvolor.consumer.bussell.ui.passenger;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;

public class ChangePassActivity_ViewBinding implements Unbinder {
  private ChangePassActivity target;

  /**
   * Kept so that unbind can detach the click listener from the commit button.
   */
  private View commitView;

  @UiThread
  public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_passenger, "field 'toolbar'", Toolbar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_passenger_title, "field 'titleTv'", TextView.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.edt_passenger_name, "field 'nameEdt'", EditText.class);
    target.idCardEdt = Utils.findRequiredViewAsType(source, R.id.edt_passenger_idcard, "field 'idCardEdt'", EditText.class);
    target.mobileEdt = Utils.findRequiredViewAsType(source, R.id.edt_passenger_mobile, "field 'mobileEdt'", EditText.class);
    View view;
    // The button is found once as a plain View and then cast, because the same view serves both
    // the commitBtn field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_passenger_commit, "field 'commitBtn' and method 'commitMethod'");
    target.commitBtn = Utils.castView(view, R.id.btn_passenger_commit, "field 'commitBtn'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitMethod();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassActivity target = this.target;
    // Unbinding works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTv = null;
    target.nameEdt = null;
    target.idCardEdt = null;
    target.mobileEdt = null;
    target.commitBtn = null;

    // Removing the listener drops its reference to the activity, since the anonymous listener
    // captures target.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
