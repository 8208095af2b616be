/*
 * Builds a bottom bar from a MenubarLayout, with one equal-width text item per menu entry. Each
 * click is reported through MenuBarEvent with the entry's id, icon and title. setMenubarLayout
 * runs refresh at once, so call setActivity first, because refresh uses the activity as the items'
 * context. The listener is read only when an item is clicked.
 */
package cn.galnevan.app.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galnevan.app.fragment.layout.MenubarLayout;
import cn.galnevan.app.fragment.layout.ToolbarLayout;

/**
 * 页面底部菜单栏，菜单项来自 MenubarLayout
 */
public class CustomMenuBar extends LinearLayout {
	private Activity activity;
	private MenubarLayout menubarLayout;
	private MenuBarEvent menubarEvent;

	public CustomMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setVisibility(GONE);
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setMenubarLayout(MenubarLayout menubarLayout) {
		this.menubarLayout = menubarLayout;
		refresh();
	}

	public void setMenubarEvent(MenuBarEvent menubarEvent) {
		this.menubarEvent = menubarEvent;
	}

	/**
	 * 按布局重建菜单项；sheight 为 0 时直接显示，否则滚动后显示
	 */
	public void refresh() {
		removeAllViews();
		if (menubarLayout == null || !menubarLayout.isVisible() || menubarLayout.getItems() == null) {
			hide();
			return;
		}
		// Height is in dp: 50 at density 3.0 becomes 150 px. getLayoutParams() must not be null
		// here, so the bar has to sit in a parent layout first.
		getLayoutParams().height = (int) (menubarLayout.getHeight() * getResources().getDisplayMetrics().density);
		for (final ToolbarLayout.Menu menu : menubarLayout.getItems()) {
			TextView item = new TextView(activity != null ? activity : getContext());
			item.setText(menu.getTitle());
			item.setGravity(Gravity.CENTER);
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (menubarEvent != null) {
						menubarEvent.onMenubarOptionClickEvent(menu.getId(), menu.getIcon(), menu.getTitle());
					}
				}
			});
			// Width 0 with weight 1 splits the bar equally, so four items get a quarter each.
			addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		// With a positive sheight, the bar keeps its current visibility until a caller invokes
		// show(). That visibility is GONE after construction.
		if (menubarLayout.getSheight() <= 0) {
			show();
		}
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	public void hide() {
		setVisibility(GONE);
	}

	public interface MenuBarEvent {
		void onMenubarOptionClickEvent(int id, String icon, String obj);
	}
}
