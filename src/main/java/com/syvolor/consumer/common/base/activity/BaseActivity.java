/*
 * Base for module screens. onCreate registers the activity with AppManager before building the
 * screen, and onDestroy removes it, so AppManager's list follows the activity's life. The title
 * helpers write to titleTv when the layout has one, to the toolbar otherwise, and do nothing when
 * both are absent. initStatusBar covers the status bar area with a view it creates on first use
 * and reuses afterwards.
 */
package com.syvolor.consumer.common.base.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvolor.consumer.common.utils.AppManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;

/**
 * 模块页面基类：setContentView(attachLayoutRes()) → ButterKnife.bind → initViews → getData。
 * toolbar、titleTv 及右侧菜单由 BaseActivity_ViewBinding 按 id 绑定（布局中没有时为 null）。
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Filled by BaseActivity_ViewBinding inside ButterKnife.bind, so they stay null until onCreate
     * reaches that call.
     */
    protected Toolbar toolbar;
    protected TextView titleTv;
    protected View llToolbar_right_menu;
    protected TextView tvToolbarRightMenu;

    private View statusBarView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // The layout must be set before binding, because the binding looks views up in the content
        // view.
        setContentView(attachLayoutRes());
        // The binding is not undone in onDestroy: subclasses still use their views after super.onDestroy().
        ButterKnife.bind(this);
        // initViews runs before getData, so the views it sets up already exist when getData
        // starts.
        initViews();
        getData();
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int attachLayoutRes();

    protected abstract void initViews();

    protected abstract void getData();

    /** 设为 ActionBar，标题交给 titleTv；showBack 时显示返回箭头，点击关闭页面 */
    protected void initToolBar(Toolbar toolbar, boolean showBack, String title) {
        if (toolbar == null) {
            return;
        }
        // Clears the toolbar's own text before it becomes the action bar; setTitleString below
        // puts the title back on it only when there is no titleTv.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showBack);
        }
        if (showBack) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Writes to the bound titleTv and toolbar fields, not to the toolbar argument.
        setTitleString(title);
    }

    /** 标题：布局有 titleTv 时写入它，否则写入 toolbar */
    public void setTitleString(String title) {
        if (titleTv != null) {
            titleTv.setText(title);
        } else if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public void setTitleTextColor(int color) {
        if (titleTv != null) {
            titleTv.setTextColor(color);
        } else if (toolbar != null) {
            toolbar.setTitleTextColor(color);
        }
    }

    public void setRightMenuVisible(boolean visible) {
        if (llToolbar_right_menu != null) {
            llToolbar_right_menu.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setRightTitleString(String title) {
        if (tvToolbarRightMenu != null) {
            tvToolbarRightMenu.setText(title);
        }
    }

    /** 系统版本是否支持自绘状态栏背景 */
    public boolean isStatusBar() {
        // Lollipop is API 21, the first level with Window.setStatusBarColor, which initStatusBar
        // calls, so check this before calling it.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    /** 状态栏背景设为给定的 drawable 或颜色资源（在状态栏位置放一个背景 View） */
    public void initStatusBar(int res) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        // Created once per activity; later calls only swap its background.
        if (statusBarView == null) {
            int heightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // The height comes from the system's status_bar_height dimension; if that is not
            // found, the view is zero pixels tall and shows nothing.
            int height = heightId > 0 ? getResources().getDimensionPixelSize(heightId) : 0;
            statusBarView = new View(this);
            // Added last to the decor view with TOP gravity, so it is drawn over the top of the
            // content.
            decor.addView(statusBarView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        }
        statusBarView.setBackground(ContextCompat.getDrawable(this, res));
    }
}
