/*
 * Keeps the page stack of the host activity. topFragment is the visible page, stack holds the
 * hidden pages beneath it, and paths remembers each live page's www path so goBack(path, include)
 * can find it. open builds a fragment through FragmentFactory and adds it to R.id.fl_content,
 * either hiding and pushing the current page or removing it. goBack removes the top page and shows
 * the previous one. init must receive a FragmentActivity before open or goBack is called, since
 * both cast it.
 */
package cn.galnevan.app.fragment;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.torvivo.bus.ykt.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.apache.cordova.Whitelist;

/**
 * 宿主Activity中的页面栈：当前页面在 R.id.fl_content 中显示，打开新页面时当前页面隐藏并入栈（stack），返回时出栈。
 * 相对路径（/a/b.html）与 xbapp://open/、xbapp://pop/ 指向 file:///android_asset/www/
 */
public class FragmentManager {
	private static final String TAG = "FragmentManager";
	private static final String LOCAL = "file:///android_asset/www/";

	/** 当前页面之下的页面，栈顶为上一页 */
	public final Stack<Fragment> stack = new Stack<>();
	/**
	 * Entries are added in open and removed whenever a page is removed, so the map covers exactly
	 * topFragment and the stack.
	 */
	private final Map<Fragment, String> paths = new HashMap<>();
	private final FragmentFactory fragmentFactory = new FragmentFactory(this);
	/**
	 * Package-private so that FragmentFactory can read assets through it.
	 */
	Activity activity;
	private Fragment topFragment;
	private Whitelist whiteList;

	public void init(Activity activity) {
		this.activity = activity;
		// Resetting only forgets the old pages; it does not remove fragments already added to an
		// activity.
		stack.clear();
		paths.clear();
		topFragment = null;
	}

	public static String toRealUrl(String url) {
		if (url.startsWith("xbapp://open/") || url.startsWith("xbapp://pop/")) {
			return LOCAL + url.substring(url.indexOf('/', "xbapp://".length()) + 1);
		}
		if (url.startsWith("/")) {
			return LOCAL + url.substring(1);
		}
		// A URL without a scheme, such as a.html, is taken as relative to LOCAL; anything with a
		// scheme passes through unchanged.
		return Uri.parse(url).getScheme() == null ? LOCAL + url : url;
	}

	/**
	 * 页面在 www 下的路径，如 /city-app/login.html
	 */
	private static String pathOf(String realUrl) {
		String path = Uri.parse(realUrl).getPath();
		// Keeps the leading slash, so LOCAL plus shop/list.html gives /shop/list.html; a remote
		// URL keeps its own path.
		return path != null && path.startsWith("/android_asset/www/") ? path.substring("/android_asset/www".length()) : path;
	}

	public FragmentFactory getFragmentFactory() {
		return fragmentFactory;
	}

	/**
	 * 本地页面白名单（config.xml 的 localload），设置后不在其中的本地页面不打开
	 */
	public void setWhiteList(Whitelist whiteList) {
		this.whiteList = whiteList;
	}

	public void open(String url) {
		open(url, true);
	}

	/**
	 * @param addStack true 当前页面入栈，false 当前页面被替换
	 */
	public void open(String url, boolean addStack) {
		String realUrl = toRealUrl(url);
		// The whitelist is checked only for local pages; remote URLs are never blocked, and
		// nothing is blocked while the whitelist is null.
		if (whiteList != null && realUrl.startsWith(LOCAL) && !whiteList.isUrlWhiteListed(realUrl)) {
			Log.w(TAG, "不在白名单中的页面: " + realUrl);
			return;
		}
		Fragment fragment = fragmentFactory.build(realUrl);
		paths.put(fragment, pathOf(realUrl));
		FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
		if (topFragment != null) {
			if (addStack) {
				stack.push(topFragment);
				ft.hide(topFragment);
			} else {
				paths.remove(topFragment);
				ft.remove(topFragment);
			}
		}
		ft.add(R.id.fl_content, fragment);
		topFragment = fragment;
		// Allowing state loss keeps open from throwing when it is called after the activity has
		// saved its state.
		ft.commitAllowingStateLoss();
	}

	/**
	 * 关闭当前页面后打开 url
	 */
	public void pop(String url, boolean addStack) {
		// If there was no page to close, goBack returns false, and the new page replaces the
		// current one instead of being pushed.
		open(url, goBack() && addStack);
	}

	public boolean canGoBack() {
		return !stack.isEmpty();
	}

	/**
	 * 下一个打开的页面是否有可返回的页面
	 */
	public boolean canShowBack() {
		return topFragment != null;
	}

	public boolean goBack() {
		if (stack.isEmpty()) {
			return false;
		}
		Fragment previous = stack.pop();
		FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
		paths.remove(topFragment);
		ft.remove(topFragment);
		ft.show(previous);
		topFragment = previous;
		ft.commitAllowingStateLoss();
		return true;
	}

	/**
	 * 返回到路径为 path 的页面（include 为 true 时该页面也关闭）；没有这个页面时返回 false
	 */
	public boolean goBack(String path, boolean include) {
		int index = stack.size();
		// Index stack.size() stands for topFragment and lower indices for stack entries, scanned
		// from top to bottom. For example, with stack [A, B] and top C, matching B gives index 1.
		while (index >= 0 && !path.equals(paths.get(index == stack.size() ? topFragment : stack.get(index)))) {
			index--;
		}
		if (index < 0) {
			return false;
		}
		// Each goBack shrinks the stack by one, so the loop stops with the matched page on top. In
		// the example, one call leaves B on top, and include then closes B as well.
		while (stack.size() > index) {
			goBack();
		}
		if (include) {
			goBack();
		}
		return true;
	}

	/**
	 * 返回到第一个页面
	 */
	public void goHome() {
		// Each pass commits its own transaction, until only the bottom page is left.
		while (goBack()) {
		}
	}

	public Fragment getTopFragment() {
		return topFragment;
	}
}
