/*
 * Binds the calendar view of DateSelectActivity from the source view into mCalendarView, and fails
 * if the id is missing. unbind clears that field, and a second unbind throws.
 */
package com.syvolor.consumer.bussell.ui.station;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class DateSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DateSelectActivity target;

  @UiThread
  public DateSelectActivity_ViewBinding(DateSelectActivity target) {
    // Without an explicit source, uses the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateSelectActivity_ViewBinding(DateSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", MaterialCalendarView.class);
  }

  @Override
  public void unbind() {
    DateSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;

    super.unbind();
  }
}
