/*
 * Lists the user's saved passengers and lets them be added, edited or deleted. getData fetches the
 * list from the server and copies it into the passengers list that backs the adapter. Swiping a
 * row reveals a delete button that calls the server and then reloads. Add and edit both open
 * ChangePassActivity with request code 1001, and onActivityResult reloads the list when that
 * screen returns RESULT_OK.
 */
package com.syvolor.consumer.common.ui.passenger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.ui.station.decoration.ItemDecoration;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.HttpResult;
import com.syvolor.consumer.common.bean.PassengerBean;
import com.syvolor.consumer.common.ui.passenger.adapter.PassengerAdapter;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 乘客页面
 */
public class PassengerActivity extends BaseActivity {

    @BindView(R.id.rv_passenger)
    SwipeMenuRecyclerView mRv;

    /**
     * Backing list shared with the adapter; each load clears and refills it in place, so the
     * adapter and the position checks read the same contents.
     */
    private List<PassengerBean> passengers;

    private PassengerAdapter adapter;

    /**
     * Kept as a field so it can be removed and re-added when the list reloads.
     */
    private ItemDecoration divider;

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_sell_activity_passenger;
    }

    @Override
    protected void initViews() {
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            setTitleString(getString(R.string.passengerTitle));
        }

        passengers = new ArrayList<>();

        adapter = new PassengerAdapter(passengers);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        divider = new ItemDecoration(this, 1);
        mRv.addItemDecoration(divider);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds checks keep a stale position from reading past the list, for example
                // a click that arrives just after a reload cleared it.
                if (view.getId() == R.id.img_item_passenegr_edit && passengers.size() > 0 && position < passengers.size()) {
                    ChangePassActivity.startEdit(PassengerActivity.this, passengers.get(position));
                }

            }
        });

        //设置Item菜单创建器。
        mRv.setSwipeMenuCreator(menuCreator);
        //设置菜单Item点击。
        mRv.setSwipeMenuItemClickListener(menuItemClickListener);

        adapter.bindToRecyclerView(mRv);
    }

    @OnClick(R.id.tv_add_passenger)
    void onAddPassengerClick() {
        ChangePassActivity.startAdd(this);
    }


    @Override
    protected void getData() {
        // Runs when the screen starts and again after a delete or a successful add or edit.
        Observable<HttpResult<List<PassengerBean>>> observable = ApiClient.getInstance().findLinkman();
        HttpRequestManager.getInstance().requestList(observable, new HttpSubscriber(PassengerActivity.this) {

            @Override
            protected void _onNext(Object o) {
                onPassengersLoaded((List<PassengerBean>) o);
            }

            protected void onPassengersLoaded(List<PassengerBean> passengerData) {
                passengers.clear();
                // The divider is removed before it is added back, so repeated loads never stack
                // extra dividers, and an empty list shows its empty view without one.
                mRv.removeItemDecoration(divider);
                if (passengerData.size() > 0) {
                    mRv.addItemDecoration(divider);
                    passengers.addAll(passengerData);
                    adapter.setNewData(passengers);
                } else {
                    adapter.setNewData(passengers);
                    // With no passengers, the adapter shows the empty-state layout instead of
                    // rows.
                    adapter.setEmptyView(R.layout.bus_sell_empty_passenger);
                }
            }

            @Override
            protected void _onError(String message) {
            }
        }, "findLinkman", bindToLifecycle(), true);
    }

    private void deletePassenger(int position) {
        // Ignores positions outside the current list, which can happen if the list changed after
        // the menu was opened.
        if (passengers.size() > 0 && position < passengers.size()) {
            // The server is asked to delete by the passenger's linkman id.
            Observable<HttpResult<String>> observable = ApiClient.getInstance().deleteLinkman(passengers.get(position).getLinkmanId());
            HttpRequestManager.getInstance().request(observable, new HttpSubscriber(PassengerActivity.this) {

                @Override
                protected void _onNext(Object o) {
                    onDeleteSuccess((String) o);
                }

                protected void onDeleteSuccess(String deleteResult) {
                    ToastUtils.showShortToast("删除成功");
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Reloads from the server instead of removing the row locally, so the list
                    // matches what the server holds.
                    getData();
                }

                @Override
                protected void _onError(String message) {
                }
            }, "deleteLinkman", bindToLifecycle(), true);
        }
    }

    /**
     * Item点击监听。
     */
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before deleting, so the row does not stay swiped open while the
            // list reloads.
            menuBridge.closeMenu(); // 关闭被点击的菜单。
            // Only the right-side menu holds the delete button, so only clicks there delete.
            if (menuBridge.getDirection() == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                LogUtils.d(adapterPosition);
                deletePassenger(adapterPosition);
            }
        }
    };

    /**
     * 在item显示的时候，创建菜单添加到item上。
     */
    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int size = passengers.size();
            // A delete button is added only if the list has entries when the row's menu is
            // created; the left menu stays empty.
            if (size > 0) {

                int width = getResources().getDimensionPixelSize(R.dimen.dp_72);

                SwipeMenuItem deleteItem = new SwipeMenuItem(PassengerActivity.this)
                        .setBackground(R.color.colorRed)  // 背景
                        .setText("删除") // 文字。
                        .setTextColor(Color.WHITE) // 文字颜色。
                        .setWidth(width) // 侧滑式布局的宽
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧侧滑菜单。

            }
        }
    };


    //乘客新增或编辑成功后刷新列表
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1001 is the request code used by ChangePassActivity's start methods; a cancelled or
        // other result leaves the list as it is.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            getData();
        }

    }
}
