/*
 * Butter Knife binding for BaseActivity. The constructor looks each toolbar view up under the
 * given root and stores it on the activity, and unbind sets the same fields back to null.
 */
package com.syvolor.consumer.common.base.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;

/**
 * Binds the base toolbar views of a BaseActivity; each one is optional (null when the layout lacks it).
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // A view with this id but of another type makes the lookup throw instead of returning null.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTv = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'titleTv'", TextView.class);
    // Plain findViewById with no type check, so a view of any type with this id is accepted.
    target.llToolbar_right_menu = source.findViewById(R.id.ll_toolbar_right_menu);
    target.tvToolbarRightMenu = Utils.findOptionalViewAsType(source, R.id.tv_toolbar_right_menu, "field 'tvToolbarRightMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // unbind is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTv = null;
    target.llToolbar_right_menu = null;
    target.tvToolbarRightMenu = null;
  }
}
