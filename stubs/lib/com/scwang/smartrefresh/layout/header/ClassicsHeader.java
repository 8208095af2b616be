// Stand-in for SmartRefreshLayout (not available here): ClassicsHeader, a text header telling the pull's state.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(boolean refreshing, boolean releaseToRefresh) {
        // Only the text changes in this stub; the library's header also shows an arrow, a progress
        // icon and the last update time.
        setText(refreshing ? "正在刷新..." : releaseToRefresh ? "释放立即刷新" : "下拉可以刷新");
    }
}
