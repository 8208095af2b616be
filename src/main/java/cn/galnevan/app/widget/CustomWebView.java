/*
 * Wraps the Cordova system WebView and reports each scroll change to one optional callback as a
 * movement delta.
 */
package cn.galnevan.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import org.apache.cordova.engine.SystemWebView;

/**
 * 可监听滚动的 Cordova WebView
 */
public class CustomWebView extends SystemWebView {
	private OnScrollChangedCallback onScrollChangedCallback;

	public CustomWebView(Context context) {
		super(context);
	}

	public CustomWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
		this.onScrollChangedCallback = callback;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollChangedCallback != null) {
			// Passes deltas, not positions: scrolling from y 100 to y 130 gives dy 30, and
			// scrolling back gives -30.
			onScrollChangedCallback.onScroll(l - oldl, t - oldt);
		}
	}

	public interface OnScrollChangedCallback {
		void onScroll(int dx, int dy);
	}
}
