/*
 * Shows two tabs, repair records and appointment records, each backed by a fragment that receives
 * the licence and token from the launching intent. tabTitles and fragments are built in the same
 * order, so tab position i maps to fragment i. The tabs and the ViewPager follow each other both
 * ways: a page change selects its tab through TabLayoutOnPageChangeListener, and selecting a tab
 * sets the pager's current item. The toolbar's back arrow finishes the activity.
 */
package com.syvolor.consumer.fix.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.fix.adapter.RecordPagerAdapter;
import com.syvolor.consumer.fix.base.BaseFragment;
import com.syvolor.consumer.fix.detail.fragment.AppointRecordFragment;
import com.syvolor.consumer.fix.detail.fragment.FixRecordFragment;
import android.support.design.widget.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RecordListActivity extends BaseActivity {

    private final String tag = getClass().getSimpleName();
    RecordPagerAdapter pagerAdapter;

    private List<BaseFragment> fragments;

    @BindView(R.id.recordTablayout)
    TabLayout recordTablayout;

    @BindView(R.id.recordViewPager)
    ViewPager recordViewPager;
    private List<String> tabTitles;
    private String license;
    private String token;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_record_list;
    }

    @Override
    protected void initViews() {

        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            setTitleString("记录列表");
        }
        license = getIntent().getStringExtra("license");
        token = getIntent().getStringExtra("token");
        tabTitles = new ArrayList<>();
        tabTitles.add("维修记录");
        tabTitles.add("预约记录");
        // Clears any tabs declared in the layout, so only the two added at the end of initViews
        // appear.
        recordTablayout.removeAllTabs();
        recordTablayout.setTabIndicatorFullWidth(false);
        fragments = new ArrayList<>();
        fragments.clear();
        fragments.add(new FixRecordFragment());
        fragments.add(new AppointRecordFragment());
        // A swipe shows a page before its tab is selected, so each page gets its arguments now.
        for (BaseFragment fragment : fragments) {
            Bundle args = new Bundle();
            args.putString("license", license);
            args.putString("token", token);
            fragment.setArguments(args);
        }

        // The adapter gets a page count of tabTitles.size(), which is 2, and the fragment list in
        // tab order.
        pagerAdapter = new RecordPagerAdapter(getSupportFragmentManager(),tabTitles.size(),fragments);
        pagerAdapter.setFragments(fragments);
        // ViewPager raises an offscreen limit below 1 to 1, so the neighbouring page is still
        // created.
        recordViewPager.setOffscreenPageLimit(0);
        pagerAdapter.notifyDataSetChanged();
        recordViewPager.setAdapter(pagerAdapter);
        // Swiping the pager selects the matching tab.
        recordViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(recordTablayout));
        // The listener is registered before any tab is added. Adding the first tab to an empty
        // TabLayout selects it, so this runs for position 0 as well.
        recordTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Bundle bundle = new Bundle();
                bundle.putString("license", license);
                bundle.putString("token", token);
                // Replaces the selected fragment's arguments with a fresh bundle holding the same
                // licence and token, then moves the pager to that position.
                fragments.get(tab.getPosition()).setArguments(bundle);
                recordViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //添加 tab
        for (int i = 0; i < tabTitles.size(); i++) {
            recordTablayout.addTab(recordTablayout.newTab().setText(tabTitles.get(i)));
        }
    }

    @Override
    protected void getData() {

    }
    /**
     * Clears the title and, only when backDefault is true, shows the up arrow and makes it finish
     * the activity; the statusBarColor argument is not read here.
     */
    @Override
    protected void initToolBar(Toolbar toolbar, boolean backDefault, String statusBarColor) {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            //显示返回键
            getSupportActionBar().setDisplayHomeAsUpEnabled(backDefault);
            if (backDefault) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // FragmentActivity hands each result to the fragment that asked for it.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
