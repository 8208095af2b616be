/*
 * Extends SmartRefreshLayout with complete(), a shortcut for finishRefresh that ends the
 * refreshing state when the page has reloaded.
 */
package cn.galnevan.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 网页下拉刷新，页面刷新完成后 complete()
 */
public class MySmartRefreshLayout extends SmartRefreshLayout {

	public MySmartRefreshLayout(Context context) {
		super(context);
	}

	public MySmartRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void complete() {
		finishRefresh();
	}
}
