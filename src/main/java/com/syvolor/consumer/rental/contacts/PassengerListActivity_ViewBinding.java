/*
 * Binds the passenger list activity's refresh layout and RecyclerView by id and wires its add
 * button to addPassenger, then undoes all of it in unbind. The constructor writes straight into
 * the activity's package-visible fields.
 */
package com.syvolor.consumer.rental.contacts;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PassengerListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PassengerListActivity activity;

  private View addPassengerButton;

  @UiThread
  public PassengerListActivity_ViewBinding(final PassengerListActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    activity.mRvc = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRvc'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_passenger, "method 'addPassenger'");
    addPassengerButton = view;
    // DebouncingOnClickListener ignores a repeat click that lands before the main thread has reset
    // it, so a fast double tap calls addPassenger once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.addPassenger();
      }
    });
  }

  @Override
  public void unbind() {
    PassengerListActivity target = activity;
    // unbind may run only once: the first call nulls activity, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.smartRefreshLayout = null;
    target.mRvc = null;

    addPassengerButton.setOnClickListener(null);
    addPassengerButton = null;

    super.unbind();
  }
}
