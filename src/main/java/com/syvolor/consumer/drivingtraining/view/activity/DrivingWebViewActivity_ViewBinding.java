/*
 * Butter Knife binding that copies the activity's progress bar, WebView and container into its
 * fields when constructed and clears them on unbind, around the base class binding.
 */
package com.syvolor.consumer.drivingtraining.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class DrivingWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DrivingWebViewActivity target;

  @UiThread
  public DrivingWebViewActivity_ViewBinding(DrivingWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so a
    // layout change fails here at bind time.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.testSubscribeProgressBar, "field 'progressBar'", ProgressBar.class);
    target.webViewTestSubscribe = Utils.findRequiredViewAsType(source, R.id.webViewTestSubscribe, "field 'webViewTestSubscribe'", WebView.class);
    target.llDrivingWebViewContainer = Utils.findRequiredViewAsType(source, R.id.llDrivingWebViewContainer, "field 'llDrivingWebViewContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DrivingWebViewActivity target = this.target;
    // target is cleared before the fields, so a second unbind call ends at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webViewTestSubscribe = null;
    target.llDrivingWebViewContainer = null;

    super.unbind();
  }
}
