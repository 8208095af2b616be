/*
 * Binds PassengerDialog's RecyclerView field and wires three views in its layout to the dialog's
 * cancel, confirm and add-passenger methods. The clicked views are kept in fields so unbind can
 * detach their listeners. unbind also nulls the RecyclerView field and may succeed only once.
 */
package com.syvolor.consumer.bussell.ui.buy.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;

public class PassengerDialog_ViewBinding implements Unbinder {
  private PassengerDialog target;

  private View cancelView;

  private View confirmView;

  private View addPassengerView;

  @UiThread
  public PassengerDialog_ViewBinding(final PassengerDialog target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_dialog_passenegr, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_passenger_cancle, "method 'cancelDialog'");
    cancelView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_passenger_comfir, "method 'comfir'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.comfir();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dialog_add_passenegr, "method 'addPassenegr'");
    addPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPassenegr();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerDialog target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;

    // Removing each listener drops the anonymous class's reference to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    addPassengerView.setOnClickListener(null);
    addPassengerView = null;
  }
}
