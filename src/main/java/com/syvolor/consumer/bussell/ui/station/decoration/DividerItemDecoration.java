/*
 * Draws a one-pixel grey line after the items of a RecyclerView, under each row or to the right of
 * each column. getItemOffsets reserves the pixel and onDraw paints into that space. Both ask
 * hasDivider, so the gap and the line always agree. Without grouped data every item with a valid
 * position gets a line, the last one included.
 */
package com.syvolor.consumer.bussell.ui.station.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvolor.consumer.bussell.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * 1px 分割线；给出分组数据时，分组最后一项下方不画（由下一组的标题隔开）
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Grouped list whose tags decide where lines go; null means no grouping.
     */
    private final List<? extends BaseIndexPinyinBean> data;
    private final Paint paint = new Paint();
    private final int height;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, null);
    }

    public DividerItemDecoration(Context context, int orientation, List<? extends BaseIndexPinyinBean> data) {
        this.orientation = orientation;
        this.data = data;
        this.height = 1;
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    /**
     * Example with tags A, A, B: position 0 gets a line, 1 does not because B follows it, and 2
     * does not because it is last. A negative position, which getChildAdapterPosition returns when
     * a view has no adapter position, gets none.
     */
    private boolean hasDivider(int position) {
        if (position < 0) {
            return false;
        }
        if (data == null) {
            return true;
        }
        if (position + 1 >= data.size()) {
            return false;
        }
        String tag = data.get(position).getTag();
        // A null tag never matches, so an item without a tag always ends its group.
        return tag != null && tag.equals(data.get(position + 1).getTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, height, 0);
        } else {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent.getChildAdapterPosition(child))) {
                continue;
            }
            if (orientation == RecyclerView.HORIZONTAL) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + height, child.getBottom(), paint);
            } else {
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + height, paint);
            }
        }
    }
}
