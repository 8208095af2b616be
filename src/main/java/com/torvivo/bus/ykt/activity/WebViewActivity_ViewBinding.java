/*
 * Connects a WebViewActivity to its views: the constructor fills the activity's web view, error,
 * loading and refresh fields and attaches click handlers calling refalsh and goSet, and unbind
 * reverses all of it. The constructor runs first and unbind at most once after it.
 */
package com.torvivo.bus.ykt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvivo.bus.ykt.R;

/**
 * Binds WebViewActivity's web view, overlays and the two click handlers. The goSet target is
 * named by its raw id 2131230839 (0x7f080077, pinned in res/values/public_shell.xml).
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View refalshView;
  /** goSet has no field on the activity, so this is the only reference unbind() has to it. */
  private View goSetView;

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView lookups throw if a view is missing from source, naming the field or
    // method in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'rl_error'", RelativeLayout.class);
    target.rl_loading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rl_loading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.v_refalsh, "field 'v_refalsh' and method 'refalsh'");
    target.v_refalsh = view;
    refalshView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so refalsh is not run twice from one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refalsh();
      }
    });
    view = Utils.findRequiredView(source, 2131230839, "method 'goSet'");
    goSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind() throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.rl_error = null;
    target.rl_loading = null;
    target.v_refalsh = null;

    // Listeners are removed through the kept view references, so the views no longer point back
    // into the activity.
    refalshView.setOnClickListener(null);
    refalshView = null;
    goSetView.setOnClickListener(null);
    goSetView = null;
  }
}
