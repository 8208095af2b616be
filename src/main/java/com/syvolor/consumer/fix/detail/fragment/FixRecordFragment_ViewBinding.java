/*
 * Binds the maintenance fragment's recycler and count text view from its root view and clears them
 * on unbind. There is no base binding. unbind may run only once: the target is nulled first, so a
 * second call throws.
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

public class FixRecordFragment_ViewBinding implements Unbinder {
  private FixRecordFragment target;

  @UiThread
  public FixRecordFragment_ViewBinding(FixRecordFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.fixRecordRecycler = Utils.findRequiredViewAsType(source, R.id.fixRecordRecycler, "field 'fixRecordRecycler'", RecyclerView.class);
    target.fixListSize = Utils.findRequiredViewAsType(source, R.id.fixListSize, "field 'fixListSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind fail in the check above.
    this.target = null;

    target.fixRecordRecycler = null;
    target.fixListSize = null;
  }
}
