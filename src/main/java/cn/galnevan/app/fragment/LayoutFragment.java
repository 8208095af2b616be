/*
 * Lets FragmentFactory configure either page type the same way: set the layout, then take the
 * Fragment to add.
 */
package cn.galnevan.app.fragment;

import android.support.v4.app.Fragment;

import cn.galnevan.app.fragment.layout.PageLayout;

/**
 * 由 FragmentFactory 按布局创建的界面
 */
public interface LayoutFragment {
	void setPageLayout(PageLayout pageLayout);

	Fragment getFragment();
}
