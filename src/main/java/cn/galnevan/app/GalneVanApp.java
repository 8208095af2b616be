/*
 * Keeps one FragmentManager for the whole process, so the page stack outlives any single activity;
 * each new host activity still has to be handed to FragmentManager.init.
 */
package cn.galnevan.app;

import android.app.Application;

import cn.galnevan.app.fragment.FragmentManager;

/**
 * 框架的 Application，持有主界面（MainActivity）的页面栈
 */
public class GalneVanApp extends Application {

    private final FragmentManager fragmentManager = new FragmentManager();

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
