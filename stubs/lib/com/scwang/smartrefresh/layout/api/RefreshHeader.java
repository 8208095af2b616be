// Stand-in for SmartRefreshLayout (not available here): RefreshHeader, the view shown above the content while pulling.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** releaseToRefresh: pulled far enough that letting go refreshes. */
    void onStateChanged(boolean refreshing, boolean releaseToRefresh);
}
