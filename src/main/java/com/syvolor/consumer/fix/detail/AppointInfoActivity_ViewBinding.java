/*
 * Connects AppointInfoActivity's annotated fields and click methods to the views of an inflated
 * layout. The constructor looks up each required view by id and casts it, then hooks the commit
 * button and the plate chooser to the activity's methods. unbind nulls those fields, detaches both
 * listeners and can succeed only once per binding. The base binding is called first when binding
 * and last when unbinding.
 */
package com.syvolor.consumer.fix.detail;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class AppointInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AppointInfoActivity target;

  /**
   * Kept so that unbind can detach this view's click listener.
   */
  private View carNoChooseView;

  private View commitButtonView;

  @UiThread
  public AppointInfoActivity_ViewBinding(final AppointInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.carNoTxt = Utils.findRequiredViewAsType(source, R.id.carNoTxt, "field 'carNoTxt'", TextView.class);
    target.vAServiceRecycler = Utils.findRequiredViewAsType(source, R.id.vAServiceRecycler, "field 'vAServiceRecycler'", RecyclerView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvProductFeature = Utils.findRequiredViewAsType(source, R.id.tvProductFeature, "field 'tvProductFeature'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAppointInfoCommit, "field 'btnAppointInfoCommit' and method 'commit'");
    target.btnAppointInfoCommit = Utils.castView(view, R.id.btnAppointInfoCommit, "field 'btnAppointInfoCommit'", Button.class);
    commitButtonView = view;
    // DebouncingOnClickListener drops quick repeat clicks, so a double tap calls commit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
    target.appointPrice = Utils.findRequiredViewAsType(source, R.id.appointPrice, "field 'appointPrice'", TextView.class);
    target.tvcontacts = Utils.findRequiredViewAsType(source, R.id.tvcontacts, "field 'tvcontacts'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
    // carNoChoose is bound only for its click, and no field receives this view.
    view = Utils.findRequiredView(source, R.id.carNoChoose, "method 'showChooseDialog'");
    carNoChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showChooseDialog();
      }
    });
  }

  @Override
  public void unbind() {
    AppointInfoActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carNoTxt = null;
    target.vAServiceRecycler = null;
    target.tvProductName = null;
    target.tvProductFeature = null;
    target.tvProductPrice = null;
    target.btnAppointInfoCommit = null;
    target.appointPrice = null;
    target.tvcontacts = null;
    target.tvPhoneNum = null;

    // Removing the listeners stops these views from pointing back to the activity.
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
    carNoChooseView.setOnClickListener(null);
    carNoChooseView = null;

    // The base class's fields are cleared after this class's own.
    super.unbind();
  }
}
