/*
 * Hosts one web page in a Cordova-backed fragment, with a title bar, an optional menu bar that
 * appears on scroll, and optional pull-to-refresh, all configured from a PageLayout. setPageLayout
 * stores the layout and calls loadUrl, which only records launchUrl until the Cordova view exists;
 * onCreateView then builds the views, sets up Cordova and loads that saved URL. When a page
 * finishes, the fragment re-enables images, sets the title, records title and URL for sharing, and
 * injects a script that passes every img src back through the imagelistner bridge. Toolbar menu
 * items, menu bar items and refreshes are forwarded to page JavaScript through handleJavaScript.
 */
package cn.galnevan.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.galnevan.app.GalneVanActivity;
import cn.galnevan.app.GalneVanApp;
import cn.galnevan.app.cordova.thirdparty.ShareControl;
import cn.galnevan.app.fragment.layout.MenubarLayout;
import cn.galnevan.app.fragment.layout.PageLayout;
import cn.galnevan.app.fragment.layout.ToolbarLayout;
import cn.galnevan.app.widget.CustomMenuBar;
import cn.galnevan.app.widget.CustomTitleBar;
import cn.galnevan.app.widget.CustomWebView;
import cn.galnevan.app.widget.MenuEvent;
import cn.galnevan.app.widget.MySmartRefreshLayout;
import cn.galnevan.utils.StringUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torvivo.bus.ykt.R;
import com.torvivo.bus.ykt.activity.AppBrowserActivity;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebViewEngine;

public class SimplePageFragment extends CordovaFragment implements LayoutFragment, View.OnClickListener, MenuEvent, CustomMenuBar.MenuBarEvent, CustomWebView.OnScrollChangedCallback {
	/**
	 * Compared with a clicked view's tag in onClick to choose between reloading the original URL
	 * and navigating back.
	 */
	private static final String WEBVIEW_TAG = "WEBVIEW_TAG";
	/**
	 * Only ever set to true, in initRefresh; when true pull-to-refresh is enabled and loadUrl does
	 * not start the toolbar progress.
	 */
	private boolean isrefresh = false;
	private boolean isshowProgress = false;
	/**
	 * Unless set, setUserVisibleHint does not drive onResume and onPause.
	 */
	private boolean visibleHintFlag = false;
	private boolean pauseState = false;
	/**
	 * Starts true; onStop clears it so the next onResume skips one menu bar refresh and sets it
	 * back.
	 */
	private boolean mTabHomeRefreshFlag = true;
	/**
	 * Set through setHomeFlag; when true, onResume leaves the toolbar unrefreshed.
	 */
	private boolean mHomeMenubar = false;
	private boolean mFirstPageFlag = false;
	CustomWebView webview;
	MySmartRefreshLayout smartRefreshLayout;
	PageLayout pageLayout;
	CustomTitleBar mToolbar; // toolbar
	private CustomMenuBar mMenuBar;
	View rootView;
	private String imageUrl;
	/**
	 * Stays null until getImageList finds a reachable image.
	 */
	private String shareImage = null;//分享默认图片

	private String shareUrl = null;

	private String shareTitle = null;
	String launchUrl;
	/**
	 * Becomes true on the first onPageFinished; before that onOptionClickEvent ignores every item.
	 */
	private boolean isFinished = false;
	/**
	 * Prevents overlapping share requests: cleared when a share starts and restored once popShare
	 * has run, or at once when title or URL is missing.
	 */
	public boolean share = true;

	/**
	 * Inflate the layout for this fragment
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The view tree is built only once and returned again afterwards, so the web view and
		// Cordova are not set up twice. initRefresh runs first because it inflates rootView and
		// assigns webview, which makeWebView wraps. launchUrl is loaded here because earlier
		// loadUrl calls only stored it.
		if (rootView == null) {
			initRefresh(inflater, container);
			initCordova(getActivity());
			initLayout(rootView, pageLayout);
			if (launchUrl != null)
				loadUrl(launchUrl);
			initPtrFrame();
			setResumeFlag(true);
		}
		return rootView;
	}

	/**
	 * 隐藏软键盘
	 */
	protected void hideSoftInput() {
		if (getActivity() != null) {
			View v = getActivity().findViewById(R.id.fl_content);
			if (v != null && v.getWindowToken() != null) {
				InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				// isActive() with no argument reports whether the input method is active for any
				// view.
				boolean isOpen = manager.isActive();
				if (isOpen) {
					manager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		}
	}

	public void setHomeFlag() {
		mHomeMenubar = true;
	}

	@Override
	public void onPageFinished() {
		WebSettings settings = webview.getSettings();
		// Lets http content load inside https pages, on API levels above Lollipop only.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		// Undoes the image blocking set in makeWebView, so network images held back during loading
		// now load.
		settings.setBlockNetworkImage(false);
		if (!settings.getLoadsImagesAutomatically()) {
			settings.setLoadsImagesAutomatically(true);
		}
		if (mToolbar != null) {
			Log.d(TAG, " webview title:" + webview.getTitle());
			String title=webview.getTitle();
			// The title is used only when it is non-empty and is not a URL, so a page without a
			// real title keeps the previous toolbar text.
			if (!StringUtils.isEmpty(title)&&!StringUtils.isUrl(title)) {
				mToolbar.setTitleText(webview.getTitle());
			}
			mToolbar.finish();
		}
		isFinished = true;
		// The share fields are captured here; onOptionClickEvent requires both to be non-null
		// before sharing.
		shareTitle = webview.getTitle();
		shareUrl = webview.getUrl();
		addImageClickListner();
	}

	private void initRefresh(LayoutInflater inflater, ViewGroup container) {
		if (pageLayout != null && pageLayout.getWebView() != null) {
			if (pageLayout.getWebView().isRefresh()) {
				isrefresh = true;
			}
		}
		rootView = inflater.inflate(R.layout.fragment_page, container, false);
		webview = (CustomWebView) rootView.findViewById(R.id.page_webView);
		// The bridge name must match window.imagelistner in the script injected by
		// addImageClickListner.
		webview.addJavascriptInterface(new ScriptInterface(getActivity()), "imagelistner");
		mMenuBar = (CustomMenuBar) rootView.findViewById(R.id.menubar_layout);
		if (pageLayout != null) {
			mMenuBar.setActivity(getActivity());
			mMenuBar.setMenubarLayout(pageLayout.getMenubar());
		}
		smartRefreshLayout = (MySmartRefreshLayout) rootView.findViewById(R.id.ptrFrame);
		if (pageLayout != null && pageLayout.getMenubar() != null) {
			MenubarLayout menubarlayout = pageLayout.getMenubar();
			// The scroll callback is registered only for a visible menu bar with positive height,
			// so showMenuBar runs only in that case.
			if (menubarlayout.isVisible() && menubarlayout.getHeight() > 0) {
				mMenuBar.setMenubarEvent(this);
				webview.setOnScrollChangedCallback(this);
			}
		}
		if (isrefresh) {
			smartRefreshLayout.setEnableRefresh(true);
		} else {
			smartRefreshLayout.setEnableRefresh(false);
		}
		webview.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return false;
			}
		});

	}

	/**
	 * Sets the activity's close-back flag to true only when the layout has a toolbar whose back
	 * button is hidden; every other case sets false. Assumes the host is a GalneVanActivity.
	 */
	private void setBackFunction() {
		if (getActivity() != null) {
			if (pageLayout != null) {
				ToolbarLayout tl = pageLayout.getToolbar();
				if (tl != null) {
					if (!tl.isBackVisible()) {
						((GalneVanActivity) getActivity()).setCloseBackflag(true);
					} else {
						((GalneVanActivity) getActivity()).setCloseBackflag(false);
					}
				} else {
					((GalneVanActivity) getActivity()).setCloseBackflag(false);
				}
			} else {
				((GalneVanActivity) getActivity()).setCloseBackflag(false);
			}
		}
	}


	private void initPtrFrame() {

		// The listener is registered only when refresh is enabled; a pull calls onRefresh in the
		// page, and the spinner keeps running until onRefreshComplete.
		if (smartRefreshLayout != null && isrefresh) {
			smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout refreshlayout) {
					handleJavaScript("onRefresh", null);
				}
			});
		}
	}


	/**
	 * Initialize the user interface that this fragment will use.
	 */
	protected void initLayout(View rootView, PageLayout pageLayout) {
		mToolbar = (CustomTitleBar) rootView.findViewById(R.id.toolbar);
		if (mToolbar != null) {
			initToolbar(mToolbar, pageLayout);
			// isshowProgress keeps its previous value when there is no layout.
			if (pageLayout != null) {
				if (pageLayout.getToolbar() == null) {
					isshowProgress = false;
				} else {
					isshowProgress = pageLayout.getToolbar().isProgressBar();
				}
			}
			mToolbar.setProgressBar((ProgressBar) rootView.findViewById(R.id.title_progress));
		}
		mToolbar.setActivity(getActivity());
		mToolbar.setLeftClickListener(this);
	}

	protected void initToolbar(CustomTitleBar toolbar,
							   PageLayout pageLayout) {
		toolbar.setPageLayout(pageLayout);
		toolbar.setMenuEvent(this);

	}


	class ScriptInterface {
		private Context context;

		public ScriptInterface(Context context) {
			this.context = context;
		}

		/**
		 * 在JS脚本中调用，js脚本中加载了android的这个方法，并且给android传递了一个数组类型的图片，进行相应的处理，用来收集图片
		 *
		 * @param imgs
		 */
		@JavascriptInterface
		public void getImageList(String[] imgs) {
			Log.d("", "" + imgs);
			if (imgs.length > 0) {
				for (int i = 0; i < imgs.length; i++) {
					if ((imgs[i].contains("jpg") || imgs[i].contains("png") || imgs[i].contains("gif")) && isHttpUrl(imgs[i])) {
						if (getRource(imgs[i])) {
							String pic = imgs[i];
							shareImage = pic;
							break;
						}
					}
				}
			}
		}
	}

	@Override
	protected CordovaWebView makeWebView(Activity activity) {
		// Network images stay blocked until onPageFinished; the existing layout web view is
		// wrapped in a system engine rather than a new one being created.
		webview.getSettings().setBlockNetworkImage(true);
		return new CordovaWebViewImpl(new SystemWebViewEngine(webview));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// An empty icon id is passed, then default menu handling continues.
		onOptionClickEvent(item.getItemId(), "", item.getTitle().toString());
		return super.onOptionsItemSelected(item);
	}

	public void setVisibleHintFlag(boolean flag) {
		visibleHintFlag = flag;
	}


	public boolean isFirstPageFlag() {
		return mFirstPageFlag;
	}

	public void setFirstPageFlag(boolean firstPageFlag) {
		this.mFirstPageFlag = firstPageFlag;
		// A non-first page takes its back behaviour from the layout; a first page always clears
		// the close-back flag.
		if (!mFirstPageFlag) {
			setBackFunction();
		} else {
			if (getActivity() != null) {
				((GalneVanActivity) getActivity()).setCloseBackflag(false);
			}
		}
	}

	public void onRefreshComplete() {
		if (smartRefreshLayout != null) {
			smartRefreshLayout.complete();
		}
		if (mToolbar != null) {
			mToolbar.finish();
		}
	}

	@Override
	public void loadUrl(String url) {
		// A null appView means Cordova is not set up yet; the URL is kept and loaded by
		// onCreateView, and only the latest call survives. Text zoom 100 ignores the system font
		// scale.
		if (appView == null) {
			launchUrl = url;
		} else {
			webview.getSettings().setTextZoom(100);
			super.loadUrl(url);
			if (!isrefresh && isshowProgress) {
				mToolbar.start();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.w(TAG, "Fragment onResume " + launchUrl);
		if (!mHomeMenubar) {
			if (mToolbar != null) {
				mToolbar.refresh();
			}
		}
		// After onStop the flag is false, so the menu bar refresh is skipped once;
		// TabFragment.onStart sets it back to true for its current child.
		if (mTabHomeRefreshFlag) {

			if (mMenuBar != null) {
				mMenuBar.refresh();
			}
		} else {
			mTabHomeRefreshFlag = true;
		}
		if (!mFirstPageFlag) {
			setBackFunction();
		} else {
			if (getActivity() != null) {
				((GalneVanActivity) getActivity()).setCloseBackflag(false);
			}
		}

	}

	public void setTabHomeRefreshFlag(boolean tabHomeRefreshFlag) {
		this.mTabHomeRefreshFlag = tabHomeRefreshFlag;
	}

	@Override
	public void onStop() {
		super.onStop();
		mTabHomeRefreshFlag=false;
	}

	/**
	 * 设置界面参数
	 */
	@Override
	public void setPageLayout(PageLayout pageLayout) {
		// Both pageLayout and its web view entry must be non-null, since the URL is read from them
		// at once.
		this.pageLayout = pageLayout;
		loadUrl(pageLayout.getWebView().getUrl());
	}

	@Override
	public Fragment getFragment() {
		return this;
	}

	@Override
	public void onClick(View v) {
		// A tagged view reloads the layout's original URL. Otherwise it navigates back: inside
		// AppBrowserActivity through that activity's manager, finishing the activity when there is
		// no history; elsewhere through the app-wide manager, which opens the tab layout and then
		// clears its stack when it cannot go back.
		if (WEBVIEW_TAG.equals(v.getTag())) {
			if (webview != null && pageLayout.getWebView() != null && !StringUtils.isEmpty(pageLayout.getWebView().getOriginalUrl())) {
				webview.loadUrl(pageLayout.getWebView().getOriginalUrl());
			}
		} else {
			if (getActivity() instanceof AppBrowserActivity) {
				FragmentManager fragmentManager = ((AppBrowserActivity) getActivity()).getFragManager();
				if (fragmentManager.canGoBack()) {
					fragmentManager.goBack();
				} else {
					getActivity().finish();
				}
			} else {
				FragmentManager fm = ((GalneVanApp) getActivity().getApplication()).getFragmentManager();
				if (fm.canGoBack()) {
					fm.goBack();
				} else {
					fm.open("/layout_tab.json");
					fm.stack.clear();
				}
			}
		}
	}

	@Override
	public void onOptionClickEvent(int id, String iconid, String obj) {
		if (isFinished) {
			// Id 105 goes to the native share sheet; every other id is sent to the page as
			// onMenuSelect.
			if (id == 105) {
				//分享
				if (share) {
					share = false;
					if (shareTitle != null && shareUrl != null) {
						popShare();
					} else {
						Toast.makeText(getContext(), "操作繁忙，稍后重试", Toast.LENGTH_SHORT).show();
						share = true;
					}
				}
			} else {
				handleJavaScript("onMenuSelect", id + "");
			}
		}

	}

	/**
	 * The script collects the src of every img element into an array and hands it to getImageList.
	 */
	@JavascriptInterface
	private void addImageClickListner() {

		// 遍历所有的img标签，收集图片地址并传给本地java接口
		webview.loadUrl("javascript:(function(){" +
				"var objs = document.getElementsByTagName(\"img\"); " +
				"var urls=new Array(); " +
				"for (var i=0;i<objs.length;i++)" +
				"{" +
				"var img = objs[i];" +
				"urls[i] = img.src;" +
				"}" +
				"window.imagelistner.getImageList(urls); " +
				"})()");
	}

	private void popShare() {
		// share is reset right after doOnekeyShare returns, not in the result callbacks;
		// cancelling shows nothing.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ShareControl.doOnekeyShare(getActivity(), shareTitle,
						shareTitle, shareImage,
						shareUrl, new PlatformActionListener() {
							@Override
							public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
								Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onError(Platform platform, int i, Throwable throwable) {
								Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onCancel(Platform platform, int i) {
							}
						});
				share = true;
			}
		});
	}

	private static boolean isHttpUrl(String source) {
		try {
			String protocol = new URL(source).getProtocol();
			return "http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol);
		} catch (MalformedURLException e) {
			return false;
		}
	}

	/**
	 * True only when a connection opens and yields an input stream; no bytes are read, and any
	 * exception gives false.
	 */
	public boolean getRource(String source) {
		boolean flag = false;
		try {
			URL url = new URL(source);
			URLConnection uc = url.openConnection();
			InputStream in = uc.getInputStream();
			in.close();
			flag = true;

		} catch (Exception e) {

		}
		return flag;
	}

	@Override
	public void refreshMenu() {

	}


	/**
	 * ViewPager存放Fragment时 可由该方法得知Fragment当前是否显示<br/>
	 * 如果Fragment显示  isVisibleToUser 为true,否则false
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// When enabled and the web view exists, becoming visible or invisible drives resume and
		// pause directly.
		if (visibleHintFlag) {
			if (isVisibleToUser) {
				if (webview != null) {
					setResumeFlag(true);
					onResume();
				}
			} else {
				if (webview != null) {
					//当前Fragment不可见时 执行 onPause相关操作
					setResumeFlag(false);
					onPause();
				}
			}

		}
	}


	@Override
	public void onPause() {
		super.onPause();
		// Hides the keyboard whenever the page pauses.
		hideSoftInput();
	}

	public void reloadOriginalUrl() {
		// Prefers the layout's original URL and falls back to launchUrl when there is no layout
		// web view.
		String url = launchUrl;
		if (pageLayout != null && pageLayout.getWebView() != null) {
			url = pageLayout.getWebView().getOriginalUrl();
		}
		loadUrl(url);
	}

	@Override
	public void onHiddenChanged(boolean hidd) {
		// Hiding pauses the page; showing refreshes the toolbar and then resumes it.
		if (hidd) {
			this.setResumeFlag(false);
			onPause();
		} else {
			if (mToolbar != null) {
				mToolbar.refresh();
			}
			this.setResumeFlag(true);
			onResume();
		}
	}

	@Override
	public void onScroll(int dx, int dy) {
		showMenuBar();
	}

	private void showMenuBar() {
		if (pageLayout != null && pageLayout.getMenubar() != null) {
			MenubarLayout menubarlayout = pageLayout.getMenubar();
			if (menubarlayout.isVisible() && menubarlayout.getHeight() > 0) {
				Log.w(TAG, " scrollY:" + webview.getScrollY() + " menuheight:" + menubarlayout.getHeight() + "");
				// The threshold is getSheight, not the height checked above: with a threshold of
				// 200, scrollY 250 shows the menu bar and scrollY 150 hides it.
				if (webview.getScrollY() >= menubarlayout.getSheight()) {
					mMenuBar.show();
				} else {
					mMenuBar.hide();
				}
			}

		}
	}

	@Override
	public void onMenubarOptionClickEvent(int id, String icon, String obj) {
		Log.w(TAG, "onMenubarOptionClickEvent:" + id);
		handleJavaScript("onMenubarSelect", id + "");
	}
}
