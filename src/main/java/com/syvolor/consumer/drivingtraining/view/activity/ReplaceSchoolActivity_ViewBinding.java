/*
 * Butter Knife binding that stores the activity's RecyclerView in its field and wires the switch
 * button to replaceSchool. It keeps the button so unbind can detach the listener.
 */
package com.syvolor.consumer.drivingtraining.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class ReplaceSchoolActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReplaceSchoolActivity target;

  private View replaceSchoolButton;

  @UiThread
  public ReplaceSchoolActivity_ViewBinding(final ReplaceSchoolActivity target, View source) {
    super(target, source);

    this.target = target;

    target.replaceSchoolRecyclerList = Utils.findRequiredViewAsType(source, R.id.replaceSchoolRecyclerList, "field 'replaceSchoolRecyclerList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnReplaceSchool, "method 'replaceSchool'");
    replaceSchoolButton = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not call replaceSchool twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.replaceSchool();
      }
    });
  }

  @Override
  public void unbind() {
    ReplaceSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replaceSchoolRecyclerList = null;

    // Removing the listener drops its reference to the activity before the view field is nulled.
    replaceSchoolButton.setOnClickListener(null);
    replaceSchoolButton = null;

    super.unbind();
  }
}
