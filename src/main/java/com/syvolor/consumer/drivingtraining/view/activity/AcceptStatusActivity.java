/*
 * Shows a static status screen: it supplies the layout, puts up a toolbar with a back arrow, a
 * fixed title and white title text, and loads no data. The status bar background is applied
 * lazily, once the main message queue goes idle, and is re-applied on every later layout of the
 * window's decor view.
 */
package com.syvolor.consumer.drivingtraining.view.activity;

import android.os.Looper;
import android.os.MessageQueue;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;

public class AcceptStatusActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes()
    {
        return R.layout.activity_accept_status;
    }

    @Override
    protected void initViews()
    {
        // The toolbar field is inherited from the base class; true turns on the back arrow, and
        // the empty subtitle is never read by the override below.
        initToolBar(toolbar, true, "");
        setTitleString("已受理");
        setTitleTextColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    protected void initToolBar(Toolbar toolbar, boolean visibilityBack, String subTitle)
    {
        // Only queues the status bar work; the toolbar background below is set right away.
        applyStatusBar(R.drawable.shape_banner_toolbar);//设置状态栏
        toolbar.setBackground(ContextCompat.getDrawable(AcceptStatusActivity.this, R.drawable.shape_banner_toolbar));

        toolbar.setTitle("");//抹除标题文字
        // The toolbar must be installed as the action bar before getSupportActionBar can configure
        // its home-as-up arrow.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(visibilityBack);
            if (visibilityBack) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AcceptStatusActivity.this.finish();
                    }
                });
            }
        }
    }

    /**
     * This screen shows fixed content only, so there is nothing to load.
     */
    @Override
    protected void getData()
    {

    }


    private void applyStatusBar(final int colorId) {
        // Idle handlers run only when the looper's queue has no pending messages, so the status
        // bar is styled after the work already queued during setup.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar(colorId);
                    // Registered once, because the idle handler runs once; a second applyStatusBar
                    // call would add another listener.
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar(colorId);//布局变化时重新执行initStatusBar，修改背景颜色
                        }
                    });
                }
                // Returning false unregisters the idle handler, so this body runs a single time
                // per applyStatusBar call.
                return false;
            }
        });
    }
}
