/*
 * Installs a shared frame with a title area and a body area, and redirects setContentView so that
 * subclass layouts are inflated into the body area. It also exposes the application cast to YKApp
 * and that application's HttpService.
 */
package com.torvivo.bus.ykt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.torvivo.bus.ykt.R;
import com.torvivo.bus.ykt.YKApp;

import network.service.HttpService;

/**
 * 基础的Activity
 */
public class BaseActivity extends Activity {

	protected static final String TAG = BaseActivity.class.getSimpleName();
	protected Context mContext;
	// 标题布局
	protected RelativeLayout titleLayout;
	// Body布局
	protected RelativeLayout bodyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The super version is required here: this class's own override adds to bodyLayout, which
		// is still null until initView runs on the next lines.
		super.setContentView(R.layout.base_layout);
		mContext = this;
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 初始化布局
	 */
	private void initView() {

		bodyLayout = (RelativeLayout) findViewById(R.id.body_layout);
		titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
	}
	/**
	 * Each call replaces the whole body. The view is inflated without a parent, so the root's
	 * layout params from its file are dropped and replaced by match_parent in both directions.
	 * This only works after onCreate has found bodyLayout.
	 */
	@Override
	public void setContentView(int layoutResID) {
		View content = LayoutInflater.from(this).inflate(layoutResID, null);
		if (bodyLayout != null) {
			bodyLayout.removeAllViews();
		}
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		bodyLayout.addView(content, lp);
	}

	public YKApp getMainApp()
	{
		return (YKApp) getApplication();
	}

	public HttpService getHttpService()
	{
		return getMainApp().getHttpService();
	}
}
