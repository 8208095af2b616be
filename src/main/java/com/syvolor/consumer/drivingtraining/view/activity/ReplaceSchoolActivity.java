/*
 * Lets the user pick one driving school from a list cached in Hawk and returns the chosen list
 * index to the caller. initViews reads the current school name from the Intent, binds the cached
 * list to a RecyclerView adapter, and pre-selects entries whose getOrganName matches. Each item
 * click clears every selected flag before possibly setting one, and it records the index in
 * selectedPosition. The switch button returns that index through setResult and then finishes.
 */
package com.syvolor.consumer.drivingtraining.view.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.drivingtraining.common.adapter.SchoolListAdapter;
import com.syvolor.consumer.drivingtraining.model.MainPageInfoModel;

import java.util.List;

/**
 * 切换驾校列表Activity
 */
public class ReplaceSchoolActivity extends BaseActivity {

    @BindView(R.id.replaceSchoolRecyclerList)
    RecyclerView replaceSchoolRecyclerList;

    private SchoolListAdapter schoolAdapter;
    private List<MainPageInfoModel> schoolList;
    //返回值，标识
    private final int resultCode = 10002;
    /**
     * Stays 0 when no name matches and nothing is tapped, so the first school is returned.
     * Deselecting an item leaves the last recorded index unchanged.
     */
    private int selectedPosition = 0;
    //传入的当前驾校名称
    private String currentOrganName = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_replace_school;
    }

    @Override
    protected void initViews() {
        initToolBar(toolbar, true, "");
        setTitleString("切换");
        setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        //传过来的当前驾校名称，为了更新当前列表条目的选中状态
        currentOrganName = getIntent().getStringExtra("com.syvolor.consumer.driving.school.current.organ.name");
        //获取驾校列表
        schoolList = Hawk.get("com.syvolor.consumer.driving.school.list");

        replaceSchoolRecyclerList.setLayoutManager(new LinearLayoutManager(this));
        schoolAdapter = new SchoolListAdapter(R.layout.item_driver_train_replace_school, schoolList);
        replaceSchoolRecyclerList.setAdapter(schoolAdapter);

        // Every flag is cleared first, so the clicked model's flag is read after that pass. If the
        // adapter passes back the same instance held in schoolList, that flag is already false and
        // the else branch selects it. For example, tapping item 2 while item 0 is selected leaves
        // only item 2 selected and sets selectedPosition to 2.
        schoolAdapter.setOnItemClickListener(new SchoolListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MainPageInfoModel model, int position) {
                for (MainPageInfoModel selectInfo : schoolList) {
                    if (selectInfo.isSelected()) {
                        selectInfo.setSelected(false);
                    }
                }
                schoolAdapter.notifyDataSetChanged();
                if (model.isSelected()) {
                    model.setSelected(false);
                    schoolAdapter.notifyItemChanged(position);
                } else {
                    model.setSelected(true);
                    schoolAdapter.notifyItemChanged(position);
                    //选中驾校后，记录一下当前条目选中时的position
                    selectedPosition = position;
                }
            }
        });

        // Every entry whose name equals the passed name is flagged. With duplicate names,
        // selectedPosition ends at the last match, and an absent or empty extra skips this step.
        if (!TextUtils.isEmpty(currentOrganName)) {
            for (int i = 0; i < schoolList.size(); i++) {
                if (schoolList.get(i).getOrganName().equals(currentOrganName)) {
                    //根据传入的当前驾校名称，找到当前列表条目中与之匹配的驾校名称后，将当前条目选中
                    schoolList.get(i).setSelected(true);
                    selectedPosition = i;
                    schoolAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    //切换
    @OnClick(R.id.btnReplaceSchool)
    void replaceSchool() {
        // The returned index follows schoolList's order as loaded from Hawk.
        Intent intent = new Intent();
        //放入切换后选中的驾校的position作为返回结果
        intent.putExtra("com.syvolor.consumer.driving.school.current.organ", selectedPosition);
        setResult(resultCode, intent);
        finish();
    }

    @Override
    protected void initToolBar(Toolbar toolbar, boolean displayHomeAsUp, String title) {
        // Queued before the toolbar setup, but it only runs once the main thread goes idle.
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
                        finish();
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
        // The idle handler runs when the main queue has no pending messages, and returning false
        // removes it. This means the drawable is applied there once and the layout listener is
        // registered once. That listener then reapplies the drawable on every later layout change,
        // and both steps happen only when isStatusBar() is true.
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
    protected void getData() {
        // Hands the same list instance back to the adapter, redrawing it with its current
        // selection flags.
        schoolAdapter.setNewData(schoolList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
