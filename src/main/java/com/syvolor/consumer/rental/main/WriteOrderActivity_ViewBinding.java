/*
 * Binds the order form's views to WriteOrderActivity's fields and forwards their clicks and one
 * touch to its handler methods. The constructor looks up each required view, assigns the field,
 * and attaches listeners. It keeps each listener-carrying view so unbind can detach it. unbind
 * works once: it clears the fields and listeners, then defers to the base binding.
 */
package com.syvolor.consumer.rental.main;

import android.annotation.SuppressLint;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class WriteOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Becomes null in unbind, which marks these bindings as cleared.
     */
    private WriteOrderActivity target;

    /**
     * Each view that has a listener is stored here, because unbind must remove its listener after
     * the target's fields are gone.
     */
    private View viewOrderInfo;
    private View viewOrderParent;
    private View viewContacts;
    private View viewTravelNotes;
    private View viewHarteredBusExplain;
    private View viewSubmit;
    private View viewAdd;
    private View viewMinus;

    /**
     * The lint warning is suppressed because the touch listener below never calls performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public WriteOrderActivity_ViewBinding(WriteOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws an IllegalStateException naming the field if the view is missing from the layout
        // or has another type.
        target.carVp = Utils.findRequiredViewAsType(source, R.id.car_vp, "field 'carVp'", ViewPager.class);
        // One lookup serves both the orderInfo field and its click handler.
        view = Utils.findRequiredView(source, R.id.order_info, "field 'orderInfo' and method 'setOrderInfo'");
        target.orderInfo = Utils.castView(view, R.id.order_info, "field 'orderInfo'", LinearLayout.class);
        viewOrderInfo = view;
        // The debouncing listener drops extra clicks that arrive before it is enabled again on the
        // main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOrderInfo();
            }
        });
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.carCount_Tv = Utils.findRequiredViewAsType(source, R.id.car_count, "field 'carCount_Tv'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        target.order_Tv = Utils.findRequiredViewAsType(source, R.id.car_order_info, "field 'order_Tv'", TextView.class);
        target.passenger_Tv = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'passenger_Tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_parent, "field 'llOrderParent' and method 'onOrderParentTouch'");
        target.llOrderParent = Utils.castView(view, R.id.ll_order_parent, "field 'llOrderParent'", LinearLayout.class);
        viewOrderParent = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Passes on the activity's return value; true consumes the touch.
                return target.onOrderParentTouch(event);
            }
        });
        view = Utils.findRequiredView(source, R.id.contacts_btn, "method '"+"contacts"+"'");
        viewContacts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.contacts();
            }
        });
        view = Utils.findRequiredView(source, R.id.travel_notes_btn, "method '"+"travelNotes"+"'");
        viewTravelNotes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.travelNotes();
            }
        });
        view = Utils.findRequiredView(source, R.id.hartered_bus_explain_btn, "method '"+"harteredBusExplain"+"'");
        viewHarteredBusExplain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.harteredBusExplain();
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_btn, "method '"+"submitOrder"+"'");
        viewSubmit = view;
        // Debouncing matters most here, since a quick double tap could otherwise call submitOrder
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.add, "method '"+"add"+"'");
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.add();
            }
        });
        view = Utils.findRequiredView(source, R.id.minus, "method '"+"minus"+"'");
        viewMinus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.minus();
            }
        });
    }

    @Override
    public void unbind() {
        WriteOrderActivity target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carVp = null;
        target.orderInfo = null;
        target.mapView = null;
        target.carCount_Tv = null;
        target.totalPrice = null;
        target.order_Tv = null;
        target.passenger_Tv = null;
        target.llOrderParent = null;

        // Detaching the listeners drops their references to the activity held by the views.
        viewOrderInfo.setOnClickListener(null);
        viewOrderInfo = null;
        viewOrderParent.setOnTouchListener(null);
        viewOrderParent = null;
        viewContacts.setOnClickListener(null);
        viewContacts = null;
        viewTravelNotes.setOnClickListener(null);
        viewTravelNotes = null;
        viewHarteredBusExplain.setOnClickListener(null);
        viewHarteredBusExplain = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewMinus.setOnClickListener(null);
        viewMinus = null;

        // The base class unbinds its own views last, after this subclass has cleared its fields.
        super.unbind();
    }
}
