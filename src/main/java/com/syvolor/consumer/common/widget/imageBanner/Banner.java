/*
 * Image carousel built from a BannerViewPager and a row of dot views laid over its bottom edge.
 * Setters only store options; start() reads them and the image list to build a fresh adapter and
 * dots, so it must be called after configuring and again after changing images or indicator
 * options. Looping is produced by giving the adapter images × LOOP_ROUNDS pages and mapping each
 * page to an image with a modulo. Auto-play runs as a self-reposting Runnable on a main-thread
 * Handler, which is stopped on detach and resumed on attach once start() has run.
 */
package com.syvolor.consumer.common.widget.imageBanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvolor.consumer.common.widget.imageBanner.listener.OnBannerClickListener;
import com.syvolor.consumer.common.widget.imageBanner.listener.OnBannerIndicatorClickListener;
import com.syvolor.consumer.common.widget.imageBanner.loader.ImageLoader;
import com.syvolor.consumer.common.widget.imageBanner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：BannerViewPager 翻页，底部圆点指示当前页；可循环、自动播放。
 * 样式 0 不显示指示器；指示器位置 5 居左、7 居右，其余居中。点击位置从 0 开始。
 */
public class Banner extends FrameLayout {

    private static final int NOT_INDICATOR = 0;
    private static final int GRAVITY_LEFT = 5;
    private static final int GRAVITY_RIGHT = 7;
    /** 循环播放时每张图重复的轮数 */
    private static final int LOOP_ROUNDS = 200;

    private final BannerViewPager viewPager;
    private final LinearLayout indicatorLayout;
    /**
     * The handler runs on the main looper, so the auto-play task moves the pager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> images = new ArrayList<>();

    private ImageLoader imageLoader;
    private int bannerStyle = 1;
    private int indicatorGravity;
    private BannerIndicator indicatorType = BannerIndicator.DEFAULT;
    private boolean infiniteLoop = true;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    /**
     * Set by start(); it lets onAttachedToWindow restart auto-play only for a banner that already
     * has its adapter.
     */
    private boolean started;
    private OnBannerClickListener bannerClickListener;
    private OnBannerIndicatorClickListener indicatorClickListener;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = itemCount();
            // With at most one page, the task ends without reposting, which stops the chain.
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next < count ? next : 0);
                // At the last page the task wraps to page 0. Reposting keeps a single chain going;
                // because every poster removes the task first, only one is queued at a time, and
                // setDelayTime takes effect from the next step.
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp(8);
        indicatorLayout.setPadding(padding, padding, padding, padding);
        // The gravity set here is replaced in buildIndicators from indicatorGravity.
        addView(indicatorLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The pager reports virtual pages, so the position is reduced to an image index
                // before the matching dot is lit.
                selectIndicator(realPosition(position));
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setIndicatorType(BannerIndicator indicatorType) {
        this.indicatorType = indicatorType;
        return this;
    }

    public Banner setBannerIndicator(BannerIndicator indicatorType) {
        return setIndicatorType(indicatorType);
    }

    public Banner setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        this.bannerClickListener = listener;
        return this;
    }

    public Banner setOnIndicatorClickListener(OnBannerIndicatorClickListener listener) {
        this.indicatorClickListener = listener;
        return this;
    }

    public Banner setImages(List<String> urls) {
        // The URLs are copied into the banner's own list, so later changes to the caller's list do
        // not reach it; the pager only sees the new list after start().
        images.clear();
        if (urls != null) {
            images.addAll(urls);
        }
        return this;
    }

    /** 用当前图片重建轮播并开始播放 */
    public Banner start() {
        // Pending auto-play is cancelled before the adapter is swapped, so the old task cannot
        // move the new pager early.
        handler.removeCallbacks(autoPlayTask);
        viewPager.setAdapter(new ImageAdapter());
        viewPager.setScrollable(images.size() > 1);
        buildIndicators();
        // When looping, the pager opens at a page in the middle round whose image index is 0: 3
        // images give 600 pages and a start at page 300, leaving about 300 swipes each way.
        viewPager.setCurrentItem(isLooping() ? images.size() * (LOOP_ROUNDS / 2) : 0, false);
        // The first dot is lit directly because the initial setCurrentItem may not raise
        // onPageSelected.
        selectIndicator(0);
        started = true;
        startAutoPlay();
        return this;
    }

    /** 切到第 position 张图（从 0 开始） */
    public void setCurrentPage(int position) {
        // Out-of-range positions are ignored.
        if (position < 0 || position >= images.size()) {
            return;
        }
        int current = viewPager.getCurrentItem();
        // Moves within the current round: at page 301 with 3 images (image 1), asking for 2 goes
        // to 301 - 1 + 2 = 302.
        viewPager.setCurrentItem(current - realPosition(current) + position);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the task on detach stops page changes while the banner is off screen, and drops
        // the handler's queued reference to it.
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private void startAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
        // Auto-play needs autoPlay set and more than one image; otherwise nothing is queued.
        if (autoPlay && images.size() > 1) {
            handler.postDelayed(autoPlayTask, delayTime);
        }
    }

    private boolean isLooping() {
        // A single image never loops, whatever infiniteLoop says, so the pager then has one page.
        return infiniteLoop && images.size() > 1;
    }

    private int itemCount() {
        return isLooping() ? images.size() * LOOP_ROUNDS : images.size();
    }

    private int realPosition(int position) {
        // Returns 0 for an empty list, which avoids a modulo by zero.
        return images.isEmpty() ? 0 : position % images.size();
    }

    private void buildIndicators() {
        indicatorLayout.removeAllViews();
        // Dots are hidden for style 0, for any indicator type other than DEFAULT, or for one or no
        // images.
        if (bannerStyle == NOT_INDICATOR || indicatorType != BannerIndicator.DEFAULT || images.size() <= 1) {
            indicatorLayout.setVisibility(GONE);
            return;
        }
        indicatorLayout.setVisibility(VISIBLE);
        // indicatorGravity 5 maps to left, 7 to right and anything else to centre; the layout's
        // existing params are changed in place.
        int horizontal = indicatorGravity == GRAVITY_LEFT ? Gravity.LEFT
                : indicatorGravity == GRAVITY_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicatorLayout.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        for (int i = 0; i < images.size(); i++) {
            final int index = i;
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            dot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A dot click only reports its 0-based index to the listener; it does not
                    // change the page itself.
                    if (indicatorClickListener != null) {
                        indicatorClickListener.onIndicatorClick(index);
                    }
                }
            });
            indicatorLayout.addView(dot, lp);
        }
        indicatorLayout.requestLayout();
    }

    private void selectIndicator(int selected) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            // Each call gives every dot a fresh oval drawable, opaque white for the selected index
            // and translucent white for the rest; with no dots the loop does nothing.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? Color.WHITE : Color.parseColor("#88FFFFFF"));
            indicatorLayout.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(float value) {
        // Converts dp to pixels with this view's display metrics and truncates the fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count comes from itemCount, so it is images × LOOP_ROUNDS when looping.
            return itemCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own ImageView, which destroyItem removes from the
            // container.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = realPosition(position);
            // Without an ImageLoader the page is a plain, empty ImageView.
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(real), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerClickListener != null) {
                        // Clicks report the image index, not the virtual page position.
                        bannerClickListener.onBannerClick(real);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
