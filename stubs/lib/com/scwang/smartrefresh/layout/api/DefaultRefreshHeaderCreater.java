// Stand-in for SmartRefreshLayout (not available here): DefaultRefreshHeaderCreater, makes the header of new layouts.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
