/*
 * Binds EditContactActivity's three EditText fields and its RecyclerView, and wires the
 * edit_contact_common view to startAddressBook through a debouncing click listener. The clicked
 * view is kept in addressBookView so unbind can detach its listener. Unbind then nulls every bound
 * field and finally unbinds the base class. A second unbind throws, because the first clears
 * target.
 */
package com.syvolor.consumer.rental.contacts;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class EditContactActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditContactActivity target;

  private View addressBookView;

  @UiThread
  public EditContactActivity_ViewBinding(final EditContactActivity target, View source) {
    super(target, source);

    this.target = target;

    // Holds each view that is bound to a method rather than to a field.
    View view;
    target.name_Edt = Utils.findRequiredViewAsType(source, R.id.edit_contact_name, "field 'name_Edt'", EditText.class);
    target.phone_Edt = Utils.findRequiredViewAsType(source, R.id.edit_contact_phone, "field 'phone_Edt'", EditText.class);
    target.idCard_Edt = Utils.findRequiredViewAsType(source, R.id.edit_contact_idCard, "field 'idCard_Edt'", EditText.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edit_contact_common, "method 'startAddressBook'");
    addressBookView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap opens
    // SelectedPassengerActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startAddressBook();
      }
    });
  }

  @Override
  public void unbind() {
    EditContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_Edt = null;
    target.phone_Edt = null;
    target.idCard_Edt = null;
    target.mRcv = null;

    addressBookView.setOnClickListener(null);
    addressBookView = null;

    super.unbind();
  }
}
