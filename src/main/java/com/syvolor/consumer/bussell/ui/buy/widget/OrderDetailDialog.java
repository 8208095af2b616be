/*
 * Shows a dimmed dialog pinned to the bottom of the screen that sums up an order's tickets, with a
 * price for each ticket category taken from the BusBean and a count for each category taken from
 * the passenger list. The constructor only stores its inputs. All view work happens in onCreate,
 * which must bind the views through ButterKnife before filling them. Any category with no
 * passengers has its whole row hidden.
 */
package com.syvolor.consumer.bussell.ui.buy.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.BusBean;
import com.syvolor.consumer.bussell.bean.OrderPassengerBean;
import com.syvolor.consumer.common.utils.ConvertUtils;

import java.util.List;

public class OrderDetailDialog extends Dialog {


    @BindView(R.id.tv_dialog_full_price)
    TextView fullPriceTv;
    @BindView(R.id.tv_dialog_half_price)
    TextView halfPriceTv;
    @BindView(R.id.tv_dialog_child_price)
    TextView childPriceTv;
    @BindView(R.id.tv_dialog_full_number)
    TextView fullNumberTv;
    @BindView(R.id.tv_dialog_half_number)
    TextView halfNumberTv;
    @BindView(R.id.tv_dialog_child_number)
    TextView childNumberTv;

    private List<OrderPassengerBean> passengers;
    private BusBean bus;
    private Context context;

    /**
     * These counts start at zero and are incremented only in onCreate, so they hold one pass over
     * passengers.
     */
    private int fullCount=0,childCount=0,halfCount=0;

    @BindView(R.id.rl_dialog_full_layout)
    RelativeLayout fullLayout;
    @BindView(R.id.rl_dialog_child_layout)
    RelativeLayout childLayout;
    @BindView(R.id.rl_dialog_half_layout)
    RelativeLayout halfLayout;

    public OrderDetailDialog(@NonNull Context context, BusBean bus, List<OrderPassengerBean> passengers) {
        super(context, R.style.BottomDialog);
        this.passengers = passengers;
        this.bus = bus;
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bus_sell_dialog_order_detail);
        setCanceledOnTouchOutside(true);
        // Binding must come after setContentView, because the generated binding looks views up by
        // ID in the inflated layout. The setText calls below would otherwise hit null fields.
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.5f;
        // With bottom gravity, y lifts the window 40dp above the screen's bottom edge, converted
        // to pixels for the device density.
        lp.y = ConvertUtils.dp2px(40f);
        window.setAttributes(lp);
        // 背景变暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        fullPriceTv.setText(context.getString(R.string.ticket_money,String.valueOf(bus.getFullPrice())));
        halfPriceTv.setText(context.getString(R.string.ticket_money,String.valueOf(bus.getHalfPrice())));
        childPriceTv.setText(context.getString(R.string.ticket_money,String.valueOf(bus.getFullPrice())));

        // Ticket type codes are compared as strings: "1" counts as full, "2" as half and "3" as
        // child, and any other code is counted nowhere. A passenger whose type is null throws
        // NullPointerException here. For example, types 1, 1, 3 give full 2, half 0, child 1.
        for(OrderPassengerBean p:passengers){
            if(p.getTicketType().equals("1"))
                fullCount++;
            else if(p.getTicketType().equals("2"))
                halfCount++;
            else if (p.getTicketType().equals("3")) childCount++;
        }
        fullNumberTv.setText(context.getString(R.string.orderPriceNumber,String.valueOf(fullCount)));
        halfNumberTv.setText(context.getString(R.string.orderPriceNumber,String.valueOf(halfCount)));
        childNumberTv.setText(context.getString(R.string.orderPriceNumber,String.valueOf(childCount)));

        // A zero count sets the row to GONE so it takes no space. With the example above, only the
        // half row disappears.
        if(fullCount==0)
            fullLayout.setVisibility(View.GONE);
        if(childCount==0)
            childLayout.setVisibility(View.GONE);
        if(halfCount==0)
            halfLayout.setVisibility(View.GONE);
    }


}
