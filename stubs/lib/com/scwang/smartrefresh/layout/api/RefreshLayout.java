// Stand-in for SmartRefreshLayout (not available here): RefreshLayout, what a refresh listener gets.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    boolean isRefreshing();

    /** Colour resources: the header's background, then its text. */
    RefreshLayout setPrimaryColorsId(int... colorIds);
}
