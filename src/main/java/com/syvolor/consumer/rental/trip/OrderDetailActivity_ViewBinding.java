/*
 * Connects OrderDetailActivity's view fields and click handlers to its inflated layout, and undoes
 * that on unbind. The constructor looks up each required view by id, casts it and stores it into
 * the activity's field. For each clickable view it also keeps its own reference and attaches a
 * DebouncingOnClickListener that forwards to an activity method. unbind uses those kept references
 * to remove the listeners, then hands off to the base binding. The constructor runs once before
 * unbind, and unbind may run only once.
 */
package com.syvolor.consumer.rental.trip;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Doubles as the bound flag: it is non-null between construction and unbind, and unbind treats
     * null as a second call.
     */
    private OrderDetailActivity activity;
    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View cancelBtnView;
    private View returnBtnView;
    private View payBtnView;
    /**
     * The details and chartered views get no activity field, so this binding holds the only
     * reference used to clear their listeners.
     */
    private View detailsView;
    private View charteredDetailsView;

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity activity, View view) {
        // The base binding binds its own views first, before this subclass fills its fields.
        super(activity, view);
        this.activity = activity;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent from the layout or the view has another type. A layout change therefore fails
        // here at bind time rather than as a later null.
        activity.mRcv = Utils.findRequiredViewAsType(view, R.id.car_recyclerview, "field \'mRcv\'", RecyclerView.class);
        // The description names both the field and the method, so a missing view's error says
        // which bindings depend on it. The same view is then cast for the field and given the
        // click listener.
        View temp = Utils.findRequiredView(view, R.id.btn_cancel, "field \'cancel_Btn\' and method \'cancelOrder\'");
        activity.cancel_Btn = Utils.castView(temp, R.id.btn_cancel, "field \'cancel_Btn\'", TextView.class);
        this.cancelBtnView = temp;
        // Debouncing drops further taps until a re-enable posted to the main thread runs, so a
        // quick double tap on cancel calls cancelOrder once.
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.cancelOrder();
            }
        });
        temp = Utils.findRequiredView(view, R.id.btn_return_order, "field \'return_Btn\' and method \'returnOrder\'");
        activity.return_Btn = Utils.castView(temp, R.id.btn_return_order, "field \'return_Btn\'", TextView.class);
        this.returnBtnView = temp;
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.returnOrder();
            }
        });
        temp = Utils.findRequiredView(view, R.id.btn_pay, "field \'pay_Btn\' and method \'goPay\'");
        activity.pay_Btn = Utils.castView(temp, R.id.btn_pay, "field \'pay_Btn\'", TextView.class);
        this.payBtnView = temp;
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.goPay();
            }
        });
        activity.startTime_Tv = Utils.findRequiredViewAsType(view, R.id.tv_time, "field \'startTime_Tv\'", TextView.class);
        activity.startPoint_Tv = Utils.findRequiredViewAsType(view, R.id.tv_start_address, "field \'startPoint_Tv\'", TextView.class);
        activity.endPoint_Tv = Utils.findRequiredViewAsType(view, R.id.tv_end_address, "field \'endPoint_Tv\'", TextView.class);
        activity.price_Tv = Utils.findRequiredViewAsType(view, R.id.tv_total_price, "field \'price_Tv\'", TextView.class);
        activity.station_TV = Utils.findRequiredViewAsType(view, R.id.start_station, "field \'station_TV\'", TextView.class);
        activity.discount_Tv = Utils.findRequiredViewAsType(view, R.id.tv_discount, "field \'discount_Tv\'", TextView.class);
        activity.money_Tv = Utils.findRequiredViewAsType(view, R.id.tv_money, "field \'money_Tv\'", TextView.class);
        activity.orderCode_Tv = Utils.findRequiredViewAsType(view, R.id.tv_order, "field \'orderCode_Tv\'", TextView.class);
        activity.orderTime_Tv = Utils.findRequiredViewAsType(view, R.id.tv_order_time, "field \'orderTime_Tv\'", TextView.class);
        activity.payStyle_Tv = Utils.findRequiredViewAsType(view, R.id.tv_order_pay_style, "field \'payStyle_Tv\'", TextView.class);
        activity.name_Tv = Utils.findRequiredViewAsType(view, R.id.contacts, "field \'name_Tv\'", TextView.class);
        activity.Phone_Tv = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field \'Phone_Tv\'", TextView.class);
        activity.select_Layout = Utils.findRequiredViewAsType(view, R.id.lin_select, "field \'select_Layout\'", LinearLayout.class);
        activity.Lin_endTime = Utils.findRequiredViewAsType(view, R.id.lin_end_time, "field \'Lin_endTime\'", LinearLayout.class);
        activity.bcstate_Tv = Utils.findRequiredViewAsType(view, R.id.bcstate, "field \'bcstate_Tv\'", TextView.class);
        activity.endTime_Tv = Utils.findRequiredViewAsType(view, R.id.end_time, "field \'endTime_Tv\'", TextView.class);
        activity.journeyType = Utils.findRequiredViewAsType(view, R.id.trip_state, "field \'journeyType\'", TextView.class);
        activity.bottomTip = Utils.findRequiredViewAsType(view, R.id.bottomTip, "field \'bottomTip\'", TextView.class);
        activity.bcTrip = Utils.findRequiredViewAsType(view, R.id.bcTrip, "field \'bcTrip\'", LinearLayout.class);
        // lookDetails is reached only through this listener; the activity gets no reference to the
        // view.
        temp = Utils.findRequiredView(view, R.id.details, "method \'lookDetails\'");
        this.detailsView = temp;
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.lookDetails();
            }
        });
        View temp1 = Utils.findRequiredView(view, R.id.Rel_chartered_bus, "method \'chartered_details\'");
        this.charteredDetailsView = temp1;
        temp1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.chartered_details();
            }
        });
    }

    @Override
    public void unbind() {
        // The copy is taken because this.activity is nulled first, and the remaining lines write
        // through the copy.
        OrderDetailActivity activity = this.activity;
        // A second unbind finds null and throws instead of clearing again.
        if(this.activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            // Nulling the fields drops the activity's references to views, so the view tree can be
            // collected after unbind even while the activity object lives on.
            activity.mRcv = null;
            activity.cancel_Btn = null;
            activity.return_Btn = null;
            activity.pay_Btn = null;
            activity.startTime_Tv = null;
            activity.startPoint_Tv = null;
            activity.endPoint_Tv = null;
            activity.price_Tv = null;
            activity.station_TV = null;
            activity.discount_Tv = null;
            activity.money_Tv = null;
            activity.orderCode_Tv = null;
            activity.orderTime_Tv = null;
            activity.payStyle_Tv = null;
            activity.name_Tv = null;
            activity.Phone_Tv = null;
            activity.select_Layout = null;
            activity.Lin_endTime = null;
            activity.bcstate_Tv = null;
            activity.endTime_Tv = null;
            activity.journeyType = null;
            activity.bottomTip = null;
            activity.bcTrip = null;
            // Removing listeners breaks the chain from view to listener to activity; the view
            // references are then nulled so this binding holds nothing.
            this.cancelBtnView.setOnClickListener(null);
            this.cancelBtnView = null;
            this.returnBtnView.setOnClickListener(null);
            this.returnBtnView = null;
            this.payBtnView.setOnClickListener(null);
            this.payBtnView = null;
            this.detailsView.setOnClickListener(null);
            this.detailsView = null;
            this.charteredDetailsView.setOnClickListener(null);
            this.charteredDetailsView = null;
            // Base unbind comes last, after the subclass state is gone, and runs only when this
            // call did not throw.
            super.unbind();
        }
    }
}
