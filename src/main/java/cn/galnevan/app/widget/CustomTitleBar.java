/*
 * Drives a Toolbar from the toolbar part of a page layout. refresh applies the visibility, title,
 * back button and menu items. Menu clicks are mapped back to the layout's Menu entries by id and
 * reported through MenuEvent. The title from setTitleText or from the layout is kept in titleText,
 * so each refresh reapplies it. start and finish toggle a progress bar that a caller supplies.
 */
package cn.galnevan.app.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import cn.galnevan.app.fragment.layout.PageLayout;
import cn.galnevan.app.fragment.layout.ToolbarLayout;

/**
 * 页面标题栏：按 ToolbarLayout 显示标题、返回键与菜单，加载时显示进度条
 */
public class CustomTitleBar extends Toolbar {
	private Activity activity;
	private ToolbarLayout toolbarLayout;
	private MenuEvent menuEvent;
	private ProgressBar progressBar;
	private OnClickListener leftClickListener;
	private String titleText;

	public CustomTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnMenuItemClickListener(new OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Looks for the first layout menu whose id equals the clicked item's id. Returning
				// false leaves the click unhandled when nothing matches or no listener is set.
				if (menuEvent != null && toolbarLayout != null && toolbarLayout.getMenus() != null) {
					for (ToolbarLayout.Menu menu : toolbarLayout.getMenus()) {
						if (menu.getId() == item.getItemId()) {
							menuEvent.onOptionClickEvent(menu.getId(), menu.getIcon(), menu.getTitle());
							return true;
						}
					}
				}
				return false;
			}
		});
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setPageLayout(PageLayout pageLayout) {
		toolbarLayout = pageLayout == null ? null : pageLayout.getToolbar();
		// A layout without a title keeps the previous titleText, for example one set through
		// setTitleText.
		if (toolbarLayout != null && toolbarLayout.getTitle() != null) {
			titleText = toolbarLayout.getTitle();
		}
		refresh();
	}

	public void setMenuEvent(MenuEvent menuEvent) {
		this.menuEvent = menuEvent;
	}

	public void setLeftClickListener(OnClickListener listener) {
		this.leftClickListener = listener;
		setNavigationOnClickListener(listener);
	}

	public void setProgressBar(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	public void setTitleText(String title) {
		titleText = title;
		setTitle(title);
	}

	/**
	 * 重新显示标题、返回键与菜单
	 */
	public void refresh() {
		if (toolbarLayout == null || !toolbarLayout.isVisible()) {
			setVisibility(GONE);
			return;
		}
		setVisibility(VISIBLE);
		setTitle(titleText);
		if (toolbarLayout.isBackVisible()) {
			setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
			setNavigationContentDescription("返回");
			// Without a left listener, the back button finishes the activity passed to
			// setActivity.
			setNavigationOnClickListener(leftClickListener != null ? leftClickListener : new OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.finish();
				}
			});
		} else {
			setNavigationIcon(null);
		}
		// Clears first so that repeated refreshes do not stack duplicate items. Each item uses its
		// Menu id, so the click handler can find the matching entry.
		getMenu().clear();
		if (toolbarLayout.getMenus() != null) {
			for (ToolbarLayout.Menu menu : toolbarLayout.getMenus()) {
				getMenu().add(0, menu.getId(), 0, menu.getTitle()).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			}
		}
		if (menuEvent != null) {
			menuEvent.refreshMenu();
		}
	}

	/**
	 * 开始加载
	 */
	public void start() {
		// Shows the progress bar only when the layout asks for it; finish hides it in every case.
		if (progressBar != null && toolbarLayout != null && toolbarLayout.isProgressBar()) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 加载完成
	 */
	public void finish() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}
}
