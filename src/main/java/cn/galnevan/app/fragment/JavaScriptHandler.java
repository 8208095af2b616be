package cn.galnevan.app.fragment;

/**
 * 调用页面中的 JavaScript 方法
 */
public interface JavaScriptHandler {
	void handleJavaScript(String method, Object args);
}
