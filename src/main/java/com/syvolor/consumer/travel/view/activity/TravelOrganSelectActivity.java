/*
 * Shows travel organisations sorted by supplier name, with an index bar, and returns the one the
 * user taps to the caller. initViews registers with EventBus, shows the current selection passed
 * in the Intent, and wires the adapter and index bar to initially empty lists. getData calls
 * TravelActivity.postOrganList, and an OrganSelectEvent delivered on the main thread fills both
 * lists in getOrgList. Tapping an item sets result code 30002 with the org id, name and phone,
 * then finishes. Cancel finishes without setting a result, and onDestroy undoes the registration.
 */
package com.syvolor.consumer.travel.view.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.widget.IndexBar;
import com.syvolor.consumer.rental.trip.bean.ConsultItem;
import com.syvolor.consumer.travel.adapter.OrganSelectAdapter;
import com.syvolor.consumer.travel.event.OrganSelectEvent;
import com.syvolor.consumer.travel.model.OrganSelectModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 旅游机构选择列表
 */
public class TravelOrganSelectActivity extends BaseActivity {
    private final String className = getClass().getSimpleName();
    /**
     * orgList holds the sorted models for the index bar, and items holds one ConsultItem per model
     * for the adapter, in the same order. Keeping the same order lets index positions line up with
     * list rows.
     */
    private List<ConsultItem> items;
    private List<OrganSelectModel> orgList;
    private LinearLayoutManager layoutManager;
    /**
     * Passed to setResult when an item is tapped; the caller must check for this same value.
     */
    private int resultCode = 30002;
    private String currentOrgan = "";
    private OrganSelectAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_travel_organ_select;
    }

    @Override
    protected void initViews() {
        // Guarded so the activity is never registered twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        currentOrgan = getIntent().getStringExtra("currentSelectOrgan");
        // With no current selection, the label keeps its layout text.
        if (!TextUtils.isEmpty(currentOrgan)) {
            tvCurrentCity.setText("当前选中机构: " + currentOrgan);
        }
        applyStatusBarColor(R.color.white);
        layoutManager = new LinearLayoutManager(this);
        orgRecyclerView.setLayoutManager(layoutManager);

        items = new ArrayList<>();
        orgList = new ArrayList<>();
        adapter = new OrganSelectAdapter(items);
        orgRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OrganSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String orgId, String name, String linkPhone, int position) {
                Intent intent = new Intent();
                // The caller must read these same three keys to get the chosen organisation.
                intent.putExtra("com.syvolor.consumer.travel.city.select.result.orgid", orgId);
                intent.putExtra("com.syvolor.consumer.travel.city.select.result.name", name);
                intent.putExtra("com.syvolor.consumer.travel.city.select.result.phone", linkPhone);
                setResult(resultCode, intent);
                finish();
            }
        });
        // The index bar receives orgList while it is still empty, and getOrgList hands it the list
        // again after sorting.
        travelSelectCityIndexBar
                .setIndexShowView(tvTravelCitySelectIndexBarShow)
                .setRealIndex(true)
                .setLayoutManager(layoutManager)
                .setSourceData(orgList);
    }

    @Override
    protected void getData() {
        TravelActivity.postOrganList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOrgList(OrganSelectEvent event) {
        orgList.clear();
        orgList.addAll(event.getOrganList());

        // String.compareTo orders by UTF-16 code units, not by locale. For example, a name
        // starting with "B" sorts before one starting with "a", because uppercase letters have
        // lower codes.
        Collections.sort(orgList, new Comparator<OrganSelectModel>() {
            @Override
            public int compare(OrganSelectModel organSelectModel, OrganSelectModel t1) {
                String str1 = new String(organSelectModel.getSupplierName());
                String str2 = new String(t1.getSupplierName());
                int result1 = str1.compareTo(str2);
                return result1;
            }
        });
        travelSelectCityIndexBar.setSourceData(orgList);
        // Rebuilt from the sorted orgList so the adapter rows follow the same order as the index
        // bar.
        items.clear();
        for (OrganSelectModel model : orgList) {
            items.add(new ConsultItem(model, 0));
        }
        adapter.setItems(items);
    }

    @BindView(R.id.orgRecyclerView)
    RecyclerView orgRecyclerView;
    @BindView(R.id.travelSelectCityIndexBar)
    IndexBar travelSelectCityIndexBar;
    @BindView(R.id.tvTravelCitySelectIndexBarShow)
    TextView tvTravelCitySelectIndexBarShow;
    @BindView(R.id.tvCurrentCity)
    TextView tvCurrentCity;

    @OnClick(R.id.tvTravelCitySelectCancelBtn)
    void onCancel() {
        finish();
    }

    /**
     * Status-bar colouring waits until the main message queue is idle, and runs only when
     * isStatusBar() is true. It then reapplies the colour on every later layout change of the
     * decor view. Returning false removes the idle handler after one run, so the layout listener
     * is added only once.
     */
    private void applyStatusBarColor(final int color) {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (TravelOrganSelectActivity.this.isStatusBar()) {
                    initStatusBar(color);
                    getWindow().getDecorView().addOnLayoutChangeListener(
                            new View.OnLayoutChangeListener() {
                                @Override
                                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                                    initStatusBar(color);
                                }
                            }
                    );
                }
                return false;
            }
        });
    }

    /**
     * Unregisters so EventBus stops delivering events to this activity and drops its reference to
     * it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
