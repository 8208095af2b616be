/*
 * Holds two tabs, the sign-up notice and the learning process, as child fragments in a ViewPager
 * kept in step with a TabLayout. initData builds the tab titles once, reads the driving-school
 * point list from its arguments, adds a tab listener and then sets up the pager. The point list is
 * passed on to LearnProcessFragment in a new Bundle, while SignNameNoticeFragment gets no
 * arguments.
 */
package com.syvolor.consumer.drivingtraining.view.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.syvolor.consumer.R;
import com.syvolor.consumer.drivingtraining.common.adapter.NoticePagerAdapter;
import com.syvolor.consumer.drivingtraining.common.base.BaseFragment;
import com.syvolor.consumer.drivingtraining.model.Network1ListBean;
import android.support.design.widget.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoticeSearchFragment extends BaseFragment {


    @BindView(R.id.drivingNoticeTablayout)
    TabLayout drivingNoticeTablayout;

    @BindView(R.id.drivingNoticeViewPager)
    ViewPager drivingNoticeViewPager;


    private List<String> tabTitles;
    private Bundle args;
    private List<Network1ListBean> dots;
    private List<BaseFragment> fragments;
    private NoticePagerAdapter pagerAdapter;
    private SignNameNoticeFragment signNameNoticeFragment;
    private LearnProcessFragment learnProcessFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driving_service_consult_notice_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Built only while null, so a second initData on the same instance keeps the first titles.
        if(tabTitles == null){
            tabTitles = new ArrayList<>();
            tabTitles.add(getResources().getString(R.string.drivingSignNameNotice));
            tabTitles.add(getResources().getString(R.string.drivingLearnProcess));
        }
        // This fragment must be created with arguments, or this line throws; the list is read
        // under the same key it is passed on with below.
        dots = (List<Network1ListBean>) getArguments().getSerializable("com.syvolor.consumer.driving.dot.list");

        initTabListener();

        initPager();
    }

    private void initPager() {

        fragments = new ArrayList<>();

        args = new Bundle();
        args.putSerializable("com.syvolor.consumer.driving.dot.list",(Serializable) dots);
        learnProcessFragment = new LearnProcessFragment();
        learnProcessFragment.setArguments(args);

        signNameNoticeFragment = new SignNameNoticeFragment();

        // Page order is tab order: 0 is the sign-up notice and 1 is the learning process, matching
        // tabTitles.
        fragments.add(signNameNoticeFragment);
        fragments.add(learnProcessFragment);

        // Uses the child fragment manager so the two pages belong to this fragment.
        pagerAdapter=new NoticePagerAdapter(getChildFragmentManager());

        pagerAdapter.setPages(fragments,tabTitles);

        drivingNoticeViewPager.setAdapter(pagerAdapter);

        drivingNoticeViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(drivingNoticeTablayout));

        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so it has to come
        // after setAdapter.
        drivingNoticeTablayout.setupWithViewPager(drivingNoticeViewPager);

        drivingNoticeViewPager.setCurrentItem(0);

        // getTabAt(0) returns a tab here only because the adapter already has pages.
        drivingNoticeTablayout.getTabAt(0).select();
    }

    private void initTabListener() {
        drivingNoticeTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                drivingNoticeViewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
