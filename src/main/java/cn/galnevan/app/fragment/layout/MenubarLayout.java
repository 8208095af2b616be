/*
 * Filled only by Gson from a layout file; fields absent from the JSON stay false, 0 or null, so
 * items can be null.
 */
package cn.galnevan.app.fragment.layout;

import java.util.List;

/**
 * 页面底部菜单栏：页面滚动到 sheight 以下时显示
 */
public class MenubarLayout {
	private boolean visible;
	private int height;
	private int sheight;
	private List<ToolbarLayout.Menu> items;

	public boolean isVisible() {
		return visible;
	}

	public int getHeight() {
		return height;
	}

	public int getSheight() {
		return sheight;
	}

	public List<ToolbarLayout.Menu> getItems() {
		return items;
	}
}
