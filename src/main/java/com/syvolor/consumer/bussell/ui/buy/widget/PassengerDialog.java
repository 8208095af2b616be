/*
 * Lets the user pick passengers for an order in a dialog that fills the bottom half of the screen.
 * Selection lives in a SparseBooleanArray keyed by list position, which is seeded from the order's
 * passengers and given to the adapter that shows the rows. Confirming collects the selected rows,
 * rejects more than five, and hands them to the caller's listener. setPassengers swaps in a new
 * list and carries selections over by linkman ID.
 */
package com.syvolor.consumer.bussell.ui.buy.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.OrderPassengerBean;
import com.syvolor.consumer.bussell.ui.buy.adapter.PassengerAdapter;
import com.syvolor.consumer.common.bean.PassengerBean;
import com.syvolor.consumer.common.ui.passenger.ChangePassActivity;
import com.syvolor.consumer.common.utils.ScreenUtils;
import com.syvolor.consumer.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PassengerDialog extends Dialog {

    /**
     * 弹出dialog的Context
     */
    private Context context;

    private List<PassengerBean> passengers;

    private List<OrderPassengerBean> orderPassengers;

    /**
     * Keys are positions in passengers, 0 to size-1. Every key is written in setupAdapter and
     * setPassengers, so get(i) below covers the whole list.
     */
    private SparseBooleanArray selected;

    private PassengerAdapter adapter;

    @BindView(R.id.rv_dialog_passenegr)
    RecyclerView mRv;

    /**
     *
     * 传递参数需要提供一个回调接口，用于在外层处理数据
     *
     */
    private OnPassengersSelectedListener listener;

    public PassengerDialog(@NonNull Context context, List<PassengerBean> passengers,
                           List<OrderPassengerBean> orderPassengers,
                           OnPassengersSelectedListener listener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.passengers = passengers;
        this.orderPassengers=orderPassengers;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bus_sell_dialog_passenger_select);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        // 设置窗口显示位置
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        // The dialog's height is fixed at half the screen, whatever the number of passengers.
        lp.height= ScreenUtils.getScreenHeight()/2;
        lp.dimAmount = 0.5f;
        lp.y = 0;
        window.setAttributes(lp);
        // 背景变暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setupAdapter();
    }


    /**
     * Each position is first set false, then set true if any order passenger has the same linkman
     * ID, so matching goes by ID and not by object. The same array instance is passed to the
     * adapter that comfir later reads from.
     */
    private void setupAdapter() {
        selected = new SparseBooleanArray();
        // 已在订单中的乘客预先选中
        for (int i = 0; i < passengers.size(); i++)
            {
                selected.put(i,false);
                for(OrderPassengerBean orderPassenger:orderPassengers)
                {
                    if(orderPassenger.getLinkmanId().equals(passengers.get(i).getLinkmanId()))
                        selected.put(i, true);
                }

            }
        adapter = new PassengerAdapter(passengers, selected);
        mRv.setAdapter(adapter);
        mRv.setLayoutManager(new LinearLayoutManager(context));

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check ignores positions outside the current list. The cast below
                // needs context to be an AppCompatActivity, or it throws ClassCastException.
                if (passengers.size() > 0 && position < passengers.size()) {
                    // 进入编辑模式
                    ChangePassActivity.startEdit((AppCompatActivity) context,
                            passengers.get(position));
                }
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (passengers.size() > 0 && position < passengers.size()) {
                    PassengerDialog.this.adapter.toggleSelected(position);

                }
            }
        });
    }

    @OnClick(R.id.btn_dialog_passenger_cancle)
    void cancelDialog() {
        dismiss();
    }

    @OnClick(R.id.btn_dialog_passenger_comfir)
    void comfir() {
        // Without a listener, nothing is collected or checked and the dialog just closes.
        if (listener != null) {

            List<PassengerBean> list = new ArrayList<>();

            for (int i = 0; i < selected.size(); i++) {
                if (selected.get(i)) {
                    list.add(passengers.get(i));
                }
            }
            // Returning before dismiss keeps the dialog open. With six selected rows, for example,
            // a toast is shown and nothing reaches the listener, while exactly five passes.
            if (list.size()>5){
                ToastUtils.showShortToast("每单限购五张哦！");
            return;
            }
            listener.onSelected(list);

        }
        dismiss();
    }


    /**
     * 设置新乘客数据
     *
     * @param passengers 乘客数据
     */
    public void setPassengers(List<PassengerBean> passengers) {
        // Must run after onCreate, since selected and adapter are created in setupAdapter.
        // Selected passengers are read from the old list before it is replaced, and keys beyond
        // its end are skipped.
        List<PassengerBean> previous = new ArrayList<>();
        for (int i = 0; i < selected.size(); i++) {
            if (selected.valueAt(i) && selected.keyAt(i) < this.passengers.size()) {
                previous.add(this.passengers.get(selected.keyAt(i)));
            }
        }
        selected.clear();
        // Positions are rebuilt by linkman ID, so a selection follows its passenger. If B was
        // selected at position 1 of [A, B] and the new list is [C, A, B], position 2 becomes true.
        for (int i = 0; i < passengers.size(); i++) {
            selected.put(i, false);
            for (PassengerBean old : previous) {
                if (old.getLinkmanId().equals(passengers.get(i).getLinkmanId()))
                    selected.put(i, true);
            }
        }
        this.passengers = passengers;
        adapter.setNewData(passengers);
    }


    @OnClick(R.id.rl_dialog_add_passenegr)
    void addPassenegr() {
        // Passes null instead of an existing passenger, unlike the row edit action, and closes the
        // dialog right after starting the activity.
        ChangePassActivity.startEdit((AppCompatActivity) context, null);
        dismiss();
    }

    /**
     * 乘客选中接口
     */
    public interface OnPassengersSelectedListener {
        void onSelected(List<PassengerBean> list);
    }

}
