package com.syvolor.consumer.fix.layoutManager.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing around the cells of a grid: half the gap on every side of each cell.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private static final int SPACE_DP = 8;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = (int) (SPACE_DP * view.getResources().getDisplayMetrics().density) / 2;
        outRect.set(half, half, half, half);
    }
}
