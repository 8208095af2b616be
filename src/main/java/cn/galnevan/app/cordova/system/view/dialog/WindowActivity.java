package cn.galnevan.app.cordova.system.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;

import cn.galnevan.utils.StringUtils;

import com.torvivo.bus.ykt.R;

public class WindowActivity extends Activity implements View.OnClickListener {


	public static final String INTENT_URL = "INTENT_WINDOW_URL";
	public static final String WINDOW_WIDTH = "WINDOW_WIDTH";
	public static final String WINDOW_HEIGHT = "WINDOW_HEIGHT";
	private static final String TAG = "WindowActivity";
	/**
	 * Defaults used whenever the caller omits a scale extra or passes one outside the accepted
	 * range.
	 */
	private double widthscale = 0.7;
	private double heightscale = 0.7;

	private CircleWebView mWebView;
	private ImageView mCancelImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_window_layout);
		initScale();
		initView();
	}

	/**
	 * Width scale is accepted only in (0, 1) and height scale only in (0, 2). Both pixel sizes
	 * multiply the display width: on a 1080 px wide display the defaults give 756 x 756, and a
	 * height scale of 1.5 gives 1620.
	 */
	private void initScale() {
		double wscale = getIntent().getDoubleExtra(WINDOW_WIDTH, widthscale);
		double hscale = getIntent().getDoubleExtra(WINDOW_HEIGHT, heightscale);
		if (wscale > 0 && wscale < 1.0)
			widthscale = wscale;
		if (hscale > 0 && hscale < 2.0)
			heightscale = hscale;
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.height = (int) (display.getWidth() * heightscale);
		lp.width = (int) (display.getWidth() * widthscale);
		getWindow().setAttributes(lp);
	}

	private void initView() {
		mWebView = (CircleWebView) findViewById(R.id.window_webView);
		mCancelImage = (ImageView) findViewById(R.id.window_cancel_btn);
		setWebView();
		String url = getIntent().getStringExtra(INTENT_URL);
		url = convertUrl(url);
		mCancelImage.setOnClickListener(this);
		mWebView.loadUrl(url);
	}

	/**
	 * Geolocation, app cache and database storage all share the app-private "database" directory.
	 */
	private void setWebView() {
		WebSettings webSettings = mWebView.getSettings();
		String dbPath = mWebView.getContext().getApplicationContext().getDir("database", Context
				.MODE_PRIVATE).getPath();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setGeolocationEnabled(true);
		webSettings.setGeolocationDatabasePath(dbPath);
		webSettings.setAppCacheMaxSize(5 * 1024 * 1024); // 设置缓冲大小，我们设定为5M
		webSettings.setAppCachePath(dbPath);
		webSettings.setAppCacheEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setDatabasePath(dbPath);
	}

	private String convertUrl(String url) {
		if (StringUtils.isEmpty(url)) {
			url = null;
		} else {
			if (url.contains("xbapp://")) {
				url = url.replace("xbapp://open/", "xbapp://").replace("xbapp://pop/", "xbapp://");
				url = url.replace("xbapp://", "file:///android_asset/www/");
			}
		}
		return url;
	}


	@Override
	public void onClick(View v) {
		// The cancel image is the only view given this listener, so any click closes the window as
		// cancelled.
		setResult(RESULT_CANCELED);
		finish();
	}
}
