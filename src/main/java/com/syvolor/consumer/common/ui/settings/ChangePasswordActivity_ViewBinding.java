/*
 * Ties ChangePasswordActivity's annotated fields to views in the inflated layout. It also forwards
 * clicks on the submit button and the code label to changePassword and getCode. The constructor
 * looks up each view by id and fails at once if one is missing or of the wrong type. unbind undoes
 * all of this and may run only once.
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

public class ChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChangePasswordActivity target;

    /**
     * Kept so unbind can remove the click listeners after the target's own fields have been
     * nulled.
     */
    private View submitView;
    private View codeView;

    @UiThread
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        super(target, source);
        this.target = target;
        target.newPassword_Edt = Utils.findRequiredViewAsType(source, R.id.new_password_edt, "field 'newPassword_Edt'", EditText.class);
        target.confirmPassword_Edt = Utils.findRequiredViewAsType(source, R.id.confirm_password_edt, "field 'confirmPassword_Edt'", EditText.class);

        // A single lookup feeds both the field and the click handler, which is why the description
        // names both.
        View view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_Btn' and method 'changePassword'");
        target.submit_Btn = Utils.castView(view, R.id.submit_btn, "field 'submit_Btn'", Button.class);
        submitView = view;
        // A debouncing listener ignores a rapid repeat tap, so one quick double tap on submit does
        // not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePassword();
            }
        });

        target.showPhone_Tv = Utils.findRequiredViewAsType(source, R.id.tv_show_phone, "field 'showPhone_Tv'", TextView.class);

        View view1 = Utils.findRequiredView(source, R.id.get_code, "field 'code_Tv' and method 'getCode'");
        target.code_Tv = Utils.castView(view1, R.id.get_code, "field 'code_Tv'", TextView.class);
        codeView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getCode();
            }
        });

        target.code_Edt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'code_Edt'", EditText.class);
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first so any later call fails the check above.
        this.target = null;

        target.newPassword_Edt = null;
        target.confirmPassword_Edt = null;
        target.submit_Btn = null;
        target.showPhone_Tv = null;
        target.code_Tv = null;
        target.code_Edt = null;

        // Removing the listeners drops the anonymous classes that still hold a reference to the
        // activity.
        submitView.setOnClickListener(null);
        submitView = null;

        codeView.setOnClickListener(null);
        codeView = null;

        // The base binding is released last, after this class has cleared its own fields.
        super.unbind();
    }
}
