/*
 * Read by Gson from a layout file. Its presence in a PageLayout is what selects a TabFragment, and
 * items stays null if the JSON leaves it out.
 */
package cn.galnevan.app.fragment.layout;

import java.util.List;

/**
 * 底部标签栏，每个标签一个页面
 */
public class TabhostLayout {
	private List<TabItem> items;

	public List<TabItem> getItems() {
		return items;
	}

	public static class TabItem {
		private String title;
		/** assets/www 下的图标 */
		private String icon;
		private String url;
		private boolean needlogin;

		public String getTitle() {
			return title;
		}

		public String getIcon() {
			return icon;
		}

		public String getUrl() {
			return url;
		}

		public boolean isNeedlogin() {
			return needlogin;
		}
	}
}
