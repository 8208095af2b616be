/*
 * Binds the fragment's recycler and count text view from its root view and clears them on unbind.
 * It has no base binding and implements Unbinder directly. unbind may run only once: it nulls the
 * target, so a second call throws.
 */
package com.syvolor.consumer.fix.detail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;

public class AppointRecordFragment_ViewBinding implements Unbinder {
  private AppointRecordFragment target;

  @UiThread
  public AppointRecordFragment_ViewBinding(AppointRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.fixRepairRecycler = Utils.findRequiredViewAsType(source, R.id.fixRepairRecycler, "field 'fixRepairRecycler'", RecyclerView.class);
    target.repairListSize = Utils.findRequiredViewAsType(source, R.id.repairListSize, "field 'repairListSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fixRepairRecycler = null;
    target.repairListSize = null;
  }
}
