/*
 * Binds OrderPayActivity's annotated view fields and click methods, and later releases them. The
 * constructor finds each required view in source and assigns it to the activity's field. For the
 * two payment rows, one lookup serves both the field and the click listener. Each view that gets a
 * listener is also kept here so unbind can detach it. unbind may run only once: it nulls the
 * activity's fields, removes the listeners and then calls the base unbind.
 */
package com.syvolor.consumer.bussell.ui.buy;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class OrderPayActivity_ViewBinding extends BaseActivity_ViewBinding {
	/**
	 * Cleared by the first unbind; a second call then throws.
	 */
	private OrderPayActivity target;

	/**
	 * These are the views given click listeners, kept so unbind can remove the listeners.
	 */
	private View wechatLayoutView;
	private View aliPayLayoutView;
	private View priceDetailView;
	private View cancelView;
	private View nextView;

	@UiThread
	public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
		// The base binding binds the base activity's views first.
		super(target, source);

		this.target = target;

		target.startTv = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_start_station, "field 'startTv'", TextView.class);
		target.endTv = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_end_station, "field 'endTv'", TextView.class);
		target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'timeTv'", TextView.class);
		target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_total_price, "field 'totalPriceTv'", TextView.class);
		target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_order_pay1, "field 'mScrollView'", NestedScrollView.class);
		target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_order_pay_bottom, "field 'bottomLayout'", LinearLayout.class);

		View view;
		// One lookup covers both the field and the click method. castView then checks that the
		// view is a RelativeLayout before assigning it.
		view = Utils.findRequiredView(source, R.id.rl_order_pay_wechat_layout, "field 'wechatLayout' and method 'setWechatCheck'");
		target.wechatLayout = Utils.castView(view, R.id.rl_order_pay_wechat_layout, "field 'wechatLayout'", RelativeLayout.class);
		wechatLayoutView = view;
		// The debouncing listener lets a rapid double tap reach setWechatCheck once.
		view.setOnClickListener(new DebouncingOnClickListener() {
		    @Override
			public void doClick(View p0) {
		      	target.setWechatCheck();
		    }
		});

		view = Utils.findRequiredView(source, R.id.rl_order_pay_alipay_layout, "field 'aliPayLayout' and method 'setAliCheck'");
		target.aliPayLayout = Utils.castView(view, R.id.rl_order_pay_alipay_layout, "field 'aliPayLayout'", RelativeLayout.class);
		aliPayLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		    @Override
			public void doClick(View p0) {
		      	target.setAliCheck();
		    }
		});

		// The radio buttons are bound as fields only. The row listeners above select them through
		// performClick.
		target.wechatRadio = Utils.findRequiredViewAsType(source, R.id.radio_wehcat_pay, "field 'wechatRadio'", RadioButton.class);
		target.aliPayRadio = Utils.findRequiredViewAsType(source, R.id.radio_alipay_pay, "field 'aliPayRadio'", RadioButton.class);
		target.leftTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_left_time, "field 'leftTimeTv'", TextView.class);

		view = Utils.findRequiredView(source, R.id.tv_look_price_detail, "method 'onLookPriceDetailClick'");
		priceDetailView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		    @Override
			public void doClick(View p0) {
		      	target.onLookPriceDetailClick();
		    }
		});

		// The cancel button forwards to onPayCancelClick, which starts the refund flow.
		view = Utils.findRequiredView(source, R.id.btn_order_pay_cancel, "method 'onPayCancelClick'");
		cancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		    @Override
			public void doClick(View p0) {
		      	target.onPayCancelClick();
		    }
		});

		// The next button forwards to nextClick, which picks the payment method from the radio
		// buttons.
		view = Utils.findRequiredView(source, R.id.btn_order_pay_next, "method 'nextClick'");
		nextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		    @Override
			public void doClick(View p0) {
		      	target.nextClick();
		    }
		});
	}

	@Override
	public void unbind() {
		OrderPayActivity target = this.target;
		// Guards a second unbind, which would otherwise call setOnClickListener on null views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields releases the view hierarchy from the activity.
		target.startTv = null;
		target.endTv = null;
		target.timeTv = null;
		target.totalPriceTv = null;
		target.mScrollView = null;
		target.bottomLayout = null;
		target.wechatLayout = null;
		target.aliPayLayout = null;
		target.wechatRadio = null;
		target.aliPayRadio = null;
		target.leftTimeTv = null;

		// Removing each listener drops the view's reference to the anonymous listener and, through
		// it, to the activity.
		wechatLayoutView.setOnClickListener(null);
		wechatLayoutView = null;
		aliPayLayoutView.setOnClickListener(null);
		aliPayLayoutView = null;
		priceDetailView.setOnClickListener(null);
		priceDetailView = null;
		cancelView.setOnClickListener(null);
		cancelView = null;
		nextView.setOnClickListener(null);
		nextView = null;

		// The base unbind runs after this class's own cleanup.
		super.unbind();
	}
}
