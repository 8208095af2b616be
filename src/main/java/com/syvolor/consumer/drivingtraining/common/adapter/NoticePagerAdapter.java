/*
 * Keeps fragments and titles in two parallel lists that setPages replaces together before
 * notifying the pager. getItemId and getItemPosition make a FragmentPagerAdapter accept replaced
 * pages instead of reusing cached fragments.
 */
package com.syvolor.consumer.drivingtraining.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syvolor.consumer.drivingtraining.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知查询的分页：页面与标题一一对应（标题给 TabLayout.setupWithViewPager）
 */
public class NoticePagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public NoticePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setPages(List<BaseFragment> pages, List<String> titles) {
        this.pages.clear();
        this.pages.addAll(pages);
        this.titles.clear();
        this.titles.addAll(titles);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the fragment's identity, so a new fragment at an old position gets a
        // new id, and a fresh fragment is attached instead of the cached one.
        return System.identityHashCode(pages.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = pages.indexOf(object);
        // Pages dropped by setPages report POSITION_NONE so the pager removes them; pages that are
        // kept report their new index.
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be fewer than pages; positions without a title get null.
        return position < titles.size() ? titles.get(position) : null;
    }
}
