/*
 * A single shared instance holds the activity stack, so every caller sees the same order of pushes
 * and removals.
 */
package com.syvolor.consumer.common.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 模块 Activity 栈（BaseActivity 创建时入栈、销毁时出栈）
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes by equality from any position, not just the top.
        activityStack.remove(activity);
    }

    /** 结束栈顶（最后入栈）的 Activity */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            // The activity is popped before it is finished, so a later removeActivity for it finds
            // nothing; an activity that is already finishing is only dropped from the stack.
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
