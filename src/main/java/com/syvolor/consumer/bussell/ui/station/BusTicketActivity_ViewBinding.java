/*
 * Connects BusTicketActivity to its layout. The constructor finds the ticket list and the three
 * date buttons inside the source view and stores them in the activity's fields. It also routes
 * each button's clicks through a debouncing listener to beforeDay, nextDay or onTicketDate. unbind
 * reverses all of this once.
 */
package com.syvolor.consumer.bussell.ui.station;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class BusTicketActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BusTicketActivity target;

  /**
   * Kept so unbind can detach the previous-day button's listener; the next two fields do the same
   * for the next-day and date buttons.
   */
  private View view2131493529;

  private View view2131493531;

  private View view2131493530;

  @UiThread
  public BusTicketActivity_ViewBinding(BusTicketActivity target) {
    // Without an explicit source view, binds against the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusTicketActivity_ViewBinding(final BusTicketActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_ticket_list, "field 'mRv'", RecyclerView.class);
    // Each lookup is required: a missing id raises an error that quotes this description of the
    // field and method.
    view = Utils.findRequiredView(source, R.id.ticket_before_day_button, "field 'beforeBtn' and method 'beforeDay'");
    target.beforeBtn = Utils.castView(view, R.id.ticket_before_day_button, "field 'beforeBtn'", Button.class);
    view2131493529 = view;
    // Debouncing drops a repeat tap that arrives right after one already dispatched, so a double
    // tap does not step the date twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beforeDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_next_day_button, "field 'nextBtn' and method 'nextDay'");
    target.nextBtn = Utils.castView(view, R.id.ticket_next_day_button, "field 'nextBtn'", Button.class);
    view2131493531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_data_button, "field 'dateBtn' and method 'onTicketDate'");
    target.dateBtn = Utils.castView(view, R.id.ticket_data_button, "field 'dateBtn'", Button.class);
    view2131493530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTicketDate();
      }
    });
  }

  @Override
  public void unbind() {
    BusTicketActivity target = this.target;
    // The first call nulls target, so a second call fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.beforeBtn = null;
    target.nextBtn = null;
    target.dateBtn = null;

    // Detaches listeners so the views no longer call into the released activity.
    view2131493529.setOnClickListener(null);
    view2131493529 = null;
    view2131493531.setOnClickListener(null);
    view2131493531 = null;
    view2131493530.setOnClickListener(null);
    view2131493530 = null;

    super.unbind();
  }
}
