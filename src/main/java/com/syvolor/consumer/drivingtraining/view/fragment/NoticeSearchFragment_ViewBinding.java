/*
 * Binds NoticeSearchFragment's TabLayout and ViewPager by id through ButterKnife, and throws at
 * construction when either view is missing from the source view. unbind clears both fields and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.syvolor.consumer.drivingtraining.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import android.support.design.widget.TabLayout;

public class NoticeSearchFragment_ViewBinding implements Unbinder {
  private NoticeSearchFragment target;

  @UiThread
  public NoticeSearchFragment_ViewBinding(NoticeSearchFragment target, View source) {
    this.target = target;

    target.drivingNoticeTablayout = Utils.findRequiredViewAsType(source, R.id.drivingNoticeTablayout, "field 'drivingNoticeTablayout'", TabLayout.class);
    target.drivingNoticeViewPager = Utils.findRequiredViewAsType(source, R.id.drivingNoticeViewPager, "field 'drivingNoticeViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drivingNoticeTablayout = null;
    target.drivingNoticeViewPager = null;
  }
}
