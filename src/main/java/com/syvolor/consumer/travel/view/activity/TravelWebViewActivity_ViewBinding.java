/*
 * Binds the WebView and the progress bar of the travel web screen to their layout views and clears
 * them again on unbind, on top of the bindings the base class makes.
 */
package com.syvolor.consumer.travel.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class TravelWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TravelWebViewActivity target;

  @UiThread
  public TravelWebViewActivity_ViewBinding(TravelWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at bind time if either view id is missing from the layout.
    target.travelWebView = Utils.findRequiredViewAsType(source, R.id.travelWebView, "field 'travelWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.travelWebviewProgressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TravelWebViewActivity target = this.target;
    // A second unbind throws, because the target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.travelWebView = null;
    target.progressBar = null;

    super.unbind();
  }
}
