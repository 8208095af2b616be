/*
 * Connects RetrunOrderActivity's two panels, two action buttons and charge text to the layout. It
 * routes the cancel, return and continue taps through debounced listeners to the activity's
 * methods. The three clickable views are kept here so unbind can remove their listeners, and the
 * continue button has no activity field. unbind clears the activity fields first, then the
 * listeners, then calls the base unbind, and throws if the binding was already cleared.
 */
package com.syvolor.consumer.rental.trip;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class RetrunOrderActivity_ViewBinding extends BaseActivity_ViewBinding {

    private RetrunOrderActivity activity;
    private View cancleBtnView;
    private View returnBtnView;
    private View continueBtnView;

    @UiThread
    public RetrunOrderActivity_ViewBinding(final RetrunOrderActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        activity.cancel_Lin = Utils.findRequiredViewAsType(view, R.id.cancel_order_message, "field \'cancel_Lin\'", LinearLayout.class);
        activity.return_Lin = Utils.findRequiredViewAsType(view, R.id.return_order_message, "field \'return_Lin\'", LinearLayout.class);
        // The same view becomes the cancle_Btn field and the target of cancle; the description
        // names both, so a missing id reports each.
        View  temp = Utils.findRequiredView(view, R.id.btn_cancle, "field \'cancle_Btn\' and method \'cancle\'");
        activity.cancle_Btn = Utils.castView(temp, R.id.btn_cancle, "field \'cancle_Btn\'", Button.class);
        this.cancleBtnView = temp;
        // Debouncing drops extra taps until a re-enable posted to the main thread runs, so a
        // double tap sends one cancel request.
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.cancle();
            }
        });
        temp = Utils.findRequiredView(view, R.id.btn_return_order, "field \'return_Btn\' and method \'returnOrder\'");
        activity.return_Btn = Utils.castView(temp, R.id.btn_return_order, "field \'return_Btn\'", Button.class);
        this.returnBtnView = temp;
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.returnOrder();
            }
        });
        activity.service_Tv = Utils.findRequiredViewAsType(view, R.id.service_charge, "field \'service_Tv\'", TextView.class);
        // Only the click is bound here; continueChartered finishes the activity.
        temp = Utils.findRequiredView(view, R.id.btn_continue, "method \'continueChartered\'");
        this.continueBtnView = temp;
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.continueChartered();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is kept because this.activity is nulled before the fields are cleared
        // through it.
        final RetrunOrderActivity activity = this.activity;
        if(this.activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.cancel_Lin = null;
            activity.return_Lin = null;
            activity.cancle_Btn = null;
            activity.return_Btn = null;
            activity.service_Tv = null;
            // Detaching the listeners means the views no longer reference this binding or the
            // activity after unbind.
            this.cancleBtnView.setOnClickListener(null);
            this.cancleBtnView = null;
            this.returnBtnView.setOnClickListener(null);
            this.returnBtnView = null;
            this.continueBtnView.setOnClickListener(null);
            this.continueBtnView = null;
            super.unbind();
        }
    }
}
