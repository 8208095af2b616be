/*
 * Hosts two fragments, a notice search and a consult service page, in one container and switches
 * tabs by hiding one and showing the other. initViews registers with EventBus, builds the tabs and
 * adds both fragments. If the Intent carries a dot bundle, it then jumps to the consult tab and
 * asks that fragment to select the given dot. A LocationSelectEvent moves to the consult tab, sets
 * showingMap and forwards a DotSelectEvent, and while showingMap is set both back paths return to
 * the first tab instead of closing. onDestroy removes the EventBus registration.
 */
package com.syvolor.consumer.drivingtraining.view.activity;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.drivingtraining.common.event.DotSelectEvent;
import com.syvolor.consumer.drivingtraining.common.event.LocationSelectEvent;
import com.syvolor.consumer.drivingtraining.common.view.LearnProcessView;
import com.syvolor.consumer.drivingtraining.view.fragment.ConsultServiceFragment;
import com.syvolor.consumer.drivingtraining.view.fragment.NoticeSearchFragment;
import android.support.design.widget.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceConsultActivity extends BaseActivity {

    @BindView(R.id.drivingServiceConsultTablayout)
    TabLayout drivingServiceConsultTablayout;

    private NoticeSearchFragment noticeFragment;
    private ConsultServiceFragment consultFragment;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;

    private List<String> tabTitles;
    private Bundle fragmentArguments;
    private Bundle consultBundle;
    private String searchKeyword;
    /**
     * Defaults to true and is overwritten only from the Intent bundle, just before it is passed to
     * consultFragment.select.
     */
    private boolean isExam = true;
    /**
     * Set only in gotoMap and cleared when back returns to the first tab. It decides whether back
     * switches tabs or closes the activity.
     */
    private boolean showingMap = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_service_consult;
    }

    @Override
    protected void initToolBar(Toolbar toolbar, boolean displayHomeAsUp, String title) {
        applyStatusBarDrawable(R.drawable.shape_banner_toolbar);
        toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_banner_toolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(displayHomeAsUp);
            if (displayHomeAsUp) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Mirrors onBackPressed so the toolbar arrow and the system back key
                        // behave the same.
                        if (consultFragment != null && showingMap) {
                            drivingServiceConsultTablayout.getTabAt(0).select();
                            showingMap = false;
                        } else {
                            finish();
                        }
                    }
                });
            }
        }
    }

    /**
     * 主线程空闲时设置状态栏背景，并在布局变化时重新设置
     *
     */
    private void applyStatusBarDrawable(final int res) {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar(res);
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                            initStatusBar(res);
                        }
                    });
                }
                return false;
            }
        });
    }

    @Override
    protected void initViews() {
        // EventBus refuses to register the same subscriber twice, so this check keeps a repeated
        // initViews from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initToolBar(toolbar, true, "");
        setTitleString("服务咨询");
        setTitleTextColor(ContextCompat.getColor(this, R.color.white));

        // Both extras may be absent. A missing bundle skips the jump to the consult tab below.
        consultBundle = getIntent().getBundleExtra("com.syvolor.consumer.driving.dot.bundle.extra");
        searchKeyword = getIntent().getStringExtra("com.syvolor.consumer.driving.xclczyx");
        tabTitles = new ArrayList<>();
        tabTitles.add(getResources().getString(R.string.drivingNoticeSearch));
        tabTitles.add(getResources().getString(R.string.drivingConsultService));
        //初始化并设置tablayout
        setupTabs();

        // setupTabs has already created and added both fragments, so selecting tab 1 shows
        // consultFragment through the tab listener and the null check below finds it set.
        if (consultBundle != null) {
            drivingServiceConsultTablayout.getTabAt(1).select();
            // getInt returns 0 for a missing key, so the first dot is used by default.
            int dotPosition = consultBundle.getInt("com.syvolor.consumer.driving.dot.list.position");
            if(consultFragment == null) {
                consultFragment = new ConsultServiceFragment();
            }
            // getBoolean returns false for a missing key, which replaces the true default.
            isExam = consultBundle.getBoolean("com.syvolor.consumer.driving.isexam");
            //将服务咨询页面下网点列表移动到匹配数据
            consultFragment.select(dotPosition, isExam);
        }
    }

    /**
     * Runs on the main thread because it switches tabs. showingMap is set first so the next back
     * press returns to tab 0. The forwarded event is then posted with the incoming position and
     * location, both passed through setSelection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoMap(LocationSelectEvent selectEvent) {
        showingMap = true;
        drivingServiceConsultTablayout.getTabAt(1).select();
        DotSelectEvent dotSelectEvent = new DotSelectEvent();
        dotSelectEvent.setSelection(selectEvent.getPosition());
        dotSelectEvent.setSelection(selectEvent.getLocation());
        EventBus.getDefault().post(dotSelectEvent);
    }

    @Override
    protected void getData() {
    }

    @Override
    public void onBackPressed() {
        if (consultFragment != null && showingMap) {
            drivingServiceConsultTablayout.getTabAt(0).select();
            showingMap = false;
        } else {
            finish();
        }
    }

    /**
     * The listener is attached before any tab is added, so adding the first tab as selected fires
     * case 0 at once and creates both fragments there. addFragments runs last, finds the fragments
     * already set, and adds them to the container.
     */
    private void setupTabs() {
        drivingServiceConsultTablayout.setTabIndicatorFullWidth(false);
        drivingServiceConsultTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new transaction is begun on each selection because a committed
                // FragmentTransaction cannot be reused.
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                switch (tab.getPosition()) {
                    case 0:
                        //通知查询
                        fragmentArguments = new Bundle();
                        // Rebuilt from the Hawk dot list each time the notice tab is selected, so
                        // the fragment gets whatever list is stored at that moment.
                        fragmentArguments.putSerializable("com.syvolor.consumer.driving.dot.list", (Serializable) Hawk.get("com.syvolor.consumer.driving.dot.list"));
                        // Both branches create any missing fragment so hide and show never receive
                        // null, whichever tab fires first.
                        if (noticeFragment == null) {
                            noticeFragment = new NoticeSearchFragment();
                        }
                        if (consultFragment == null) {
                            consultFragment = new ConsultServiceFragment();
                        }
                        noticeFragment.setArguments(fragmentArguments);
                        fragmentTransaction.hide(consultFragment)
                                .show(noticeFragment).commit();
                        break;
                    case 1:
                        //服务咨询
                        if (noticeFragment == null) {
                            noticeFragment = new NoticeSearchFragment();
                        }
                        if (consultFragment == null) {
                            consultFragment = new ConsultServiceFragment();
                        }
                        fragmentTransaction.hide(noticeFragment)
                                .show(consultFragment).commit();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //设置tabs
        for (int i = 0; i < tabTitles.size(); i++) {
            if (i == 0) {
                drivingServiceConsultTablayout.addTab(drivingServiceConsultTablayout.newTab().setText(tabTitles.get(i)), true);
            } else {
                drivingServiceConsultTablayout.addTab(drivingServiceConsultTablayout.newTab().setText(tabTitles.get(i)));
            }
        }
        addFragments();
    }

    /**
     * 如果传入了searchKeyword，则将其交给learnProcessView作为查询关键字
     * @param learnProcessView
     */
    public void applySearchKeyword(LearnProcessView learnProcessView) {
        // An empty or null keyword leaves the view's current keyword untouched.
        if (!TextUtils.isEmpty(searchKeyword)) {
            learnProcessView.setSearchKeyword(searchKeyword);
        }
    }

    private void addFragments() {
        // Both fragments share one container. The consult fragment is hidden so the notice search
        // shows first, matching tab 0 being selected.
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        if (noticeFragment == null) {
            noticeFragment = new NoticeSearchFragment();
        }
        if (consultFragment == null) {
            consultFragment = new ConsultServiceFragment();
        }
        fragmentTransaction.add(R.id.flServiceConsultContainer, noticeFragment);
        fragmentTransaction.add(R.id.flServiceConsultContainer, consultFragment);
        fragmentTransaction.hide(consultFragment);
        fragmentTransaction.commit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initViews so the bus keeps no reference to the
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
