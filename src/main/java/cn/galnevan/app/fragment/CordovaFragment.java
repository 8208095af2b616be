/*
 * A base for pages that show a Cordova web view. A subclass supplies the view through makeWebView
 * and calls initCordova, which wires up the config.xml plugins and forwards the onPageFinished
 * message to the overridable hook. The lifecycle callbacks pause, resume and destroy the web view,
 * with resume gated by resumeFlag, and handleJavaScript lets native code call page functions.
 * Every method except loadUrl checks appView for null, so loadUrl needs initCordova to have run
 * first.
 */
package cn.galnevan.app.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;
import org.json.JSONObject;

/**
 * 承载 Cordova 网页的 Fragment：插件来自 res/xml/config.xml
 */
public abstract class CordovaFragment extends Fragment implements JavaScriptHandler {
	protected static String TAG = "CordovaFragment";
	protected CordovaWebView appView;
	private boolean resumeFlag = false;

	protected abstract CordovaWebView makeWebView(Activity activity);

	protected void initCordova(Activity activity) {
		ConfigXmlParser parser = new ConfigXmlParser();
		parser.parse(activity);
		appView = makeWebView(activity);
		// Only the onPageFinished message is handled here; every other id returns null.
		appView.init(new CordovaInterfaceImpl(activity) {
			@Override
			public Object onMessage(String id, Object data) {
				if ("onPageFinished".equals(id)) {
					onPageFinished();
					return Boolean.TRUE;
				}
				return null;
			}
		}, parser.getPluginEntries());
	}

	/**
	 * 页面加载完成
	 */
	public void onPageFinished() {
	}

	public void loadUrl(String url) {
		appView.loadUrlIntoView(url, true);
	}

	/**
	 * 为 false 时 onResume 不恢复网页（页面被隐藏）
	 */
	public void setResumeFlag(boolean resumeFlag) {
		this.resumeFlag = resumeFlag;
	}

	/**
	 * 调用页面的 method(args)：字符串参数加引号，null 不传参
	 */
	@Override
	public void handleJavaScript(String method, Object args) {
		if (appView != null) {
			// For method show: the string a"b gives show("a\"b"), the number 3 gives show(3), and
			// null gives show().
			String arg = args == null ? "" : args instanceof String ? JSONObject.quote((String) args) : String.valueOf(args);
			// The window check turns a missing page function into a no-op instead of a script
			// error.
			appView.evaluateJavascript("if (window." + method + ") " + method + "(" + arg + ");");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// resumeFlag starts false, so the web view stays paused until setResumeFlag(true) is
		// called; onPause always pauses it.
		if (appView != null && resumeFlag) {
			appView.handleResume(true);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (appView != null) {
			appView.handlePause(true);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (appView != null) {
			appView.handleDestroy();
		}
	}
}
