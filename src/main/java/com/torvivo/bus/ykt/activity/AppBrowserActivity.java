/*
 * Hosts pages in a FragmentManager and chooses the page to open from each launch or new intent. An
 * optional "gotoad" extra first triggers an ad click. The GOTO_URL extra is then routed: an empty
 * value opens the default tab layout, while web addresses, "module" query strings and app-scheme
 * URLs are normalized through parseUrl. parseUrl decodes the URL and appends default display
 * parameters. The back key walks back through the fragment pages and finishes the activity once
 * none are left.
 */
package com.torvivo.bus.ykt.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import cn.galnevan.app.GalneVanActivity;
import cn.galnevan.app.fragment.FragmentManager;
import cn.galnevan.utils.StringUtils;

import com.iBookStar.views.NativeAdUtil;
import com.torvivo.bus.ykt.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CordovaResourceApi;

public class AppBrowserActivity extends GalneVanActivity {
	/**需要跳转的URL*/
	public static final String GOTO_URL = "GOTO_URL";
	public static String TAG = "MainActivity";
	private FragmentManager fragmentManager;
	private Handler mHandler;

	/***App协议**/
	private	static final String JHXAPP = "xbapp://open/";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initView();
		parseIntent(getIntent());
	}

	private void initView() {

		fragmentManager = new FragmentManager();
		fragmentManager.init(this);

		if (mHandler == null) {
			mHandler = new Handler(getMainLooper());
		}
	}

	/**
	 * 解析通知
	 */
	private void parseIntent(Intent intent) {
		if (intent != null) {

			String adId = intent.getStringExtra("gotoad");
			if(!StringUtils.isEmpty(adId))
			{
				NativeAdUtil.getsInstance().click(this, adId);
			}
			String url = intent.getStringExtra(GOTO_URL);// 是否有跳转连接

			if(StringUtils.isEmpty(url))//若需要跳转的URL为空,则默认跳转layout_tab
			{
				fragmentManager.open("/layout_tab.json");
			}else{
				if(url.startsWith("http://")|| url.startsWith("https://") || url.startsWith("www")){
					fragmentManager.open(parseUrl(url.startsWith("www") ? "http://" + url : url));
				}else if(url.startsWith("module")){
					fragmentManager.open(parseUrl(moduleToUrl(url)));
				}else if(url.startsWith(JHXAPP)){//App 协议
					fragmentManager.open(parseUrl(url));
				}
			}
		}
	}

	private String moduleToUrl(String moduleUrl){
		String[] spl = moduleUrl.split("&");
		int i =0;
		Map<String,String> map = new HashMap<>();
		for(;i<spl.length;i++){
			// The limit of 2 keeps any further '=' inside the value, and a pair with no '=' maps
			// its key to an empty string.
			String[] kv = spl[i].split("=", 2);
			map.put(kv[0],kv.length > 1 ? kv[1] : "");
		}
		String module = map.get("module");String page = map.get("page");
		StringBuffer sbf = new StringBuffer();
		if(module != null && !module.isEmpty()){
			sbf.append(module);
			sbf.append("/");
		}
		sbf.append(page);
		sbf.append(".html");
		for(String key : map.keySet()){
			if(!key.equals("module") && !key.equals("page")){
				// The first extra key is joined with '?' and every later one with '&'.
				if(sbf.toString().indexOf("?") == -1){
					sbf.append("?");
				}else{
					sbf.append("&");
				}
				sbf.append(key);
				sbf.append("=");
				sbf.append(map.get(key));
			}
		}
		return JHXAPP + sbf.toString();
	}

	/**
	 * 解析URL
	 */
	public String parseUrl(String url) {
		url = StringUtils.toURLDecoded(url);
		Uri uri = Uri.parse(url);
		int uriType = CordovaResourceApi.getUriType(uri);
		if (uriType != CordovaResourceApi.URI_TYPE_HTTPS && uriType != CordovaResourceApi.URI_TYPE_HTTP)
		{
			String host = uri.getHost();
			int idx = url.indexOf(host);
			url = url.substring(idx + host.length());
			url = addDefaultUrlParameter(uri, url, "_tv", "false");
			url = addDefaultUrlParameter(uri, url, "_bbv", "true");
		} else
		{
			url = addDefaultUrlParameter(uri, url, "_pb", "true");
			url = addDefaultUrlParameter(uri, url, "_tv", "true");
			url = addDefaultUrlParameter(uri, url, "_bbv", "true");
		}
		Log.d(TAG, "转换完成之后的url是：" + url);

		return url;
	}
	/**
	 * Presence is checked on the original parsed uri, not on the growing string. A parameter the
	 * caller already supplied is kept with its own value, and the string is returned unchanged.
	 */
	private String addDefaultUrlParameter(Uri uri, String url, String id, String value) {
		String actualValue = uri.getQueryParameter(id);
		if (actualValue == null)
		{
			StringBuilder sb = new StringBuilder(url);
			if (url.indexOf("?") < 0)
				sb.append("?");
			else
				sb.append("&");
			sb.append(id).append("=").append(value);
			url = sb.toString();
		}
		return url;
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		parseIntent(intent);
	}


	/**
	 * Back-key events are always consumed. With no page to return to, the activity finishes on the
	 * first back event, usually the down event. Otherwise it navigates only on ACTION_UP, so one
	 * press goes back one page.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean isDown = (event.getAction() == KeyEvent.ACTION_DOWN);
		boolean isBackKey = (event.getKeyCode() == KeyEvent.KEYCODE_BACK);
		if (isBackKey)
		{
			if (!fragmentManager.canGoBack())
			{
				finish();
				return true;
			} else if (event.getAction() == KeyEvent.ACTION_UP)
			{
				return fragmentManager.goBack();
			}
			return true;
		}

		// For other keys, only down events flagged by isFastDoubleClick are swallowed; everything
		// else passes on to the default dispatch.
		if (isDown)
		{
			// 快速重复按键时直接消费事件
			if (isFastDoubleClick())
			{
				return true;
			}

		}

		return super.dispatchKeyEvent(event);
	}

	public FragmentManager getFragManager() {
		return fragmentManager;
	}

}
