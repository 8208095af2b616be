/*
 * Connects the select screen's RecyclerView field and its add button to
 * SelectPassengerListActivity, and unbind undoes both. The constructor fills the activity's
 * package-visible recycler field from the layout.
 */
package com.syvolor.consumer.rental.contacts;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class SelectPassengerListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectPassengerListActivity activity;

  private View addPassengerButton;

  @UiThread
  public SelectPassengerListActivity_ViewBinding(final SelectPassengerListActivity activity,
      View source) {
    super(activity, source);

    this.activity = activity;

    activity.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_passenger, "method 'addPassenger'");
    addPassengerButton = view;
    // The debouncing listener drops a repeat click made before the main thread resets it, so a
    // quick double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.addPassenger();
      }
    });
  }

  @Override
  public void unbind() {
    SelectPassengerListActivity target = activity;
    // A second unbind throws, because the first one set activity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.recycler = null;

    addPassengerButton.setOnClickListener(null);
    addPassengerButton = null;

    super.unbind();
  }
}
