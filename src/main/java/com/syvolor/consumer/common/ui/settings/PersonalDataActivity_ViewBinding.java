/*
 * Binds PersonalDataActivity's two text fields, its radio group and both radio buttons to views in
 * the inflated layout. It installs no click listeners, so unbind only nulls those fields and then
 * releases the base binding. A missing view or a wrong type makes the constructor fail at once.
 */
package com.syvolor.consumer.common.ui.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class PersonalDataActivity_ViewBinding  extends BaseActivity_ViewBinding {

    private PersonalDataActivity target;

    @UiThread
    public PersonalDataActivity_ViewBinding(PersonalDataActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws, with the quoted field name in its message, if the id is absent or
        // the view is not of the given class.
        target.name_Edt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'name_Edt'", EditText.class);
        target.userId_Edt = Utils.findRequiredViewAsType(source, R.id.userid_edt, "field 'userId_Edt'", EditText.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rap_sex, "field 'radioGroup'", RadioGroup.class);
        target.maleRadioButton = Utils.findRequiredViewAsType(source, R.id.male, "field 'maleRadioButton'", RadioButton.class);
        target.female_RadioButton =Utils.findRequiredViewAsType(source,R.id.female,"field 'female_RadioButton'",RadioButton.class);
    }

    @Override
    public void unbind() {
        PersonalDataActivity target = this.target;
        // A repeat unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so the check above catches any later call.
        this.target = null;

        target.name_Edt = null;
        target.userId_Edt = null;
        target.radioGroup = null;
        target.maleRadioButton = null;
        target.female_RadioButton = null;

        // The base binding is released after this class's own fields.
        super.unbind();
    }
}
