/*
 * Binds ChangePhoneActivity's annotated fields to views in the inflated layout and routes taps on
 * the code label and the submit button to getCode and changePhone. Each lookup fails at once if
 * the id is missing or the view has the wrong type. unbind clears the fields and listeners and may
 * be called only once.
 */
package com.syvolor.consumer.common.ui.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class ChangePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChangePhoneActivity target;

    /**
     * Held so unbind can detach the listeners after the target's fields are nulled.
     */
    private View codeView;
    private View submitView;

    @UiThread
    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        super(target, source);
        this.target = target;
        target.password_Edt = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'password_Edt'", EditText.class);
        target.phone_Edt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phone_Edt'", EditText.class);
        target.code_Edt = Utils.findRequiredViewAsType(source, R.id.phoneCode_edt, "field 'code_Edt'", EditText.class);

        View view = Utils.findRequiredView(source, R.id.get_code, "field 'code_Tv' and method 'getCode'");
        target.code_Tv = Utils.castView(view, R.id.get_code, "field 'code_Tv'", TextView.class);
        codeView = view;
        // The debouncing listener drops a rapid second tap, so one quick double tap asks for only
        // one code.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getCode();
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_Btn' and method 'changePhone'");
        target.submit_Btn = Utils.castView(view1, R.id.submit_btn, "field 'submit_Btn'", Button.class);
        submitView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePhone();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePhoneActivity target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.password_Edt = null;
        target.phone_Edt = null;
        target.code_Edt = null;
        target.code_Tv = null;
        target.submit_Btn = null;

        // Clearing the listeners releases the anonymous classes that reference the activity.
        codeView.setOnClickListener(null);
        codeView = null;

        submitView.setOnClickListener(null);
        submitView = null;

        // The base binding is released only after this class's fields are cleared.
        super.unbind();
    }
}
