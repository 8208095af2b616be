/*
 * Binds the three EditText fields of AddpassengerActivity from the inflated layout when
 * constructed and nulls them on unbind, while the base binding handles the views inherited from
 * BaseActivity.
 */
package com.syvolor.consumer.rental.contacts;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class AddpassengerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddpassengerActivity target;

  @UiThread
  public AddpassengerActivity_ViewBinding(AddpassengerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.name_Edt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'name_Edt'", EditText.class);
    target.phone_Edt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phone_Edt'", EditText.class);
    target.idCard_Edt = Utils.findRequiredViewAsType(source, R.id.id_card_edt, "field 'idCard_Edt'", EditText.class);
  }

  @Override
  public void unbind() {
    AddpassengerActivity target = this.target;
    // A second unbind fails fast, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_Edt = null;
    target.phone_Edt = null;
    target.idCard_Edt = null;

    // The superclass is unbound last, after this class's own fields are released.
    super.unbind();
  }
}
