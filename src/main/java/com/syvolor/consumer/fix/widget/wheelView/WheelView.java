/*
 * Builds a scrolling picker from strings. setItems lays out offset blank rows, then the items,
 * then offset more blank rows, and sizes the view to 2·offset+1 rows. Once the finger lifts, a
 * polling Runnable waits for scrolling to stop, snaps to the nearest row and selects it. Selecting
 * recolours the rows and tells the listener when the index changed. itemHeight links the layout
 * height, the snap step and the row index.
 */
package com.syvolor.consumer.fix.widget.wheelView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: offset blank rows above and below the centre row, the list scrolls and
 * snaps so that one item sits in the centre. The listener hears the centred item when it is set
 * and each time the wheel comes to rest on another item.
 */
public class WheelView extends ScrollView {

    public static class OnWheelViewListener {
        public void onWheelSelected(int selectedIndex, String item) {
        }
    }

    private static final int CHECK_DELAY = 50;

    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    /**
     * This must be set with setOffset before setItems, because setItems builds the blank rows and
     * the height from it.
     */
    private int offset = 1;
    /**
     * Pixel height of one row, measured once from the first row built (a blank one) and kept for
     * every later list; it is 0 until then.
     */
    private int itemHeight;
    private int selectedIndex;
    /**
     * Scroll position at the previous check; scrolling counts as stopped when two checks 50 ms
     * apart read the same value.
     */
    private int lastScrollY;
    private OnWheelViewListener listener;

    private final Runnable scrollStopCheck = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastScrollY) {
                lastScrollY = y;
                postDelayed(this, CHECK_DELAY);
            } else if (itemHeight > 0) {
                // Rounds to the nearest row. For example, with itemHeight 60 and y 130, 130/60 is
                // about 2.17, so index is 2 and the view snaps to y 120, which puts item 2 in the
                // centre row.
                int index = Math.round((float) y / itemHeight);
                smoothScrollTo(0, index * itemHeight);
                select(index);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            views.addView(row(""));
        }
        for (String item : items) {
            views.addView(row(item));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(row(""));
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        // One centre row plus offset rows on each side: offset 1 and itemHeight 60 give 180
        // pixels.
        int height = itemHeight * (offset * 2 + 1);
        if (lp == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            lp.height = height;
            setLayoutParams(lp);
        }
        scrollTo(0, 0);
        // Reset to -1 so that select(0) always counts as a change and notifies a listener already
        // set, even when 0 was selected before.
        selectedIndex = -1;
        select(0);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
        // An empty list leaves selectedIndex at -1, so this check keeps items.get from being
        // called with it.
        if (!items.isEmpty()) {
            listener.onWheelSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    private TextView row(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        tv.setText(text);
        if (itemHeight == 0) {
            // measure(0, 0) passes unspecified specs, so the height is the row's natural height,
            // including 18sp text and 10dp padding (20px each side at density 2).
            tv.measure(0, 0);
            itemHeight = tv.getMeasuredHeight();
        }
        return tv;
    }

    /** The centred item is dark, the others grey. */
    private void select(int index) {
        if (items.isEmpty()) {
            return;
        }
        // Clamps the index so that a rounded scroll position past either end still names a real
        // item.
        index = Math.max(0, Math.min(index, items.size() - 1));
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == index + offset ? Color.parseColor("#333333")
                    : Color.parseColor("#BBBBBB"));
        }
        boolean changed = index != selectedIndex;
        selectedIndex = index;
        if (changed && listener != null) {
            listener.onWheelSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastScrollY = getScrollY();
            postDelayed(scrollStopCheck, CHECK_DELAY);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        // Flings travel a third as fast, so 3000 px/s becomes 1000, keeping long flings short
        // enough to snap.
        super.fling(velocityY / 3);
    }
}
