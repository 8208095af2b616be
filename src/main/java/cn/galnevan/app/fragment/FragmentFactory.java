/*
 * Turns a page URL into a page fragment. A .json path is read from the app assets with Gson as a
 * PageLayout; any other URL gets a web-view layout whose toolbar flags come from query parameters.
 * A layout with a tabhost becomes a TabFragment, otherwise a SimplePageFragment, and the layout is
 * handed over before the fragment is returned.
 */
package cn.galnevan.app.fragment;

import android.net.Uri;
import android.support.v4.app.Fragment;

import cn.galnevan.app.fragment.layout.PageLayout;
import cn.galnevan.app.fragment.layout.ToolbarLayout;
import cn.galnevan.app.fragment.layout.WebViewLayout;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * 按URL创建界面：布局JSON（.json）有 tabhost 时为 TabFragment，否则为网页 SimplePageFragment；
 * 网页（.html、http）按参数 _tv（标题栏）、_bbv（返回键）、_pb（进度条）设置，缺省为 false
 */
public class FragmentFactory {
	private final FragmentManager fragmentManager;

	FragmentFactory(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	public Fragment build(String url) {
		// A URL that is already real comes back unchanged, so open can pass in its own result.
		String realUrl = FragmentManager.toRealUrl(url);
		Uri uri = Uri.parse(realUrl);
		PageLayout pageLayout;
		if (uri.getPath() != null && uri.getPath().endsWith(".json")) {
			// Drops the /android_asset/ prefix to get the asset name; for example, path
			// /android_asset/www/layout_tab.json opens asset www/layout_tab.json.
			pageLayout = readLayout(uri.getPath().substring("/android_asset/".length()));
			if (pageLayout.getWebView() != null) {
				// The web view URL in a layout file may be relative, so it is resolved the same
				// way as an opened URL.
				pageLayout.getWebView().setUrl(FragmentManager.toRealUrl(pageLayout.getWebView().getUrl()));
			}
		} else {
			// Uri treats "false" or "0" as false and any other value as true. So page.html?_tv=1
			// shows the title bar and hides the back key and progress bar; refresh is always off
			// here.
			pageLayout = new PageLayout(new WebViewLayout(realUrl, false),
					new ToolbarLayout(uri.getBooleanQueryParameter("_tv", false),
							uri.getBooleanQueryParameter("_bbv", false), uri.getBooleanQueryParameter("_pb", false)));
		}
		LayoutFragment fragment = pageLayout.getTabhost() != null ? new TabFragment() : new SimplePageFragment();
		fragment.setPageLayout(pageLayout);
		return fragment.getFragment();
	}

	private PageLayout readLayout(String asset) {
		try (Reader reader = new InputStreamReader(fragmentManager.activity.getAssets().open(asset), "UTF-8")) {
			return new Gson().fromJson(reader, PageLayout.class);
		} catch (IOException e) {
			// A missing layout file reaches the caller of build as an unchecked exception.
			throw new IllegalArgumentException("布局文件不存在: " + asset, e);
		}
	}
}
