/*
 * Shows a short Toast with the given message. It does not switch threads itself, so it is meant to
 * be passed to runOnUiThread or a main-thread handler.
 */
package cn.galnevan.app.cordova.ui;

import android.app.Activity;
import android.widget.Toast;

/**
 * 在界面线程提示一条消息
 */
public class UIRunnable implements Runnable {

	private final Activity activity;
	private final String msg;

	public UIRunnable(Activity activity, String msg) {
		this.activity = activity;
		this.msg = msg;
	}

	@Override
	public void run() {
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}
}
