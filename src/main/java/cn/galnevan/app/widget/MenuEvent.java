/*
 * Defines the callbacks CustomTitleBar makes: option clicks, and each refresh that shows the bar.
 */
package cn.galnevan.app.widget;

/**
 * 标题栏菜单事件
 */
public interface MenuEvent {
	void onOptionClickEvent(int id, String iconid, String obj);

	void refreshMenu();
}
