/*
 * Serves the pages of a FragmentPagerAdapter from a fragment list, with the page count fixed at
 * construction. getItem must have a fragment for every index below that count, or it throws.
 */
package com.syvolor.consumer.fix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syvolor.consumer.fix.base.BaseFragment;

import java.util.List;

/**
 * The record pages of one car: count pages, page i being fragment i.
 */
public class RecordPagerAdapter extends FragmentPagerAdapter {

    /**
     * Independent of the list's size; a count above the list size makes getItem fail for the
     * missing indexes.
     */
    private final int count;
    private List<BaseFragment> fragments;

    public RecordPagerAdapter(FragmentManager fm, int count, List<BaseFragment> fragments) {
        super(fm);
        this.count = count;
        this.fragments = fragments;
    }

    /**
     * FragmentPagerAdapter calls getItem only for positions whose fragment it has not already
     * added, so a new list reaches only pages not yet created.
     */
    public void setFragments(List<BaseFragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return count;
    }
}
