/*
 * Built either by Gson from a layout file or by the two-argument constructor. The constructor
 * leaves menubar and tabhost null, which makes FragmentFactory build a plain page.
 */
package cn.galnevan.app.fragment.layout;

/**
 * 页面布局：由布局JSON（如 /layout_tab.json）或页面URL参数（_tv、_bbv、_pb）得到
 */
public class PageLayout {
	private WebViewLayout webView;
	private ToolbarLayout toolbar;
	private MenubarLayout menubar;
	private TabhostLayout tabhost;

	public PageLayout(WebViewLayout webView, ToolbarLayout toolbar) {
		this.webView = webView;
		this.toolbar = toolbar;
	}

	public WebViewLayout getWebView() {
		return webView;
	}

	public ToolbarLayout getToolbar() {
		return toolbar;
	}

	public MenubarLayout getMenubar() {
		return menubar;
	}

	public TabhostLayout getTabhost() {
		return tabhost;
	}
}
