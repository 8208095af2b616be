/*
 * Binds the order-input screen's views and click handlers onto an OrderInputActivity, and later
 * undoes that binding. The constructor first lets the base binding run, then looks up each
 * required view by resource id inside source and stores it in the activity's fields. It then
 * attaches debouncing click listeners that forward to the activity's handler methods, keeping each
 * clicked view so its listener can be removed later. unbind may run only once after construction:
 * it clears the activity's fields and listeners and then calls the base unbind.
 */
package com.syvolor.consumer.bussell.ui.buy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class OrderInputActivity_ViewBinding extends BaseActivity_ViewBinding {
	/**
	 * Kept so unbind can clear the activity's fields. The first unbind sets it to null, which
	 * makes any second call throw.
	 */
	private OrderInputActivity target;

	/**
	 * Each of these holds a view that received a click listener, so unbind can detach that
	 * listener without looking the view up again.
	 */
	private View lookPassengerView;
	private View addLinkmanView;
	private View commitView;
	private View priceDetailView;
	private View webDialogView;

	@UiThread
	public OrderInputActivity_ViewBinding(final OrderInputActivity target, View source) {
		// The base binding handles the views declared by the base activity before this class binds
		// its own.
		super(target, source);

		this.target = target;

		// findRequiredViewAsType throws if the id is absent from source or the view is not of the
		// given class. The quoted text names the field in that error message.
		target.startNameTv = Utils.findRequiredViewAsType(source, R.id.tv_order_in_start_name, "field 'startNameTv'", TextView.class);
		target.endNameTv = Utils.findRequiredViewAsType(source, R.id.tv_order_in_end_name, "field 'endNameTv'", TextView.class);
		target.budIdTv = Utils.findRequiredViewAsType(source, R.id.tv_order_in_bus_id, "field 'budIdTv'", TextView.class);
		target.busDateTv = Utils.findRequiredViewAsType(source, R.id.tv_order_in_bus_date, "field 'busDateTv'", TextView.class);
		target.busTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_in_bus_time, "field 'busTimeTv'", TextView.class);
		target.gateNameTv = Utils.findRequiredViewAsType(source, R.id.tv_order_in_gate_name, "field 'gateNameTv'", TextView.class);
		target.fullPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_order_in_full_price, "field 'fullPriceTv'", TextView.class);
		target.passengerNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_order_in_total_people, "field 'passengerNumberTv'", TextView.class);
		target.seatMaxOrderTv = Utils.findRequiredViewAsType(source, R.id.tv_order_in_seat_max, "field 'seatMaxOrderTv'", TextView.class);
		target.collectorLayout = Utils.findRequiredViewAsType(source, R.id.ll_order_in_collector_layout, "field 'collectorLayout'", LinearLayout.class);
		target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPriceTv'", TextView.class);
		target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_order_in, "field 'mRv'", SwipeMenuRecyclerView.class);
		target.collectorNameTv = Utils.findRequiredViewAsType(source, R.id.edt_order_in_collector_name, "field 'collectorNameTv'", RadioGroup.class);
		target.collectorMobileTv = Utils.findRequiredViewAsType(source, R.id.edt_order_in_collector_mobile, "field 'collectorMobileTv'", EditText.class);
		target.tvLinkName = Utils.findRequiredViewAsType(source, R.id.tv_link_name, "field 'tvLinkName'", TextView.class);

		View view;
		// findRequiredView throws when the id is missing. The description names the handler method
		// in the error message.
		view = Utils.findRequiredView(source, R.id.iv_look_passenger, "method 'onLookPassengerClick'");
		lookPassengerView = view;
		// ButterKnife's DebouncingOnClickListener drops clicks that arrive before the previous
		// debounced click has been released on the main thread, so a rapid double tap reaches the
		// handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
		    @Override
			public void doClick(View p0) {
		      	target.onLookPassengerClick();
		    }
		});

		view = Utils.findRequiredView(source, R.id.btn_order_in_add, "method 'findLinkman'");
		addLinkmanView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		    @Override
			public void doClick(View p0) {
		      	target.findLinkman();
		    }
		});

		view = Utils.findRequiredView(source, R.id.tv_order_in_commit, "method 'commitOrder'");
		commitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		    @Override
			public void doClick(View p0) {
		      	target.commitOrder();
		    }
		});

		view = Utils.findRequiredView(source, R.id.tv_order_in_price_detail, "method 'openDetail'");
		priceDetailView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		    @Override
			public void doClick(View p0) {
		      	target.openDetail();
		    }
		});

		view = Utils.findRequiredView(source, R.id.tv_order_input_web, "method 'openWebDialog'");
		webDialogView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		    @Override
			public void doClick(View p0) {
		      	target.openWebDialog();
		    }
		});
	}

	@Override
	public void unbind() {
		OrderInputActivity target = this.target;
		// Guards against a second unbind, which would otherwise call setOnClickListener on views
		// already set to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields releases the old view hierarchy from the activity. Any later access
		// to these fields from the activity sees null.
		target.startNameTv = null;
		target.endNameTv = null;
		target.budIdTv = null;
		target.busDateTv = null;
		target.busTimeTv = null;
		target.gateNameTv = null;
		target.fullPriceTv = null;
		target.passengerNumberTv = null;
		target.seatMaxOrderTv = null;
		target.collectorLayout = null;
		target.totalPriceTv = null;
		target.mRv = null;
		target.collectorNameTv = null;
		target.collectorMobileTv = null;
		target.tvLinkName = null;

		// Removing each listener drops the reference from the view back to the anonymous listener,
		// and through it to the activity.
		lookPassengerView.setOnClickListener(null);
		lookPassengerView = null;
		addLinkmanView.setOnClickListener(null);
		addLinkmanView = null;
		commitView.setOnClickListener(null);
		commitView = null;
		priceDetailView.setOnClickListener(null);
		priceDetailView = null;
		webDialogView.setOnClickListener(null);
		webDialogView = null;

		// The base unbind runs last, after this class's own fields have been cleared.
		super.unbind();
	}
}
