/*
 * Connects BusStationActivity's fields and click handlers to the views in its layout. The
 * constructor finds each view by id and assigns it to the matching activity field. For clickable
 * views it also keeps its own reference and attaches a debouncing listener that calls the
 * activity's handler. unbind reverses this: it nulls the activity fields, detaches the listeners
 * it attached, then lets the base binding release its part. A second unbind throws.
 */
package com.syvolor.consumer.bussell.ui.station;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class BusStationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as released.
   */
  private BusStationActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them. The four touch and search
   * views are held only here, since the activity has no field for them.
   */
  private View navMenuView;
  private View llNavMenuTripView;
  private View llNavMenuPassengerView;
  private View btnLogoutView;
  private View startTouchView;
  private View endTouchView;
  private View dateTouchView;
  private View searchView;

  @UiThread
  public BusStationActivity_ViewBinding(BusStationActivity target) {
    // Searches from the window's decor view, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusStationActivity_ViewBinding(final BusStationActivity target, View source) {
    // The base binding does its own lookups first, before this class binds its fields.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws an error naming the field when the id is missing or the view has another
    // type, so the layout and the field types must match.
    target.startTv = Utils.findRequiredViewAsType(source, R.id.tv_station_start_city, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.tv_station_end_city, "field 'endTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_station_date, "field 'dateTv'", TextView.class);
    target.mHisRv = Utils.findRequiredViewAsType(source, R.id.rv_history_station, "field 'mHisRv'", RecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.bus_sell_main_content, "field 'mainContent'", DrawerLayout.class);
    // A view that is both a field and a click target is found once, cast to the field's type,
    // remembered and given a listener. The description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.nav_menu, "field 'navMenu' and method 'onNavMenuClick'");
    target.navMenu = Utils.castView(view, R.id.nav_menu, "field 'navMenu'", FrameLayout.class);
    navMenuView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap does not launch a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_menu_trip, "field 'llNavMenuTrip' and method 'onLLNavMenuTrip'");
    target.llNavMenuTrip = Utils.castView(view, R.id.ll_nav_menu_trip, "field 'llNavMenuTrip'", LinearLayout.class);
    llNavMenuTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLLNavMenuTrip();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_menu_passenger, "field 'llNavMenuPassenger' and method 'onLLNavMenuPassenger'");
    target.llNavMenuPassenger = Utils.castView(view, R.id.ll_nav_menu_passenger, "field 'llNavMenuPassenger'", LinearLayout.class);
    llNavMenuPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLLNavMenuPassenger();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onBtnLogoutClick'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLogoutClick();
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // These touch areas have no activity field, so only the listener is attached and the view is
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.ll_station_start_touch, "method 'startLunch'");
    startTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLunch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_station_end_touch, "method 'endLunch'");
    endTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endLunch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_station_date_touch, "method 'dateLunch'");
    dateTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateLunch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_station_search, "method 'commitTicket'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitTicket();
      }
    });
  }

  @Override
  public void unbind() {
    BusStationActivity target = this.target;
    // target is already null after a first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbind.
    target.startTv = null;
    target.endTv = null;
    target.dateTv = null;
    target.mHisRv = null;
    target.mainContent = null;
    target.navMenu = null;
    target.llNavMenuTrip = null;
    target.llNavMenuPassenger = null;
    target.btnLogout = null;
    target.tvUserName = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    navMenuView.setOnClickListener(null);
    navMenuView = null;
    llNavMenuTripView.setOnClickListener(null);
    llNavMenuTripView = null;
    llNavMenuPassengerView.setOnClickListener(null);
    llNavMenuPassengerView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    startTouchView.setOnClickListener(null);
    startTouchView = null;
    endTouchView.setOnClickListener(null);
    endTouchView = null;
    dateTouchView.setOnClickListener(null);
    dateTouchView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    // The base binding is released last, after this class's own state is cleared.
    super.unbind();
  }
}
