/*
 * Toolbar settings, either read by Gson from a layout file or built from URL flags. The
 * constructor leaves title and menus null, so code reading them must accept null.
 */
package cn.galnevan.app.fragment.layout;

import java.util.List;

/**
 * 标题栏：是否显示、标题、返回键、进度条与右侧菜单
 */
public class ToolbarLayout {
	private boolean visible;
	private String title;
	private boolean backVisible;
	private boolean progressBar;
	private List<Menu> menus;

	public ToolbarLayout(boolean visible, boolean backVisible, boolean progressBar) {
		this.visible = visible;
		this.backVisible = backVisible;
		this.progressBar = progressBar;
	}

	public boolean isVisible() {
		return visible;
	}

	public String getTitle() {
		return title;
	}

	public boolean isBackVisible() {
		return backVisible;
	}

	public boolean isProgressBar() {
		return progressBar;
	}

	public List<Menu> getMenus() {
		return menus;
	}

	/**
	 * 菜单项，id 105 为分享
	 */
	public static class Menu {
		/**
		 * Set only from layout JSON; missing fields default to 0 or null.
		 */
		private int id;
		private String icon;
		private String title;

		public int getId() {
			return id;
		}

		public String getIcon() {
			return icon;
		}

		public String getTitle() {
			return title;
		}
	}
}
