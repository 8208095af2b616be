/*
 * Wires the airport selection screen. The constructor looks up five required views in the given
 * source view, casts each one to its declared type and stores it on the activity. It then makes
 * the cancel view call airportcancle() through a debouncing click listener. unbind() undoes all of
 * this and may run only once.
 */
package com.syvolor.consumer.rental.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;
import com.syvolor.consumer.common.widget.AirportIndexBar;

public class AirportSelectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind(); nulling it is what makes a second unbind() throw.
   */
  private AirportSelectionActivity target;

  /**
   * Kept so unbind() can detach the click listener installed on it, because the activity has no
   * field for this view.
   */
  private View cancelView;

  @UiThread
  public AirportSelectionActivity_ViewBinding(AirportSelectionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type, so a layout change shows up at bind time.
    target.airport_Edt = Utils.findRequiredViewAsType(source, R.id.airport_et, "field 'airport_Edt'", EditText.class);
    target.airportRcv = Utils.findRequiredViewAsType(source, R.id.airport_rc, "field 'airportRcv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.start_airport_index_bar, "field 'mIndexBar'", AirportIndexBar.class);
    target.mTvSideBarHint_Tv = Utils.findRequiredViewAsType(source, R.id.tv_side_bar_hint, "field 'mTvSideBarHint_Tv'", TextView.class);
    target.historyBox = Utils.findRequiredViewAsType(source, R.id.historyBox, "field 'historyBox'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.airport_cancle, "method 'airportcancle'");
    cancelView = view;
    // Debouncing drops rapid repeat taps, so a double tap does not run airportcancle() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.airportcancle();
      }
    });
  }

  @Override
  public void unbind() {
    AirportSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.airport_Edt = null;
    target.airportRcv = null;
    target.mIndexBar = null;
    target.mTvSideBarHint_Tv = null;
    target.historyBox = null;

    // The listener is cleared before the reference is dropped, so the view stops holding the
    // activity through the anonymous listener.
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
