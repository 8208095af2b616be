/*
 * Shows a bottom tab bar built from the PageLayout and keeps one child fragment per tab, created
 * by the app's fragment factory from each tab item's URL. initTab builds all the fragments, adds
 * the first one and marks it as home. Switching tabs hides the previous child and adds or shows
 * the chosen one in a single transaction. prepos holds the visible tab and is used both by show
 * and by handleJavaScript, which forwards page calls to that child. setPageLayout must run before
 * onCreateView, because initTab passes pageLayout to the tab bar.
 */
package cn.galnevan.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galnevan.app.GalneVanActivity;
import cn.galnevan.app.GalneVanApp;
import cn.galnevan.app.fragment.layout.PageLayout;
import cn.galnevan.app.fragment.layout.TabhostLayout;
import cn.galnevan.app.widget.CustomTabBar;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.torvivo.bus.ykt.R;
import com.torvivo.bus.ykt.utils.XBUserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class TabFragment extends Fragment implements BottomNavigationBar.OnTabSelectedListener, LayoutFragment , JavaScriptHandler {
	private static final String TAG = "TabFragment";
	private CustomTabBar bottomNavigationBar;

	private FragmentTransaction transaction;
	private List<Fragment> fragmentList;
	private List<TabhostLayout.TabItem> tabItems;

	private Fragment currentFragment;

	/**
	 * Index of the visible tab; starts at 0 to match the first fragment, which is loaded during
	 * setup.
	 */
	private int prepos = 0;

	private PageLayout pageLayout;
	View rootView;
	private FragmentFactory fragmentFactory;
	public TabFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The factory is fetched on every call, even when the view is reused.
		fragmentFactory = ((GalneVanApp) getActivity().getApplication()).getFragmentManager().getFragmentFactory();
		if (rootView == null) {

			rootView = inflater.inflate(R.layout.fragment_tab, container, false);
			Log.d(TAG, " rootView :" + rootView);
			if (rootView != null) {
				initTab(rootView);
				rootView.requestFocusFromTouch();

			}
		}
		return rootView;
	}

	private void addFragment(String url) {
		// The list order follows tabItems, so a tab position also indexes its fragment.
		if (fragmentList == null) {
			fragmentList = new ArrayList<>();
		}
		if (fragmentList != null) {
			fragmentList.add(fragmentFactory.build(url));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		// On start, a SimplePageFragment child gets its menu bar refresh forced and is marked as a
		// first page; any other child clears the activity's close-back flag.
		if (currentFragment != null) {
			if (currentFragment instanceof SimplePageFragment) {
				SimplePageFragment spf = (SimplePageFragment) currentFragment;
				if (spf != null) {
					//设置首页刷新
					spf.setTabHomeRefreshFlag(true);
					//设置阻止返回结束Activity
					spf.setFirstPageFlag(true);
				}
			} else {
				((GalneVanActivity) getActivity()).setCloseBackflag(false);
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	private void initFragmentList() {
		if (bottomNavigationBar != null) {
			tabItems = bottomNavigationBar.getTabitemList();
			if (tabItems != null && tabItems.size() > 0) {
				for (int index = 0; index < tabItems.size(); index++) {
					addFragment(tabItems.get(index).getUrl());
				}
				if (fragmentList != null && fragmentList.size() > 0) {
					LoadFragment(fragmentList.get(0), 0);
				}
				// The first tab's URL must build a SimplePageFragment, because it is cast here to
				// mark it as home.
				SimplePageFragment spf = (SimplePageFragment) fragmentList.get(0);
				spf.setHomeFlag();
			}
		}

	}

	private void initTab(View view) {
		bottomNavigationBar = (CustomTabBar) view.findViewById(R.id.bottom_navigation_bar);
		bottomNavigationBar.setPageLayout(pageLayout);
		bottomNavigationBar.setTabSelectedListener(this);
		initFragmentList();
		// Requires at least one tab item; otherwise fragmentList is never created.
		currentFragment = fragmentList.get(0);

	}

	/**
	 * 加载界面
	 *
	 * @param fragment
	 * @param index
	 */
	private void LoadFragment(Fragment fragment, int index) {
		android.support.v4.app.FragmentManager fm = getChildFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// Adds the fragment only when it is not added yet; commitAllowingStateLoss avoids an
		// exception when the commit comes after state was saved.
		if (!fragment.isAdded()) {
			ft.add(R.id.fl_fragment_content, fragment);
		}
		ft.commitAllowingStateLoss();
	}

	/**
	 * 显示fragment
	 *
	 * @param position
	 */
	private void show(int position) {
		if (fragmentList != null) {
			Log.d(TAG, "show prepos:" + prepos + " position:" + position);
			// A tab that needs login while the user is logged out opens the login page and
			// reselects the previous tab. onTabSelected(prepos) changes nothing because the
			// position equals prepos. Example: prepos 0, tap on tab 2 → login page opens and tab 0
			// stays.
			if (tabItems.get(position).isNeedlogin() && !XBUserUtil.getInstance().isLogin(getActivity())) {
				((GalneVanApp) getActivity().getApplication()).getFragmentManager().open("file:///android_asset/www/city-app/login.html");
				onTabSelected(prepos);
				bottomNavigationBar.selectTab(prepos);
			} else {
				// Reselecting the current tab, or a position beyond the list, does nothing.
				if (position != prepos) {
					if (position < fragmentList.size()) {
						android.support.v4.app.FragmentManager fm = getChildFragmentManager();
						FragmentTransaction ft = fm.beginTransaction();

						if (prepos >= 0 && prepos < fragmentList.size()) {
							Fragment prefragment = fragmentList.get(prepos);
							ft.hide(prefragment);
							Log.d(TAG, " show hide index:" + prepos);
						}
						Fragment fragment = fragmentList.get(position);
						currentFragment = fragment;
						if (fragment instanceof SimplePageFragment) {
							((SimplePageFragment) fragment).setFirstPageFlag(true);
						} else {
							((GalneVanActivity) getActivity()).setCloseBackflag(false);
						}

						if (!fragment.isAdded()) {
							ft.add(R.id.fl_fragment_content, fragment);
						} else {
							ft.show(fragment);
						}
						Log.d(TAG, " show  index:" + position);
						// prepos is updated before the commit so that handleJavaScript targets the
						// new tab.
						prepos = position;
						ft.commitAllowingStateLoss();
					}
				}
			}
		}
	}

	/**
	 * 切换页面
	 *
	 * @param index
	 */
	public void goHome(int index) {
		bottomNavigationBar.selectTab(index);
	}

	@Override
	public void onTabSelected(int position) {
		Log.d(TAG, "onTabSelected position:" + position);
		show(position);
	}

	@Override
	public void onTabUnselected(int position) {
		Log.d(TAG, "onTabUnselected position:" + position);
	}

	@Override
	public void onTabReselected(int position) {
		Log.d(TAG, "onTabReselected position:" + position);
	}

	/**
	 * 设置界面
	 *
	 * @param pageLayout
	 */
	@Override
	public void setPageLayout(PageLayout pageLayout) {
		this.pageLayout = pageLayout;
	}


	@Override
	public Fragment getFragment() {
		return this;
	}

	@Override
	public void handleJavaScript(String method, Object args) {
		// Only the visible child receives the call, and only when it is a JavaScriptHandler;
		// otherwise the call is dropped.
		if (prepos >= 0 && prepos < fragmentList.size()) {
			Fragment prefragment = fragmentList.get(prepos);
			if (prefragment instanceof JavaScriptHandler) {
				((JavaScriptHandler) prefragment).handleJavaScript(method, args);
			}
		}
	}


	@Override
	public void onHiddenChanged(boolean hidd) {
		//当隐藏状态的fragment发生改变，会调用此回调方法
		if (hidd) {
			onPause();
			if (currentFragment != null) {
				currentFragment.onPause();
			}
		} else {
			onResume();
			if (currentFragment != null) {
				currentFragment.onResume();
			}
		}

	}
}
