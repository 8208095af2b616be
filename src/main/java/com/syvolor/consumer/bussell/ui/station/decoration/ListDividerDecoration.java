/*
 * Adds nothing to ItemDecoration; it only gives the order list's divider a type of its own.
 */
package com.syvolor.consumer.bussell.ui.station.decoration;

import android.content.Context;

/**
 * 订单列表分割线
 */
public class ListDividerDecoration extends ItemDecoration {

    public ListDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
