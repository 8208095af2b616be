/*
 * Connects OrderListActivity's refresh layout and recycler view to its layout by id, and clears
 * both on unbind. The lookup throws if either id is missing or has the wrong type. unbind throws
 * if called twice and calls the base unbind last.
 */
package com.syvolor.consumer.rental.trip;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListActivity_ViewBinding extends BaseActivity_ViewBinding {

    private OrderListActivity activity;

    @UiThread
    public OrderListActivity_ViewBinding(OrderListActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        activity.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field \'smartRefreshLayout\'", SmartRefreshLayout.class);
        activity.mRcv = Utils.findRequiredViewAsType(view, R.id.order_recyclerview, "field \'mRcv\'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderListActivity activity = this.activity;
        // A null activity means unbind already ran.
        if(this.activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.smartRefreshLayout = null;
            activity.mRcv = null;
            super.unbind();
        }
    }
}
