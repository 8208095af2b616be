/*
 * Hosts the framework's pages and adds two kinds of key handling. isFastDoubleClick compares each
 * call against the time of the previous call. setCloseBackflag makes Back finish the activity
 * instead of running the default back handling.
 */
package cn.galnevan.app;

import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;

/**
 * 框架的宿主Activity，页面（Fragment）在其中显示
 */
public class GalneVanActivity extends AppCompatActivity {
    private static final long DOUBLE_CLICK_INTERVAL = 500;
    private long lastKeyTime;
    private boolean closeBackflag = false;

    /**
     * 两次按键间隔过短
     */
    public boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        // Every call records the current time. Calls at 1000 and 1300 ms report true (300 < 500),
        // and a third call at 1900 ms reports false.
        boolean fast = now - lastKeyTime < DOUBLE_CLICK_INTERVAL;
        lastKeyTime = now;
        return fast;
    }

    /**
     * 为 true 时返回键直接关闭Activity
     */
    public void setCloseBackflag(boolean closeBackflag) {
        this.closeBackflag = closeBackflag;
    }

    @Override
    public void onBackPressed() {
        if (closeBackflag) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
