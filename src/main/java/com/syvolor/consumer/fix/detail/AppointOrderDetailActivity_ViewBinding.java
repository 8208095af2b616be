/*
 * Butter Knife binding for the appointment detail screen. The constructor assigns ten required
 * views to activity fields. It also binds the cancel button as both a field and a click target,
 * and the location row as a click target only. Both clicks go through debounced listeners to
 * cancelOrder and jumpToLocation. unbind nulls the fields, detaches both listeners and throws if
 * it runs twice.
 */
package com.syvolor.consumer.fix.detail;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class AppointOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; that null is what detects a second unbind.
   */
  private AppointOrderDetailActivity target;

  private View cancelOrderView;
  private View repairLocationView;

  @UiThread
  public AppointOrderDetailActivity_ViewBinding(final AppointOrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view id is missing from the layout or has the wrong type,
    // so layout changes have to keep these ids.
    target.serviceProductRecycler = Utils.findRequiredViewAsType(source, R.id.serviceProduct, "field 'serviceProductRecycler'", RecyclerView.class);
    target.statusName = Utils.findRequiredViewAsType(source, R.id.statusName, "field 'statusName'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.storeAddress, "field 'storeAddress'", TextView.class);
    target.orderPersonPhone = Utils.findRequiredViewAsType(source, R.id.orderPersonPhone, "field 'orderPersonPhone'", TextView.class);
    target.license = Utils.findRequiredViewAsType(source, R.id.license, "field 'license'", TextView.class);
    target.makeTime = Utils.findRequiredViewAsType(source, R.id.makeTime, "field 'makeTime'", TextView.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.orderPerson = Utils.findRequiredViewAsType(source, R.id.orderPerson, "field 'orderPerson'", TextView.class);
    // One lookup serves both the btn_cancel field and the cancelOrder click, so a single view has
    // two bindings.
    view = Utils.findRequiredView(source, R.id.repair_order_detail_btn_cancelOrder, "field 'btn_cancel' and method 'cancelOrder'");
    // castView checks that the view found is a Button before assigning it.
    target.btn_cancel = Utils.castView(view, R.id.repair_order_detail_btn_cancelOrder, "field 'btn_cancel'", Button.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelOrder();
      }
    });
    // The location row only has a click binding, so no activity field refers to it.
    view = Utils.findRequiredView(source, R.id.repairLocation, "method 'jumpToLocation'");
    repairLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.jumpToLocation();
      }
    });
  }

  @Override
  public void unbind() {
    AppointOrderDetailActivity target = this.target;
    // Reading target into a local before nulling it lets the fields below be cleared while a
    // repeat unbind is still detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceProductRecycler = null;
    target.statusName = null;
    target.orderPrice = null;
    target.storeAddress = null;
    target.orderPersonPhone = null;
    target.license = null;
    target.makeTime = null;
    target.telephone = null;
    target.storeName = null;
    target.orderPerson = null;
    target.btn_cancel = null;

    // The listeners are detached before the references are dropped, so a later click cannot reach
    // the unbound activity.
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    repairLocationView.setOnClickListener(null);
    repairLocationView = null;

    // The parent class clears its own bindings last.
    super.unbind();
  }
}
