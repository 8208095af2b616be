/*
 * Thin subclass of the support library DividerItemDecoration, which draws the theme's listDivider
 * drawable between items.
 */
package com.syvolor.consumer.bussell.ui.station.decoration;

import android.content.Context;

/**
 * 列表分割线（主题的 listDivider）
 */
public class ItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public ItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
