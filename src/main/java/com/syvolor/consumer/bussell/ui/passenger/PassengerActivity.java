/*
 * Shows the user's saved passengers in a swipeable list and lets them add, edit or delete entries.
 * initViews wires the toolbar, adapter, divider and swipe menu around the shared passengers list,
 * and initData fetches the list from the server and refills that same list object. Tapping an edit
 * icon opens ChangePassActivity with that passenger, and the toolbar add item opens it empty; a
 * RESULT_OK coming back on request 1001 triggers a reload. The right swipe menu's delete item
 * sends a delete request and reloads the list when it completes.
 */
package com.syvolor.consumer.bussell.ui.passenger;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.HttpResult;
import com.syvolor.consumer.bussell.common.base.BaseActivity;
import com.syvolor.consumer.bussell.common.utils.http.HttpApi;
import com.syvolor.consumer.bussell.common.utils.http.HttpObserver;
import com.syvolor.consumer.bussell.common.utils.http.RequestManager;
import com.syvolor.consumer.bussell.common.utils.utils.ToastUtils;
import com.syvolor.consumer.bussell.ui.passenger.adapter.PassengerAdapter;
import com.syvolor.consumer.bussell.ui.passenger.entity.PassengerBean;
import com.syvolor.consumer.bussell.ui.station.decoration.DividerItemDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class PassengerActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * This backing list is shared by the adapter and by the index lookups in the edit and delete
     * handlers; initData replaces its contents in place rather than swapping in a new list.
     */
    private List<PassengerBean> passengers;
    private PassengerAdapter adapter2;
    /**
     * Kept as a field so initData can remove it and add it again, showing it only when the list
     * has entries.
     */
    private DividerItemDecoration divider;
    @BindView(R.id.toolbar_passenger)
    Toolbar toolbar;
    @BindView(R.id.rv_passenger)
    SwipeMenuRecyclerView mRv;
    @BindView(R.id.tv_toolbar_passenger_title)
    TextView titleTv;


    @Override
    protected int getLayoutId() {
        return R.layout.bus_sell_activity_passenger;
    }

    @Override
    protected void initViews() {

        setupToolbar(toolbar, true, "");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setOnMenuItemClickListener(this);
        titleTv.setText(getString(R.string.passengerTitle));
        passengers = new ArrayList<>();
        adapter2 = new PassengerAdapter(passengers);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        divider = new DividerItemDecoration(this, 1);
        mRv.addItemDecoration(divider);
        adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks on other child views are ignored, and only positions below the current
                // list size are used to pick the passenger to edit.
                if (view.getId() == R.id.img_item_passenegr_edit) {
                    if (passengers.size() > 0) {
                        if (position < passengers.size()) {
                            ChangePassActivity.startWithPassenger(PassengerActivity.this, passengers.get(position));
                        }
                    }
                }
            }
        });
        mRv.setSwipeMenuCreator(menuCreator);
        mRv.setSwipeMenuItemClickListener(itemClickListener);

        adapter2.bindToRecyclerView(mRv);
    }

    private SwipeMenuItemClickListener itemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before acting. The adapter position is handed to deletePassenger,
            // which checks it against the list size again.
            menuBridge.closeMenu();
            // -1: 右侧菜单
            if (menuBridge.getDirection() == -1) {
                int deletePosition = menuBridge.getAdapterPosition();
                LogUtils.d(deletePosition);
                deletePassenger(deletePosition);
            }
        }
    };

    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            if (passengers.size() > 0) {
                int width = getResources().getDimensionPixelSize(R.dimen.dp_72);
                SwipeMenuItem deleteItem = new SwipeMenuItem(PassengerActivity.this)
                        .setBackground(R.color.colorRed)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bus_sell_menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Registered on the toolbar in initViews; only menu_add does anything, and the method always
     * returns false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add:
                //跳转添加乘客页面
                ChangePassActivity.start(this);
                break;
        }
        return false;
    }

    @Override
    protected void initData() {
        // Besides its normal call, this also runs after a delete completes and after
        // ChangePassActivity returns RESULT_OK.
        Observable<HttpResult<List<PassengerBean>>> observable = HttpApi.getInstance().findLinkmen();
        RequestManager.getInstance().request(observable, new HttpObserver<List<PassengerBean>>(this) {
            @Override
            protected void onSuccess(List<PassengerBean> result) {
                // The divider is always removed before being conditionally re-added, so repeated
                // reloads never stack copies. For example, three results give one divider and
                // three rows; zero results give no divider and the empty-passenger layout.
                passengers.clear();
                mRv.removeItemDecoration(divider);
                if (result.size() > 0) {
                    mRv.addItemDecoration(divider);
                    passengers.addAll(result);
                    adapter2.setNewData(passengers);
                } else {
                    adapter2.setNewData(passengers);
                    adapter2.setEmptyView(R.layout.bus_sell_empty_passenger);
                }
            }

            @Override
            protected void onError(String error) {

            }
        }, "findLinkman", bindToLifecycle(), true);
    }

    private void deletePassenger(int position) {
        if (passengers.size() > 0) {
            if (position < passengers.size()) {
                // The linkman id is read by position before the request is sent, so the id belongs
                // to the row as the list stood at swipe time.
                Observable<HttpResult<String>> observable = HttpApi.getInstance().deleteLinkman(passengers.get(position).getLinkmanId());

                RequestManager.getInstance().execute(observable, new HttpObserver<String>(this) {
                    @Override
                    protected void onSuccess(String result) {
                        showDeleteSuccess(result);
                    }

                    @Override
                    protected void onError(String error) {

                    }

                    // On completion the whole list is reloaded from the server; the row is not
                    // removed locally.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        initData();
                    }
                }, "deleteLinkman", bindToLifecycle(), true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request code used by both launchers in ChangePassActivity.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            initData();
        }
    }

    /**
     * The server result is ignored and a fixed delete message is shown.
     */
    protected void showDeleteSuccess(String result) {
        ToastUtils.showShortToast("删除成功");
    }
}
