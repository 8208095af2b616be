/*
 * Binds SettingActivity's three row layouts and its exit button to views in the inflated layout.
 * The activity sets its own click listeners, so unbind only nulls these fields before releasing
 * the base binding.
 */
package com.syvolor.consumer.common.ui.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        super(target, source);
        this.target = target;
        // Throws, naming the field, if the id is missing or the view is not a RelativeLayout.
        target.personalData_Layout = Utils.findRequiredViewAsType(source, R.id.personal_data, "field 'personalData_Layout'", RelativeLayout.class);
        target.passwordSetting_Layout = Utils.findRequiredViewAsType(source, R.id.password_setting, "field 'passwordSetting_Layout'", RelativeLayout.class);
        target.changePhone_Layout = Utils.findRequiredViewAsType(source, R.id.change_phone, "field 'changePhone_Layout'", RelativeLayout.class);
        target.exitLogion_Btn = Utils.findRequiredViewAsType(source, R.id.exit_login, "field 'exitLogion_Btn'", Button.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws, because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.personalData_Layout = null;
        target.passwordSetting_Layout = null;
        target.changePhone_Layout = null;
        target.exitLogion_Btn = null;

        // The base binding is released last, after these fields are cleared.
        super.unbind();
    }
}
