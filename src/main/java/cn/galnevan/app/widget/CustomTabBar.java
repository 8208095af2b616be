/*
 * Builds a bottom tab bar from a page layout's tabhost items, each shown with its title and an
 * icon read from the app's assets. tabitemList holds the items in bar order, so a selected
 * position indexes it directly.
 */
package cn.galnevan.app.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.galnevan.app.fragment.layout.PageLayout;
import cn.galnevan.app.fragment.layout.TabhostLayout;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 底部标签栏，标签来自布局的 tabhost
 */
public class CustomTabBar extends BottomNavigationBar {
	private List<TabhostLayout.TabItem> tabitemList = new ArrayList<>();

	public CustomTabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageLayout(PageLayout pageLayout) {
		clearAll();
		// A new list replaces the old one, so a list obtained earlier from getTabitemList keeps
		// the previous tabs.
		tabitemList = new ArrayList<>();
		if (pageLayout != null && pageLayout.getTabhost() != null && pageLayout.getTabhost().getItems() != null) {
			tabitemList.addAll(pageLayout.getTabhost().getItems());
		}
		for (TabhostLayout.TabItem item : tabitemList) {
			addItem(new BottomNavigationItem(loadIcon(item.getIcon()), item.getTitle()));
		}
		setMode(MODE_FIXED);
		setFirstSelectedPosition(0);
		// initialise must follow the addItem calls and mode settings for the bar to show them.
		initialise();
	}

	/**
	 * assets/www 下的图标，没有时为灰色块
	 */
	private Drawable loadIcon(String icon) {
		if (icon != null) {
			try (InputStream in = getContext().getAssets().open("www/" + icon)) {
				return Drawable.createFromStream(in, icon);
			} catch (IOException e) {
				// 使用默认图标
			}
		}
		// Reached when icon is null or the asset cannot be opened.
		return new ColorDrawable(0xff9e9e9e);
	}

	public List<TabhostLayout.TabItem> getTabitemList() {
		return tabitemList;
	}
}
