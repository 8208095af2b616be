/*
 * Reports a horizontal scroll offset for a linear RecyclerView whose items can differ in width.
 * After each layout pass it records the width of every attached child by adapter position. The
 * offset is then rebuilt from those recorded widths plus how far the first visible item sits past
 * the left edge.
 */
package com.syvolor.consumer.fix.layoutManager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class OffsetLinearLayoutManager extends LinearLayoutManager {

    /**
     * Keyed by adapter position. Entries are only added or overwritten, never removed, so widths
     * of items that have scrolled out of view stay available for the offset sum.
     */
    private Map<Integer, Integer> cachedWidths = new HashMap<>(); // 缓存每一项的宽度

    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // try get each children width after layout completed
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            int right = child.getWidth();
            cachedWidths.put(getPosition(child), right);
        }
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        // The offset is the sum of the widths of all items before the first visible one, plus the
        // part of that item already scrolled off. Example: three earlier items of 100 px each and
        // the first visible item at x = -40 give 40 + 300 = 340.
        int pos, dis = 0;
        if (getChildCount() != 0) {
            try {
                pos = findFirstVisibleItemPosition();
                View view = findViewByPosition(pos);
                dis -= view.getX();
                while (pos > 0) {
                    pos--;
                    // A position not laid out since this manager was created has no entry and adds
                    // 0, so the offset runs low until that item has been seen.
                    dis += (cachedWidths.get(pos) == null ? 0 : cachedWidths.get(pos));
                }
            } catch (Exception ex) {
                // If no view is found for the position, getX throws and the offset falls back to
                // 0.
                return 0;
            }
        }
        return dis;
    }
}
