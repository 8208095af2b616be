/*
 * Reads a height cap from the maxListHeight attribute once, at construction, and applies it on
 * every measure pass. The list is as tall as its content up to that cap. Without the attribute the
 * cap stays 0 and measuring is left entirely to RecyclerView.
 */
package com.syvolor.consumer.drivingtraining.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.syvolor.consumer.R;

/**
 * 高度随内容、但不超过 maxListHeight 的列表（地图上方的网点列表）
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // A missing attribute yields 0, which onMeasure treats as no cap.
        maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_maxListHeight, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // The parent's height spec is replaced by AT_MOST the cap, so content shorter than the
            // cap keeps its own height; a cap of 300px with 500px of rows measures 300px and the
            // rest scrolls.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
