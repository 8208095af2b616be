/*
 * Binds PassengerActivity to its layout: the constructor stores the swipe RecyclerView in mRv and
 * routes clicks on the add-passenger text to onAddPassengerClick. unbind clears both, and throws
 * if it is called a second time.
 */
package com.syvolor.consumer.common.ui.passenger;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PassengerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PassengerActivity target;

  /**
   * The add view has no field on the activity, so it is kept here only to remove its listener in
   * unbind.
   */
  private View addView;

  @UiThread
  public PassengerActivity_ViewBinding(final PassengerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_passenger, "field 'mRv'", SwipeMenuRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_passenger, "method 'onAddPassengerClick'");
    addView = view;
    // Repeated clicks that arrive before the first is handled are dropped, so one quick double tap
    // calls onAddPassengerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddPassengerClick();
      }
    });
  }

  @Override
  public void unbind() {
    PassengerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;

    addView.setOnClickListener(null);
    addView = null;

    super.unbind();
  }
}
