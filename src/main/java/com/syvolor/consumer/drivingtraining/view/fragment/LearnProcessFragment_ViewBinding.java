/*
 * Binds LearnProcessFragment's two RecyclerViews and its notice TextView by id through
 * ButterKnife, and throws at construction if any id is missing from the source view. unbind nulls
 * those three fields and the stored target, so a second unbind throws IllegalStateException
 * instead of clearing twice.
 */
package com.syvolor.consumer.drivingtraining.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;

public class LearnProcessFragment_ViewBinding implements Unbinder {
  private LearnProcessFragment target;

  @UiThread
  public LearnProcessFragment_ViewBinding(LearnProcessFragment target, View source) {
    this.target = target;

    target.recyclerLearnProcess = Utils.findRequiredViewAsType(source, R.id.recyclerLearnProcess, "field 'recyclerLearnProcess'", RecyclerView.class);
    target.recyclerLearnAddress = Utils.findRequiredViewAsType(source, R.id.recyclerLearnAddress, "field 'recyclerLearnAddress'", RecyclerView.class);
    target.tvLearnProcessNotice = Utils.findRequiredViewAsType(source, R.id.tvLearnProcessNotice, "field 'tvLearnProcessNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnProcessFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerLearnProcess = null;
    target.recyclerLearnAddress = null;
    target.tvLearnProcessNotice = null;
  }
}
