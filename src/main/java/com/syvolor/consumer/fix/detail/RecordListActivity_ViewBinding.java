/*
 * Binds RecordListActivity's tab layout and view pager by id when constructed, and nulls both on
 * unbind before the superclass unbind runs. Neither view has a click binding, so there are no
 * listeners to detach. Calling unbind a second time throws, because the target has already been
 * cleared.
 */
package com.syvolor.consumer.fix.detail;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;
import android.support.design.widget.TabLayout;

public class RecordListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RecordListActivity target;

  @UiThread
  public RecordListActivity_ViewBinding(RecordListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recordTablayout = Utils.findRequiredViewAsType(source, R.id.recordTablayout, "field 'recordTablayout'", TabLayout.class);
    target.recordViewPager = Utils.findRequiredViewAsType(source, R.id.recordViewPager, "field 'recordViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordTablayout = null;
    target.recordViewPager = null;

    super.unbind();
  }
}
