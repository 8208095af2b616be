/*
 * Extends ViewPager so that swiping can be turned off. Both touch handling and touch interception
 * return false while scrolling is disabled, or while the pager sits on item 0 with no child views.
 * In every other case the stock ViewPager behaviour runs.
 */
package com.syvolor.consumer.common.widget.imageBanner.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be switched off.
 */
public class BannerViewPager  extends ViewPager {

    /**
     * Starts as true, so the pager swipes until setScrollable(false) is called.
     */
    private boolean scrollable = true;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here drops the touch, so an empty pager at item 0 never tries to drag.
        if (!scrollable || (getCurrentItem() == 0 && getChildCount() == 0))
            return false;
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Kept the same as onTouchEvent, so touches then pass on to child views instead of being
        // taken for a swipe.
        if (!scrollable || (getCurrentItem() == 0 && getChildCount() == 0))
            return false;
        return super.onInterceptTouchEvent(ev);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

}
