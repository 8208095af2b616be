/*
 * Binds the shuttle screen's view fields to views found by id in the inflated layout, and sends
 * clicks on six text views to the activity's handler methods. The constructor lets the base
 * binding run first. It then assigns required views, where a missing id aborts binding with an
 * exception, and optional ones: the drawer and navigation view stay null when the layout lacks
 * them. Each clickable view is also kept in a field here, so unbind can still detach its listener
 * after the activity's own fields are cleared. unbind is meant to run once; a second call throws.
 */
package com.syvolor.consumer.rental.main;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class ShuttleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity receiving the views; unbind nulls it so that a repeated unbind can be detected.
   */
  private ShuttleActivity target;

  /**
   * Views that carry click listeners, held separately because unbind nulls the activity's fields
   * before detaching listeners through these.
   */
  private View startNameView;
  private View startNameSendView;
  private View startTimeView;
  private View endTimeView;
  private View destinationView;
  private View destinationSendView;

  @UiThread
  public ShuttleActivity_ViewBinding(ShuttleActivity target, View source) {
    // The base binding assigns the views declared for the base activity before this class binds
    // its own.
    super(target,source);
    this.target = target;
    target.toolbarRental = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarRental'", Toolbar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    // Optional lookup yields null when the layout has no drawer_layout, so any use of
    // drawer_Layout must allow for null.
    target.drawer_Layout = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'drawer_Layout'", DrawerLayout.class);
    View view;
    // One lookup serves both the field and the click handler; the description names both, so a
    // missing view's error message says what needed it.
    view = Utils.findRequiredView(source, R.id.recommending_the_boarding_point, "field 'startName_TV' and method 'setStartName'");
    target.startName_TV = Utils.castView(view, R.id.recommending_the_boarding_point, "field 'startName_TV'", TextView.class);
    startNameView = view;
    // The debounced listener ignores the clicked view and just calls setStartName on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStartName();
      }
    });
    // The plural id is a separate view from the singular one above, bound to startName_send_TV and
    // setStartSendName.
    view = Utils.findRequiredView(source, R.id.recommending_the_boarding_points, "field 'startName_send_TV' and method 'setStartSendName'");
    target.startName_send_TV = Utils.castView(view, R.id.recommending_the_boarding_points, "field 'startName_send_TV'", TextView.class);
    startNameSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStartSendName();
      }
    });
    // The start and send time views follow the same pattern: find, cast, keep for unbind, then
    // forward clicks.
    view = Utils.findRequiredView(source, R.id.shuttle_check_start_time, "field 'startTime_Tv' and method 'setStartTime'");
    target.startTime_Tv = Utils.castView(view, R.id.shuttle_check_start_time, "field 'startTime_Tv'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.shuttle_check_send_time, "field 'endTime_Tv' and method 'setEndTime'");
    target.endTime_Tv = Utils.castView(view, R.id.shuttle_check_send_time, "field 'endTime_Tv'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEndTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.shuttle_destination, "field 'destination_Tv' and method 'setDestination'");
    target.destination_Tv = Utils.castView(view, R.id.shuttle_destination, "field 'destination_Tv'", TextView.class);
    destinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDestination();
      }
    });
    view = Utils.findRequiredView(source, R.id.shuttle_destinations, "field 'destination_send_Tv' and method 'setSendDestination'");
    target.destination_send_Tv = Utils.castView(view, R.id.shuttle_destinations, "field 'destination_send_Tv'", TextView.class);
    destinationSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSendDestination();
      }
    });
    // The remaining views are only assigned, with no listeners, so unbind only has to null them.
    target.pick_airport = Utils.findRequiredViewAsType(source, R.id.pick_airport, "field 'pick_airport'", RadioButton.class);
    target.send_away = Utils.findRequiredViewAsType(source, R.id.send_away, "field 'send_away'", RadioButton.class);
    target.sendTimeLayout = Utils.findRequiredViewAsType(source, R.id.send_time, "field 'sendTimeLayout'", LinearLayout.class);
    target.pickTimeLayout = Utils.findRequiredViewAsType(source, R.id.pick_time, "field 'pickTimeLayout'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // Like the drawer, the navigation view is optional and may be null.
    target.navigationView = Utils.findOptionalViewAsType(source,R.id.nav_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    ShuttleActivity target = this.target;
    // The guard makes unbind single-use: a second call throws rather than touching already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's references lets its views be released after teardown.
    target.toolbarRental = null;
    target.mMapView = null;
    target.drawer_Layout = null;
    target.startName_TV = null;
    target.startName_send_TV = null;
    target.startTime_Tv = null;
    target.endTime_Tv = null;
    target.destination_Tv = null;
    target.destination_send_Tv = null;
    target.pick_airport = null;
    target.send_away = null;
    target.sendTimeLayout = null;
    target.pickTimeLayout = null;
    target.radioGroup = null;
    target.navigationView = null;

    // Detaching each listener drops the anonymous listener's hold on the activity before the
    // stored view is forgotten.
    startNameView.setOnClickListener(null);
    startNameView = null;
    startNameSendView.setOnClickListener(null);
    startNameSendView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    destinationView.setOnClickListener(null);
    destinationView = null;
    destinationSendView.setOnClickListener(null);
    destinationSendView = null;

    // Base unbind runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
