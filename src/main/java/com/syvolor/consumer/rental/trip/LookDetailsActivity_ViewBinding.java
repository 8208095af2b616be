/*
 * Binds the four fee views of LookDetailsActivity from the inflated layout and releases them
 * again. The constructor looks up each view by id and casts it, so a missing view or a wrong type
 * fails at bind time. unbind first clears the stored target, so a second call throws; it then
 * nulls the four fields and hands off to the base binding.
 */
package com.syvolor.consumer.rental.trip;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class LookDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LookDetailsActivity target;

    @UiThread
    public LookDetailsActivity_ViewBinding(LookDetailsActivity target, View source) {
        super(target, source);

        // The target is kept so that unbind can reach and clear the views it set.
        this.target = target;

        target.tradePrice_Tv = Utils.findRequiredViewAsType(source, R.id.fee_price, "field 'tradePrice_Tv'", TextView.class);
        target.carPrice_Tv = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'carPrice_Tv'", TextView.class);
        target.returnFee_Tv = Utils.findRequiredViewAsType(source, R.id.returnFee, "field 'returnFee_Tv'", TextView.class);
        target.returnFee_layout = Utils.findRequiredViewAsType(source, R.id.rel_return_fee, "field 'returnFee_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LookDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tradePrice_Tv = null;
        target.carPrice_Tv = null;
        target.returnFee_Tv = null;
        target.returnFee_layout = null;

        super.unbind();
    }
}
