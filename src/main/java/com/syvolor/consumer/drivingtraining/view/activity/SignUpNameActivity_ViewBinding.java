/*
 * Binds the views of a sign-up form to fields of a SignUpNameActivity and sends their clicks and
 * check changes to that activity's handler methods. The constructor first lets
 * BaseActivity_ViewBinding do its share of the binding. It then looks up each view by id in source
 * and assigns it to the matching target field. A view that also gets a listener is kept in a
 * private field of this class, so that unbind can detach that listener later. unbind undoes all of
 * this once: it clears target's fields, removes every listener and then calls super.unbind().
 */
package com.syvolor.consumer.drivingtraining.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;

public class SignUpNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity from construction until unbind; unbind sets it to null, and a later call
   * sees the null and throws instead of clearing twice.
   */
  private SignUpNameActivity target;

  /**
   * Each private view field here exists only so unbind can remove the listener set on that view;
   * views bound without a listener are held only by the activity's own fields.
   */
  private View viewRbLearnTypeC1;

  private View viewRbLearnTypeC2;

  private View viewRbTeachTypeVIP;

  private View viewRbTeachTypeNormal;

  private View viewTvIDCardValidity;

  private View viewLlSignNameSexFeMaleContainer;

  private View viewImgUploadIDCardPositive;

  private View viewImgUploadIDCardNegative;

  private View viewBtnSignNameCommit;

  private View viewLlSignNameLearnTypeC1;

  private View viewLlSignNameLearnTypeC2;

  private View viewLlSignNameTeachTypeVip;

  private View viewLlSignNameTeachTypeNormal;

  private View viewLlSignNameSexMaleContainer;

  private View viewRlSignNameAgreeSelectorContainer;

  private View viewTvSignNameAgreeNotice;

  /**
   * Runs on the UI thread because it reads the view hierarchy and attaches listeners. Each
   * description string names the field or method being bound, and ButterKnife's Utils puts it into
   * the exception it throws when the id is missing from source or the view has the wrong class.
   */
  @UiThread
  public SignUpNameActivity_ViewBinding(SignUpNameActivity target, View source) {
    // The base binding runs before any of this class's lookups, so fields declared on the
    // activity's base class are filled first.
    super(target, source);

    this.target = target;

    // One scratch variable is reused for every view that needs both a field assignment and a
    // listener, and its value is copied into the matching private field right after each lookup.
    View view;
    target.rlSignNameCardView = Utils.findRequiredViewAsType(source, R.id.rlSignNameCardView, "field 'rlSignNameCardView'", RelativeLayout.class);
    target.rbSignNameSexMale = Utils.findRequiredViewAsType(source, R.id.rbSignNameSexMale, "field 'rbSignNameSexMale'", RadioButton.class);
    target.rbSignNameSexFemale = Utils.findRequiredViewAsType(source, R.id.rbSignNameSexFemale, "field 'rbSignNameSexFemale'", RadioButton.class);
    // The view is looked up once and used twice: castView checks that it is a RadioButton for the
    // field, and the same object is saved for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.rbLearnTypeC1, "field 'rbLearnTypeC1' and method 'onCheckedChanged'");
    target.rbLearnTypeC1 = Utils.castView(view, R.id.rbLearnTypeC1, "field 'rbLearnTypeC1'", RadioButton.class);
    viewRbLearnTypeC1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbLearnTypeC2, "field 'rbLearnTypeC2' and method 'onCheckedChanged'");
    target.rbLearnTypeC2 = Utils.castView(view, R.id.rbLearnTypeC2, "field 'rbLearnTypeC2'", RadioButton.class);
    viewRbLearnTypeC2 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbTeachTypeVIP, "field 'rbTeachTypeVIP' and method 'onCheckedChanged'");
    target.rbTeachTypeVIP = Utils.castView(view, R.id.rbTeachTypeVIP, "field 'rbTeachTypeVIP'", RadioButton.class);
    viewRbTeachTypeVIP = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbTeachTypeNormal, "field 'rbTeachTypeNormal' and method 'onCheckedChanged'");
    target.rbTeachTypeNormal = Utils.castView(view, R.id.rbTeachTypeNormal, "field 'rbTeachTypeNormal'", RadioButton.class);
    viewRbTeachTypeNormal = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChanged(button, checked);
      }
    });
    target.edtSignNameOrderAnnotation = Utils.findRequiredViewAsType(source, R.id.edtSignNameOrderAnnotation, "field 'edtSignNameOrderAnnotation'", EditText.class);
    target.edtSignNameStudentName = Utils.findRequiredViewAsType(source, R.id.edtSignNameStudentName, "field 'edtSignNameStudentName'", EditText.class);
    target.edtUploadIDCard = Utils.findRequiredViewAsType(source, R.id.edtUploadIDCard, "field 'edtUploadIDCard'", EditText.class);
    target.edtPermanentAddress = Utils.findRequiredViewAsType(source, R.id.edtPermanentAddress, "field 'edtPermanentAddress'", EditText.class);
    // Tapping the ID-card validity text opens target.showBottomDialog; the same TextView is also
    // stored in target.tvIDCardValidity.
    view = Utils.findRequiredView(source, R.id.tvIDCardValidity, "field 'tvIDCardValidity' and method 'showBottomDialog'");
    target.tvIDCardValidity = Utils.castView(view, R.id.tvIDCardValidity, "field 'tvIDCardValidity'", TextView.class);
    viewTvIDCardValidity = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the re-enable
    // posted by the previous click has run on the main thread, so a fast double tap calls
    // showBottomDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBottomDialog();
      }
    });
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", EditText.class);
    target.imgSignNameUploadIDCardPositive = Utils.findRequiredViewAsType(source, R.id.imgSignNameUploadIDCardPositive, "field 'imgSignNameUploadIDCardPositive'", ImageView.class);
    target.imgSignNameUploadIDCardNegative = Utils.findRequiredViewAsType(source, R.id.imgSignNameUploadIDCardNegative, "field 'imgSignNameUploadIDCardNegative'", ImageView.class);
    // The female container is both a target field and a click source. The male container further
    // down has only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.llSignNameSexFeMaleContainer, "field 'llSignNameSexFeMaleContainer' and method 'sexFemaleClick'");
    target.llSignNameSexFeMaleContainer = Utils.castView(view, R.id.llSignNameSexFeMaleContainer, "field 'llSignNameSexFeMaleContainer'", LinearLayout.class);
    viewLlSignNameSexFeMaleContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sexFemaleClick();
      }
    });
    target.imgAgreeNotice = Utils.findRequiredViewAsType(source, R.id.imgAgreeNotice, "field 'imgAgreeNotice'", ImageView.class);
    // The two ID-card image views each start their own photo handler, takePhotoPositive or
    // takePhotoNegative. They are separate views from the imgSignNameUploadIDCard images bound
    // just above.
    view = Utils.findRequiredView(source, R.id.imgUploadIDCardPositive, "field 'imgUploadIDCardPositive' and method 'takePhotoPositive'");
    target.imgUploadIDCardPositive = Utils.castView(view, R.id.imgUploadIDCardPositive, "field 'imgUploadIDCardPositive'", ImageView.class);
    viewImgUploadIDCardPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takePhotoPositive();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgUploadIDCardNegative, "field 'imgUploadIDCardNegative' and method 'takePhotoNegative'");
    target.imgUploadIDCardNegative = Utils.castView(view, R.id.imgUploadIDCardNegative, "field 'imgUploadIDCardNegative'", ImageView.class);
    viewImgUploadIDCardNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takePhotoNegative();
      }
    });
    target.tvSignNameUploadIDCardPositiveLabel = Utils.findRequiredViewAsType(source, R.id.tvSignNameUploadIDCardPositiveLabel, "field 'tvSignNameUploadIDCardPositiveLabel'", TextView.class);
    target.tvSignNameUploadIDCardNegativeLabel = Utils.findRequiredViewAsType(source, R.id.tvSignNameUploadIDCardNegativeLabel, "field 'tvSignNameUploadIDCardNegativeLabel'", TextView.class);
    target.classExplain = Utils.findRequiredViewAsType(source, R.id.classExplain, "field 'classExplain'", TextView.class);
    // The commit button is debounced like the other click views, so one quick double tap leads to
    // a single target.onCommit call.
    view = Utils.findRequiredView(source, R.id.btnSignNameCommit, "field 'btnSignNameCommit' and method 'onCommit'");
    target.btnSignNameCommit = Utils.castView(view, R.id.btnSignNameCommit, "field 'btnSignNameCommit'", Button.class);
    viewBtnSignNameCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommit();
      }
    });
    // The four container layouts (C1, C2, VIP, normal) each call their own click method, separate
    // from the onCheckedChanged path of the radio buttons with the same names.
    view = Utils.findRequiredView(source, R.id.llSignNameLearnTypeC1, "field 'llSignNameLearnTypeC1' and method 'learnTypeC1Click'");
    target.llSignNameLearnTypeC1 = Utils.castView(view, R.id.llSignNameLearnTypeC1, "field 'llSignNameLearnTypeC1'", LinearLayout.class);
    viewLlSignNameLearnTypeC1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.learnTypeC1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSignNameLearnTypeC2, "field 'llSignNameLearnTypeC2' and method 'learnTypeC2Click'");
    target.llSignNameLearnTypeC2 = Utils.castView(view, R.id.llSignNameLearnTypeC2, "field 'llSignNameLearnTypeC2'", LinearLayout.class);
    viewLlSignNameLearnTypeC2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.learnTypeC2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSignNameTeachTypeVip, "field 'llSignNameTeachTypeVip' and method 'teachTypeVipClick'");
    target.llSignNameTeachTypeVip = Utils.castView(view, R.id.llSignNameTeachTypeVip, "field 'llSignNameTeachTypeVip'", LinearLayout.class);
    viewLlSignNameTeachTypeVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.teachTypeVipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSignNameTeachTypeNormal, "field 'llSignNameTeachTypeNormal' and method 'teachTypeNormalClick'");
    target.llSignNameTeachTypeNormal = Utils.castView(view, R.id.llSignNameTeachTypeNormal, "field 'llSignNameTeachTypeNormal'", LinearLayout.class);
    viewLlSignNameTeachTypeNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.teachTypeNormalClick();
      }
    });
    target.tvCertKindName1 = Utils.findRequiredViewAsType(source, R.id.tvCertKindName1, "field 'tvCertKindName1'", TextView.class);
    target.tvCertKindName2 = Utils.findRequiredViewAsType(source, R.id.tvCertKindName2, "field 'tvCertKindName2'", TextView.class);
    target.tvClassKindNormal = Utils.findRequiredViewAsType(source, R.id.tvClassKindNormal, "field 'tvClassKindNormal'", TextView.class);
    target.tvClassKindVip = Utils.findRequiredViewAsType(source, R.id.tvClassKindVip, "field 'tvClassKindVip'", TextView.class);
    // The description mentions only a method because the activity has no field for this view. That
    // is why unbind nulls no target field for it and only clears the private reference.
    view = Utils.findRequiredView(source, R.id.llSignNameSexMaleContainer, "method 'sexMaleClick'");
    viewLlSignNameSexMaleContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sexMaleClick();
      }
    });
    // Like the male container, the agree selector and the notice text below are bound only to
    // reach their click handlers, onAgreeClick and gotoNotice.
    view = Utils.findRequiredView(source, R.id.rlSignNameAgreeSelectorContainer, "method 'onAgreeClick'");
    viewRlSignNameAgreeSelectorContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignNameAgreeNotice, "method 'gotoNotice'");
    viewTvSignNameAgreeNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoNotice();
      }
    });
  }

  /**
   * Releases the bindings in a fixed order: it checks that it has not already run, clears target,
   * nulls the activity's view fields, removes every listener, and then lets the base class release
   * its own bindings.
   */
  @Override
  public void unbind() {
    SignUpNameActivity target = this.target;
    // A second call, or a call after target was otherwise cleared, ends here with an exception
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest of the work, and the local copy keeps the method working
    // while the binding no longer refers to the activity.
    this.target = null;

    // Nulling each view field on the activity drops its references to the old hierarchy, so any
    // use of these fields after unbind meets null rather than a detached view.
    target.rlSignNameCardView = null;
    target.rbSignNameSexMale = null;
    target.rbSignNameSexFemale = null;
    target.rbLearnTypeC1 = null;
    target.rbLearnTypeC2 = null;
    target.rbTeachTypeVIP = null;
    target.rbTeachTypeNormal = null;
    target.edtSignNameOrderAnnotation = null;
    target.edtSignNameStudentName = null;
    target.edtUploadIDCard = null;
    target.edtPermanentAddress = null;
    target.tvIDCardValidity = null;
    target.edtPhoneNumber = null;
    target.imgSignNameUploadIDCardPositive = null;
    target.imgSignNameUploadIDCardNegative = null;
    target.llSignNameSexFeMaleContainer = null;
    target.imgAgreeNotice = null;
    target.imgUploadIDCardPositive = null;
    target.imgUploadIDCardNegative = null;
    target.tvSignNameUploadIDCardPositiveLabel = null;
    target.tvSignNameUploadIDCardNegativeLabel = null;
    target.classExplain = null;
    target.btnSignNameCommit = null;
    target.llSignNameLearnTypeC1 = null;
    target.llSignNameLearnTypeC2 = null;
    target.llSignNameTeachTypeVip = null;
    target.llSignNameTeachTypeNormal = null;
    target.tvCertKindName1 = null;
    target.tvCertKindName2 = null;
    target.tvClassKindNormal = null;
    target.tvClassKindVip = null;

    ((CompoundButton) viewRbLearnTypeC1).setOnCheckedChangeListener(null);
    // The private reference is cleared only after its listener is removed, because the removal
    // goes through this same field.
    viewRbLearnTypeC1 = null;
    ((CompoundButton) viewRbLearnTypeC2).setOnCheckedChangeListener(null);
    viewRbLearnTypeC2 = null;
    ((CompoundButton) viewRbTeachTypeVIP).setOnCheckedChangeListener(null);
    viewRbTeachTypeVIP = null;
    ((CompoundButton) viewRbTeachTypeNormal).setOnCheckedChangeListener(null);
    viewRbTeachTypeNormal = null;
    // The click listeners are removed the same way, one view at a time, each followed by clearing
    // the private field that the removal used.
    viewTvIDCardValidity.setOnClickListener(null);
    viewTvIDCardValidity = null;
    viewLlSignNameSexFeMaleContainer.setOnClickListener(null);
    viewLlSignNameSexFeMaleContainer = null;
    viewImgUploadIDCardPositive.setOnClickListener(null);
    viewImgUploadIDCardPositive = null;
    viewImgUploadIDCardNegative.setOnClickListener(null);
    viewImgUploadIDCardNegative = null;
    viewBtnSignNameCommit.setOnClickListener(null);
    viewBtnSignNameCommit = null;
    viewLlSignNameLearnTypeC1.setOnClickListener(null);
    viewLlSignNameLearnTypeC1 = null;
    viewLlSignNameLearnTypeC2.setOnClickListener(null);
    viewLlSignNameLearnTypeC2 = null;
    viewLlSignNameTeachTypeVip.setOnClickListener(null);
    viewLlSignNameTeachTypeVip = null;
    viewLlSignNameTeachTypeNormal.setOnClickListener(null);
    viewLlSignNameTeachTypeNormal = null;
    // The male container, the agree selector and the notice text had no target field to null
    // above, so this listener removal is the only cleanup they get.
    viewLlSignNameSexMaleContainer.setOnClickListener(null);
    viewLlSignNameSexMaleContainer = null;
    viewRlSignNameAgreeSelectorContainer.setOnClickListener(null);
    viewRlSignNameAgreeSelectorContainer = null;
    viewTvSignNameAgreeNotice.setOnClickListener(null);
    viewTvSignNameAgreeNotice = null;

    // The base class is released last, mirroring the constructor, where super ran first.
    super.unbind();
  }
}
