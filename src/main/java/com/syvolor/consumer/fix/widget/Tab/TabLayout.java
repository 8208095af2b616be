package com.syvolor.consumer.fix.widget.Tab;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The design library's TabLayout under the short names its callers use: d() removes all tabs,
 * a() makes a tab, a(e) and a(e, boolean) add one (the first added is selected at once and the
 * listeners hear it), a(int) gives the tab at a position. Tab e: a(text) sets its text, c() is its
 * position, e() selects it. Listener b: a selected, b unselected, c reselected. f selects the tab
 * of the page a ViewPager shows.
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void d() {
        removeAllTabs();
    }

    public void setIndicatorWidthWrapContent(boolean wrapContent) {
        setTabIndicatorFullWidth(!wrapContent);
    }

    public e a() {
        return wrap(newTab());
    }

    public void a(e tab) {
        addTab(tab.tab);
    }

    public void a(e tab, boolean selected) {
        addTab(tab.tab, selected);
    }

    public e a(int index) {
        Tab tab = getTabAt(index);
        return tab == null ? null : wrap(tab);
    }

    public void addOnTabSelectedListener(final b listener) {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                listener.a(wrap(tab));
            }

            @Override
            public void onTabUnselected(Tab tab) {
                listener.b(wrap(tab));
            }

            @Override
            public void onTabReselected(Tab tab) {
                listener.c(wrap(tab));
            }
        });
    }

    /** Tabs made by setupWithViewPager are wrapped when first asked for. */
    private static e wrap(Tab tab) {
        if (!(tab.getTag() instanceof e)) {
            tab.setTag(new e(tab));
        }
        return (e) tab.getTag();
    }

    public static class e {
        private final Tab tab;

        e(Tab tab) {
            this.tab = tab;
        }

        public e a(CharSequence text) {
            tab.setText(text);
            return this;
        }

        public int c() {
            return tab.getPosition();
        }

        public void e() {
            tab.select();
        }
    }

    public interface b {
        void a(e tab);

        void b(e tab);

        void c(e tab);
    }

    public static class f extends TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        public f(TabLayout tabLayout) {
            super(tabLayout);
        }
    }
}
