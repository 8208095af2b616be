/*
 * The web view settings of a page. Only Gson can set originalUrl, and setUrl lets FragmentFactory
 * replace a relative URL with its resolved form.
 */
package cn.galnevan.app.fragment.layout;

/**
 * 页面的网页：地址、原始地址（刷新时加载）与是否可下拉刷新
 */
public class WebViewLayout {
	private String url;
	private String originalUrl;
	private boolean refresh;

	public WebViewLayout(String url, boolean refresh) {
		this.url = url;
		this.refresh = refresh;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getOriginalUrl() {
		// Falls back to url when no original URL was given.
		return originalUrl != null ? originalUrl : url;
	}

	public boolean isRefresh() {
		return refresh;
	}
}
