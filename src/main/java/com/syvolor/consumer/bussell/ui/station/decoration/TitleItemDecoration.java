/*
 * Draws letter-group headers for a RecyclerView. getItemOffsets opens a title-high gap above each
 * item that starts a group, and onDraw fills that gap with the group's tag. onDrawOver then paints
 * the first visible item's tag at the top, covering whatever header scrolls beneath it. The data
 * list must not be null, since every path reads its size.
 */
package com.syvolor.consumer.bussell.ui.station.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.syvolor.consumer.bussell.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * 分组标题：每组第一项上方画出其字母标签，列表顶部悬停当前组的标题
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    private final List<? extends BaseIndexPinyinBean> data;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final int textLeft;

    public TitleItemDecoration(Context context, List<? extends BaseIndexPinyinBean> data) {
        this.data = data;
        // The dp and sp values are converted to pixels once, here, for the current screen density.
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        textLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        backgroundPaint.setColor(Color.parseColor("#F0F0F0"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    /** 该位置是否是一组的第一项 */
    private boolean isGroupStart(int position) {
        if (position < 0 || position >= data.size() || data.get(position).getTag() == null) {
            return false;
        }
        // Example with tags A, A, B: positions 0 and 2 start groups, and position 1 does not.
        return position == 0 || !data.get(position).getTag().equals(data.get(position - 1).getTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, isGroupStart(parent.getChildAdapterPosition(view)) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isGroupStart(position)) {
                // The header goes in the gap reserved above the child, so its top is the child's
                // top minus titleHeight.
                drawTitle(c, parent, child.getTop() - titleHeight, data.get(position).getTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        // Uses the tag of the item at the top of the list rather than its group's first item, so
        // the pinned header switches as soon as a new group reaches the top.
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (position < 0 || position >= data.size() || data.get(position).getTag() == null) {
            return;
        }
        drawTitle(c, parent, parent.getPaddingTop(), data.get(position).getTag());
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, backgroundPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centres the text vertically. fm.top is negative and fm.bottom is positive, so with
        // titleHeight 90, top -40 and bottom 10 the baseline lands 60 below top. That puts the
        // glyphs between 20 and 70, centred on 45.
        float baseline = top + (titleHeight - fm.bottom - fm.top) / 2;
        c.drawText(tag, parent.getPaddingLeft() + textLeft, baseline, textPaint);
    }
}
