/*
 * Connects ChangePassActivity to its inflated layout. The constructor looks up every required view
 * by id in the source view, casts it to the expected widget type and stores it in the activity's
 * package-private fields, then hooks the commit button to commitMethod. unbind clears all of this
 * and may run only once per binding.
 */
package com.syvolor.consumer.common.ui.passenger;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class ChangePassActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePassActivity target;

  /**
   * Kept so unbind can detach the click listener from the commit button.
   */
  private View commitView;

  @UiThread
  public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
    super(target, source);

    this.target = target;

    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.edt_passenger_name, "field 'nameEdt'", EditText.class);
    target.idCardEdt = Utils.findRequiredViewAsType(source, R.id.edt_passenger_idcard, "field 'idCardEdt'", EditText.class);
    target.mobileEdt = Utils.findRequiredViewAsType(source, R.id.edt_passenger_mobile, "field 'mobileEdt'", EditText.class);
    View view;
    // Looked up once as a plain View because the same view serves both the commitBtn field and the
    // click handler.
    view = Utils.findRequiredView(source, R.id.btn_passenger_commit, "field 'commitBtn' and method 'commitMethod'");
    target.commitBtn = Utils.castView(view, R.id.btn_passenger_commit, "field 'commitBtn'", Button.class);
    commitView = view;
    // The debouncing listener drops repeated clicks that arrive before the first has been handled,
    // so a quick double tap runs commitMethod once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commitMethod();
      }
    });
    target.rgPassengerType = Utils.findRequiredViewAsType(source, R.id.rg_passenger_type, "field 'rgPassengerType'", RadioGroup.class);
    target.rbPassengerType1 = Utils.findRequiredViewAsType(source, R.id.rb_passenger_type1, "field 'rbPassengerType1'", RadioButton.class);
    target.rbPassengerType2 = Utils.findRequiredViewAsType(source, R.id.rb_passenger_type2, "field 'rbPassengerType2'", RadioButton.class);
    target.rbPassengerType3 = Utils.findRequiredViewAsType(source, R.id.rb_passenger_type3, "field 'rbPassengerType3'", RadioButton.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ChangePassActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdt = null;
    target.idCardEdt = null;
    target.mobileEdt = null;
    target.commitBtn = null;
    target.rgPassengerType = null;
    target.rbPassengerType1 = null;
    target.rbPassengerType2 = null;
    target.rbPassengerType3 = null;
    target.cbDefault = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    commitView.setOnClickListener(null);
    commitView = null;

    // Parent bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
