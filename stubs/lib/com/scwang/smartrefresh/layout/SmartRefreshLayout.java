// Stand-in for SmartRefreshLayout (not available here): a vertical layout whose content can be pulled down to refresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreater headerCreater;

    private RefreshHeader header;
    private int[] colors = new int[0];
    private final float pullDistance;
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean enableRefresh = true;
    private boolean refreshing;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = headerCreater != null ? headerCreater.createRefreshHeader(context, this) : new ClassicsHeader(context);
        header.getView().setVisibility(GONE);
        applyColors();
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pullDistance = 60 * context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The header every layout made from now on gets. */
    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        headerCreater = creater;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = getResources().getColor(colorIds[i]);
        }
        applyColors();
        return this;
    }

    private void applyColors() {
        if (header != null && colors.length > 0) {
            header.getView().setBackgroundColor(colors[0]);
            if (colors.length > 1 && header.getView() instanceof TextView) {
                ((TextView) header.getView()).setTextColor(colors[1]);
            }
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        header.getView().setVisibility(GONE);
        return this;
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, delayed);
        return this;
    }

    private boolean contentAtTop() {
        View content = getChildCount() > 1 ? getChildAt(1) : null;
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return enableRefresh && !refreshing && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && ev.getY() - downY > touchSlop && contentAtTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableRefresh || refreshing) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The content is not dragged down in this stub: the header only shows while the
                // finger is below where it went down, where the library moves the header and
                // content with the pull and springs them back.
                header.getView().setVisibility(dy > 0 ? VISIBLE : GONE);
                header.onStateChanged(false, dy >= pullDistance);
                return true;
            case MotionEvent.ACTION_UP:
                if (dy >= pullDistance) {
                    refreshing = true;
                    header.onStateChanged(true, false);
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else {
                    header.getView().setVisibility(GONE);
                }
                return true;
            default:
                header.getView().setVisibility(GONE);
                return true;
        }
    }
}
