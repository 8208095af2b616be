/*
 * A WebView whose drawn content is clipped to a rounded rectangle with a 12 dp corner radius. The
 * clip path is rebuilt on each size change and applied around the normal draw.
 */
package cn.galnevan.app.cordova.system.view.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 圆角的 WebView（弹出窗口的页面）
 */
public class CircleWebView extends WebView {

	private final Path clip = new Path();
	private final float radius;

	public CircleWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Converts 12 dp to pixels, for example 36 px at density 3.
		radius = 12 * context.getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		clip.reset();
		clip.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		// Canvas coordinates follow the scroll offset, so the clip is moved to the scroll
		// position; this keeps it fixed on the visible area instead of scrolling away with the
		// content.
		canvas.translate(getScrollX(), getScrollY());
		canvas.clipPath(clip);
		canvas.translate(-getScrollX(), -getScrollY());
		super.onDraw(canvas);
		canvas.restore();
	}
}
