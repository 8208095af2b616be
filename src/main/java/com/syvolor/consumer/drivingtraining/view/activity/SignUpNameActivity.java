/*
 * Collects a driving-school sign-up form (name, phone, sex, licence class, class kind, ID number,
 * ID validity, address and optional ID card photos) and sends it through SignUpPresenter.
 * initViews builds the licence and class options from a course list cached in Hawk, compiles the
 * validation patterns, asks for storage and camera permissions and prepares the photo and date
 * dialogs. A photo goes from the camera or gallery through a square crop to an upload, and
 * onUploadResult stores each side's server path. onCommit then checks the form and passes those
 * paths to commitSignUp. Fields such as photoSide, photoFile and the local paths carry one photo's
 * state between the dialog, onActivityResult and the presenter callbacks.
 */
package com.syvolor.consumer.drivingtraining.view.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.MessageQueue;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.HttpResult;
import com.syvolor.consumer.common.utils.BitmapUtil;
import com.syvolor.consumer.common.utils.InputUtils;
import com.syvolor.consumer.common.utils.ScreenUtils;
import com.syvolor.consumer.common.utils.SizeUtils;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.drivingtraining.presenter.SignUpPresenter;
import com.syvolor.consumer.drivingtraining.presenter.contract.SignUpView;
import com.syvolor.consumer.drivingtraining.model.CourseListBean;
import com.syvolor.consumer.drivingtraining.view.widgets.PhotoSelectDialog;
import com.syvolor.consumer.drivingtraining.view.widgets.picker.builder.DatePickerBuilder;
import com.syvolor.consumer.drivingtraining.view.widgets.picker.listener.OnTimeSelectListener;
import com.syvolor.consumer.drivingtraining.view.widgets.picker.view.DatePickerView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

public class SignUpNameActivity extends BaseActivity implements SignUpView {

    @BindView(R.style.Platform_AppCompat)
    Button btnSignNameCommit;
    @BindView(R.style.TextAppearance_AppCompat_Widget_Switch)
    ImageView imgUploadIDCardPositive;
    @BindView(R.style.TextAppearance_AppCompat_Widget_PopupMenu_Small)
    ImageView imgUploadIDCardNegative;
    @BindView(R.style.TextAppearance_AppCompat_Widget_Button_Inverse)
    ImageView imgSignNameUploadIDCardPositive;
    @BindView(R.style.TextAppearance_AppCompat_Widget_Button_Colored)
    ImageView imgSignNameUploadIDCardNegative;
    @BindView(R.style.orderInMsgTvStyle)
    RadioButton rbTeachTypeVIP;
    @BindView(R.style.orderDetailsHeadTextStyle)
    RadioButton rbTeachTypeNormal;
    @BindView(R.style.orderDetailInfoTvStyle)
    RadioButton rbSignNameSexMale;
    @BindView(R.style.orderDetailInfo2TextStyle)
    RadioButton rbSignNameSexFemale;
    @BindView(com.torvivo_ui.R.style.Base_Theme_MaterialComponents_Light_Dialog)
    TextView classExplain;
    @BindView(com.torvivo_ui.R.style.Platform_MaterialComponents_Dialog)
    EditText edtSignNameStudentName;
    @BindView(com.torvivo_ui.R.style.Platform_MaterialComponents_Light_Dialog)
    EditText edtUploadIDCard;
    @BindView(R.style.OverflowMenuStyle)
    EditText edtPhoneNumber;
    @BindView(com.torvivo_ui.R.style.Platform_MaterialComponents)
    EditText edtSignNameOrderAnnotation;
    @BindView(com.torvivo.busapp.R.style.NNFBaseAppTheme)
    EditText edtPermanentAddress;
    @BindView(com.torvivo_ui.R.style.Theme_MaterialComponents_Light_BottomSheetDialog)
    LinearLayout llSignNameSexFeMaleContainer;
    @BindView(com.torvivo_ui.R.style.Theme_MaterialComponents_Light_DarkActionBar)
    LinearLayout llSignNameTeachTypeNormal;
    @BindView(com.torvivo_ui.R.style.Theme_MaterialComponents_DialogWhenLarge)
    LinearLayout llSignNameLearnTypeC1;
    @BindView(com.torvivo_ui.R.style.Theme_MaterialComponents_Light)
    LinearLayout llSignNameLearnTypeC2;
    @BindView(com.torvivo_ui.R.style.Theme_MaterialComponents_Light_DarkActionBar_Bridge)
    LinearLayout llSignNameTeachTypeVip;
    @BindView(R.style.TextAppearance_AppCompat_Light_Widget_PopupMenu_Small)
    ImageView imgAgreeNotice;
    @BindView(com.torvivo.busapp.R.style.nnf_style_dialog_progress)
    RadioButton rbLearnTypeC2;
    @BindView(com.torvivo.busapp.R.style.nnf_status_textview)
    RadioButton rbLearnTypeC1;
    @BindView(2131493706)
    TextView tvCertKindName2;
    @BindView(2131493705)
    TextView tvCertKindName1;
    @BindView(2131493775)
    TextView tvSignNameUploadIDCardNegativeLabel;
    @BindView(2131493776)
    TextView tvSignNameUploadIDCardPositiveLabel;
    @BindView(2131493707)
    TextView tvClassKindNormal;
    @BindView(2131493708)
    TextView tvClassKindVip;
    @BindView(2131493528)
    RelativeLayout rlSignNameCardView;
    @BindView(2131493734)
    TextView tvIDCardValidity;
    /**
     * Patterns are compiled once in initViews from the regex strings below; the matchers are
     * rebuilt from the current field text on each commit.
     */
    private Pattern phonePattern;    //电话号码正则
    private Pattern namePattern;     //姓名正则
    private Pattern idCardPattern;   //身份证号正则
    private Matcher phoneMatcher;    //电话号码匹配
    private Matcher nameMatcher;     //姓名匹配
    private Matcher idCardMatcher;   //身份证号匹配
    /**
     * Created in initViews and used by checkPermissions to ask for storage and camera access.
     */
    private RxPermissions permissions;
    private SignUpPresenter presenter;
    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them, so the
     * three values must stay distinct.
     */
    private final int REQUEST_PICK_IMAGE = 385;
    /**
     * File the camera writes into, created by createImageFile; the crop overwrites it, the upload
     * sends it, and onCommitResult deletes it after a successful sign-up.
     */
    private File photoFile;
    /**
     * Uri handed to the camera as EXTRA_OUTPUT: a FileProvider content Uri on Android N and later,
     * a file Uri before. REQUEST_CAPTURE reads the captured image back through it.
     */
    private Uri photoUri;
    /**
     * Always a file Uri of photoFile, used for the media-scan broadcast after capture.
     */
    private Uri photoFileUri;
    private Bitmap positiveBitmap;
    private Bitmap negativeBitmap;
    private String className = getClass().getSimpleName();
    /**
     * Must equal the authority of a FileProvider the app registers, or FileProvider.getUriForFile
     * throws IllegalArgumentException and no photo can be taken on Android N and later.
     */
    private String providerAuthority = "com.syvolor.consumer.my.provider";
    private final int REQUEST_CAPTURE = 0;
    private final int REQUEST_CROP = 10111;
    private String pickedImagePath;
    /**
     * Toggled by onAgreeClick; onCommit refuses to send anything until it is true.
     */
    private boolean agreed = false;
    private List<CourseListBean> courseList;
    private List<String> classKinds; //courseList 中的 classKind 列表
    private List<String> certKindDicNames; //courseList 中的 certKindDicName 列表，如 C1、C2
    private List<String> teachKinds; //courseList 中的 classKind 列表，如普通班、贵宾班
    private List<String> certKindNames; //courseList 中的 certKindName 列表，如手动挡、自动挡
    private String sex = "";// 性别
    private String teachType = ""; //培训类型
    /**
     * Set from the permission result in checkPermissions. While it is false, both photo buttons
     * show a toast and the picker dialog never opens.
     */
    private boolean cameraGranted = false;
    /**
     * Code sent as the licence type: "31" while C1 is chosen, "32" for C2, and empty if neither
     * radio button was ever checked.
     */
    private String learnType = "";
    private String orgId = ""; //机构id
    private PhotoSelectDialog photoDialog = null; //拍照／相册选择对话框
    private int photoSide = 0; //0 未选择 1正面照  2反面照
    private String positiveImageUrl = ""; //正面照服务器上的地址
    private String negativeImageUrl = ""; //反面照服务器上的图片地址
    /**
     * Local path of the front image after it is picked or captured; it is also the crop's output
     * path, and it is cleared after a successful commit.
     */
    private String positiveLocalPath = "";
    private String negativeLocalPath = "";
    private boolean positiveUploaded = false; //是否上传正面图片成功
    private boolean negativeUploaded = false; //是否上传反面图片成功
    private DatePickerView datePicker; //身份证有效期选择器
    /**
     * Chosen date as yyyy-MM-dd, or 2050-01-01 after the long-term button. onCommit strips it into
     * formattedValidity, so 2031-05-07 is sent as 20310507.
     */
    private String idCardValidity = "";
    private String formattedValidity = "";
    private String phoneRegex = "";
    private String nameRegex = "";
    private String idCardRegex = "";
    /**
     * Wall-clock time in milliseconds of the last commit that reached the presenter; onCommit uses
     * it to drop taps within 3 seconds.
     */
    private long lastSubmitTime = 0L;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_sign_name;
    }

    @Override
    protected void initViews() {
        //初始化list
        classKinds = new ArrayList<>();
        certKindDicNames = new ArrayList<>();
        teachKinds = new ArrayList<>();
        certKindNames = new ArrayList<>();
        classKinds.clear();
        certKindDicNames.clear();
        teachKinds.clear();
        certKindNames.clear();
        initToolBar(toolbar, true, "");
        setTitleString("报名信息录入");
        setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        // The unchecked cast assumes the cache holds a List of CourseListBean. A missing key
        // yields null, and then every option-setup step below is skipped.
        courseList = (List<CourseListBean>) Hawk.get("com.syvolor.consumer.driving.lesson.list");
        if (courseList != null && courseList.size() != 0) {
            // Each list keeps every distinct value of its field in first-seen order; contains
            // keeps duplicates out, so two C1 courses add C1 once. classKinds and teachKinds
            // collect the same field.
            for (CourseListBean courseListBean : courseList) {
                if (!classKinds.contains(courseListBean.getClassKind())) {
                    classKinds.add(courseListBean.getClassKind());
                }
                if (!certKindDicNames.contains(courseListBean.getCertKindDicName())) {
                    certKindDicNames.add(courseListBean.getCertKindDicName());
                }
                if (!certKindNames.contains(courseListBean.getCertKindName())) {
                    certKindNames.add(courseListBean.getCertKindName());
                }
                if (!teachKinds.contains(courseListBean.getClassKind())) {
                    teachKinds.add(courseListBean.getClassKind());
                }
            }
            // Only the codes C1 and C2 make a container visible and clickable; any other code
            // leaves both as the layout defines them.
            for (int i = 0; i < certKindDicNames.size(); i++) {
                if (certKindDicNames.get(i).equals("C1")) {
                    llSignNameLearnTypeC1.setVisibility(View.VISIBLE);
                    llSignNameLearnTypeC1.setClickable(true);
                } else if (certKindDicNames.get(i).equals("C2")) {
                    llSignNameLearnTypeC2.setVisibility(View.VISIBLE);
                    llSignNameLearnTypeC2.setClickable(true);
                }
            }
            // The manual label goes to the first text view and the automatic label to the second.
            // Any other name overwrites the first, so with several unknown names the last one read
            // wins.
            for (int i = 0; i < certKindNames.size(); i++) {
                if (certKindNames.get(i).equals("手动挡")) {
                    tvCertKindName1.setText("手动挡");
                } else if (certKindNames.get(i).equals("自动挡")) {
                    tvCertKindName2.setText("自动挡");
                } else {
                    tvCertKindName1.setText(certKindNames.get(i));
                }
            }
            // A class kind other than the two known ones reuses the VIP container and label. With
            // several such kinds only the last one remains on screen.
            for (int i = 0; i < teachKinds.size(); i++) {
                if (teachKinds.get(i).equals("普通班")) {
                    llSignNameTeachTypeNormal.setVisibility(View.VISIBLE);
                    llSignNameTeachTypeNormal.setClickable(true);
                    tvClassKindNormal.setText("普通班");
                } else if (teachKinds.get(i).equals("贵宾班")) {
                    llSignNameTeachTypeVip.setVisibility(View.VISIBLE);
                    llSignNameTeachTypeVip.setClickable(true);
                    tvClassKindVip.setText("贵宾班");
                } else {
                    llSignNameTeachTypeVip.setVisibility(View.VISIBLE);
                    llSignNameTeachTypeVip.setClickable(true);
                    tvClassKindVip.setText(teachKinds.get(i));
                }
            }
            //初始化学车类型
            if (llSignNameLearnTypeC1.getVisibility() == llSignNameLearnTypeC2.getVisibility()) {
                // Reached when both containers share a visibility, that is both shown or both
                // hidden; C1 is then the default. Otherwise whichever container is visible gets
                // its radio button checked.
                rbLearnTypeC1.setChecked(true);
                rbLearnTypeC2.setChecked(false);
            } else if (llSignNameLearnTypeC1.getVisibility() == View.VISIBLE) {
                rbLearnTypeC1.setChecked(true);
                rbLearnTypeC2.setChecked(false);
            } else if (llSignNameLearnTypeC2.getVisibility() == View.VISIBLE) {
                rbLearnTypeC2.setChecked(true);
                rbLearnTypeC1.setChecked(false);
            }
            //初始化教学类型
            if (llSignNameTeachTypeNormal.getVisibility() == llSignNameTeachTypeVip.getVisibility()) {
                // Same rule for the class kind, except that VIP is the default when both
                // containers or neither are visible.
                rbTeachTypeVIP.setChecked(true);
                rbTeachTypeNormal.setChecked(false);
            } else if (llSignNameTeachTypeNormal.getVisibility() == View.VISIBLE) {
                rbTeachTypeNormal.setChecked(true);
                rbTeachTypeVIP.setChecked(false);
            } else if (llSignNameTeachTypeVip.getVisibility() == View.VISIBLE) {
                rbTeachTypeVIP.setChecked(true);
                rbTeachTypeNormal.setChecked(false);
            }
        }
        // Names must be two to four characters from the CJK Unified Ideographs range; matches()
        // needs the whole text, so three Chinese characters pass while a Latin name or one with a
        // space fails.
        nameRegex = "^[\\u4E00-\\u9FA5]{2,4}$";
        // Accepts an 11-digit mobile number whose second digit is 3, 4, 5, 7 or 8 (15012345678),
        // or a landline with a three-digit area prefix and eight digits (010-12345678) or a
        // four-digit prefix and seven digits (0755-1234567).
        phoneRegex = "1[34578][0-9]{9}|0[0-9]{2}-[0-9]{8}|0[0-9]{3}-[0-9]{7}";
        // Describes an 18-character ID: two digits 1-9, four digits, a year 19xx or 20xx, a month
        // 01-12, a day 01-31, three digits, and a final digit or lowercase x.
        idCardRegex = "[1-9]{2}[0-9]{4}(19|20)[0-9]{2}((0[1-9]{1})|(1[0-2]{1}))((0[1-9]{1})|([1-2]{1}[0-9]{1}|(3[0-1]{1})))[0-9]{3}[0-9x]{1}";
        phonePattern = Pattern.compile(phoneRegex);
        namePattern = Pattern.compile(nameRegex);
        idCardPattern = Pattern.compile(idCardRegex);
        // Organisation id from the launching intent; when it is null or empty, onCommit stops with
        // a toast.
        orgId = getIntent().getStringExtra("com.syvolor.consumer.driving.orgId");
        permissions = new RxPermissions(this);
        // Radio buttons ignore direct taps, so their state changes only through the click handlers
        // below and the setup above.
        rbSignNameSexMale.setClickable(false);
        rbSignNameSexFemale.setClickable(false);
        rbLearnTypeC1.setClickable(false);
        rbLearnTypeC2.setClickable(false);
        rbTeachTypeVIP.setClickable(false);
        rbTeachTypeNormal.setClickable(false);
        presenter = new SignUpPresenter(this, this);
        // A single course shows its own intro. Otherwise the text follows the chosen licence and
        // class, and onCheckedChanged keeps it current afterwards.
        if (courseList != null && courseList.size() == 1) {
            classExplain.setText(courseList.get(0).getClassIntro());
        } else if (rbLearnTypeC1.isChecked() && rbTeachTypeNormal.isChecked()) {
            classExplain.setText("C1普通班便宜");
        } else if (rbLearnTypeC2.isChecked() && rbTeachTypeNormal.isChecked()) {
            classExplain.setText("C2普通班便宜");
        } else if (rbLearnTypeC1.isChecked() && rbTeachTypeVIP.isChecked()) {
            classExplain.setText("C1贵宾班包过");
        } else if (rbLearnTypeC2.isChecked() && rbTeachTypeVIP.isChecked()) {
            classExplain.setText("C2贵宾班包过");
        }
        // restoreSelections must run after the radio setup above, because it reads the checked
        // state just set to seed learnType and teachType.
        checkPermissions();
        initPhotoDialog();
        restoreSelections();
        initDatePicker();
    }

    /**
     * 检查权限
     */
    private void checkPermissions() {
        // The request runs only when either permission is missing; if both are already held, the
        // camera flag is set at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // RxPermissions emits one Boolean for the whole request, and it is true only when
            // every listed permission is granted.
            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    onPermissionResult((Boolean) o);
                }

                private void onPermissionResult(Boolean granted) {
                    // A denial of either permission clears cameraGranted, so the photo buttons
                    // show a toast instead of the picker.
                    if (!granted) {
                        ToastUtils.showShortToast("您拒绝了权限，将影响到部分功能的使用");
                        cameraGranted = false;
                    } else {
                        cameraGranted = true;
                    }
                }
            });
        } else {
            cameraGranted = true;
        }
    }

    /**
     * Each option launches its intent first and then closes the dialog. The dialog object is kept
     * because REQUEST_CROP later asks it which option was chosen, and onDestroy releases it.
     */
    private void initPhotoDialog() {

        photoDialog = new PhotoSelectDialog.Builder(this).build();
        photoDialog.setOnTakePhotoListener(new PhotoSelectDialog.TakePhotoListener() {
            @Override
            public void onTakePhoto() {
                takePhoto();
                photoDialog.cancel();
                photoDialog.dismiss();
            }
        });
        photoDialog.setOnAlbumListener(new PhotoSelectDialog.AlbumListener() {
            @Override
            public void onAlbum() {
                openAlbum();
                photoDialog.cancel();
                photoDialog.dismiss();
            }
        });
    }

    /**
     * 初始化选择身份证有效期的DatePickerView
     */
    private void initDatePicker() {
        //时间选择器
        final Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so the selectable range runs from 1 February 1900 to 1
        // February 3000.
        final Calendar startDate = Calendar.getInstance();//起始时间
        final Calendar endDate = Calendar.getInstance();//结束时间
        startDate.set(1900, 1, 1);
        endDate.set(3000, 1, 1);
        datePicker = new DatePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // For example, picking 7 May 2031 formats to 20310507 followed by the time, which
                // is split into 2031, 05 and 07 and joined as 2031-05-07.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");

                String formatterYear = formatter.format(date).substring(0, 4);
                String formatterMonth = formatter.format(date).substring(4, 6);
                String formatterDay = formatter.format(date).substring(6, 8);
                idCardValidity = formatterYear + "-" + formatterMonth + "-" + formatterDay;
                tvIDCardValidity.setText(idCardValidity);
            }
        })
                .setDate(Calendar.getInstance())//当前选中时间
                .setLongTermText("长期有效")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentPadding(SizeUtils.dp2px(8))
                .setCancelColor(ContextCompat.getColor(getApplicationContext(), R.color.gray_btn_bg_pressed_color))//取消按钮文字颜色
                .setSubmitColor(ContextCompat.getColor(getApplicationContext(), R.color.fontRed))//确认按钮文字颜色
                .setLongTermColor(ContextCompat.getColor(getApplicationContext(), R.color.fontRed))
                .setDate(selectedDate)//系统时间
                .setRangeDate(startDate, endDate)//起始终止时间
                .setOnLongTermClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Long-term validity is stored as a fixed far date while the label shows
                        // the long-term text. onCommit sends this choice as 20500101.
                        idCardValidity = "2050-01-01";
                        tvIDCardValidity.setText("长期有效");
                    }
                })
                .setDialogMode(true)
                .build();
    }

    /**
     * Seeds learnType and teachType from the radio state set in initViews, so commit sends a value
     * even if the user never taps an option. With no option checked, both stay empty.
     */
    private void restoreSelections() {
        if (rbLearnTypeC1.isChecked()) {
            learnType = "31";
        } else if (rbLearnTypeC2.isChecked()) {
            learnType = "32";
        }
        if (rbTeachTypeVIP.isChecked()) {
            teachType = "贵宾班";
        } else if (rbTeachTypeNormal.isChecked()) {
            teachType = "普通班";
        }
    }

    @Override
    protected void initToolBar(Toolbar toolbar, boolean isBack, String titleText) {
        // Status-bar styling is deferred until the main thread's message queue first goes idle.
        initStatusBarWhenIdle(R.drawable.shape_banner_toolbar);
        toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_banner_toolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(isBack);
            if (isBack) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }
        }
    }

    private void initStatusBarWhenIdle(final int res) {
        // Returning false removes this idle handler after its first run. The layout listener then
        // reapplies the status bar on every later layout change of the decor view.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar(res);
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar(res);
                        }
                    });
                }
                return false;
            }
        });
    }

    /**
     * Swaps the radio state only when the other option is checked, but sets sex either way;
     * onCommit derives sex again from the radio buttons before sending.
     */
    @OnClick(2131493294)
    void sexMaleClick() {
        if (rbSignNameSexFemale.isChecked()) {
            rbSignNameSexFemale.setChecked(false);
            rbSignNameSexMale.setChecked(true);
        }
        sex = "男";
    }

    /**
     * Mirror of sexMaleClick for the female option.
     */
    @OnClick(2131493293)
    void sexFemaleClick() {
        if (rbSignNameSexMale.isChecked()) {
            rbSignNameSexMale.setChecked(false);
            rbSignNameSexFemale.setChecked(true);
        }
        sex = "女";
    }

    /**
     * Choosing C1 sends learnType 31, and the C2 handler below sends 32.
     */
    @OnClick(2131493291)
    void learnTypeC1Click() {
        if (rbLearnTypeC2.isChecked()) {
            rbLearnTypeC2.setChecked(false);
            rbLearnTypeC1.setChecked(true);
        }
        learnType = "31";
    }

    @OnClick(2131493292)
    void learnTypeC2Click() {
        if (rbLearnTypeC1.isChecked()) {
            rbLearnTypeC1.setChecked(false);
            rbLearnTypeC2.setChecked(true);
        }
        learnType = "32";
    }

    /**
     * teachType is sent as the class-kind label text itself rather than a code.
     */
    @OnClick(2131493296)
    void teachTypeVipClick() {
        if (rbTeachTypeNormal.isChecked()) {
            rbTeachTypeNormal.setChecked(false);
            rbTeachTypeVIP.setChecked(true);
        }
        teachType = "贵宾班";
    }

    @OnClick(2131493295)
    void teachTypeNormalClick() {
        if (rbTeachTypeVIP.isChecked()) {
            rbTeachTypeVIP.setChecked(false);
            rbTeachTypeNormal.setChecked(true);
        }
        teachType = "普通班";
    }

    /**
     * Checks run in this order, and the first failure shows its toast and stops: agreement, orgId,
     * empty name, empty phone, phone pattern, name pattern, then the ID number pattern only when a
     * number is typed.
     */
    @OnClick(2131492983)
    void onCommit() {
        phoneMatcher = phonePattern.matcher(edtPhoneNumber.getText().toString());
        nameMatcher = namePattern.matcher(edtSignNameStudentName.getText().toString());
        idCardMatcher = idCardPattern.matcher(edtUploadIDCard.getText().toString());
        if (!agreed) {
            ToastUtils.showShortToast("请先同意服务须知");
        } else if (TextUtils.isEmpty(orgId)) {
            ToastUtils.showShortToast("orgId不能为空");
        } else if (TextUtils.isEmpty(edtSignNameStudentName.getText().toString())) {
            ToastUtils.showShortToast("姓名不能为空!");
        } else if (TextUtils.isEmpty(edtPhoneNumber.getText().toString())) {
            ToastUtils.showShortToast("联系电话不能为空");
        } else if (!phoneMatcher.matches()) {
            ToastUtils.showShortToast("请输入正确的手机号");
        } else if (!nameMatcher.matches()) {
            ToastUtils.showShortToast("请输入正确的姓名");
        } else if (!TextUtils.isEmpty(edtUploadIDCard.getText().toString()) && !idCardMatcher.matches()) {
            ToastUtils.showShortToast("请输入正确的身份证号码");
        } else {
            // Photos are required only when the ID number, the validity text or the address is
            // blank. With all three filled, commit proceeds with whatever image URLs exist,
            // possibly empty.
            if (TextUtils.isEmpty(edtUploadIDCard.getText().toString()) || TextUtils.isEmpty(tvIDCardValidity.getText().toString()) || TextUtils.isEmpty(edtPermanentAddress.getText().toString())) {
                if (!positiveUploaded) {
                    ToastUtils.showShortToast("正面照未上传");
                    return;
                } else if (!negativeUploaded) {
                    ToastUtils.showShortToast("反面照未上传");
                    return;
                }
            }
            if (rbSignNameSexMale.isChecked()) {
                sex = "男";
            } else if (rbSignNameSexFemale.isChecked()) {
                sex = "女";
            }
            // Removes dashes and spaces, so 2031-05-07 becomes 20310507; if no date was chosen it
            // stays empty.
            formattedValidity = idCardValidity.replace("-", "").replace(" ", "");
            // For example, with the last send at 10000 ms a tap at 12500 ms gives 2500, which is
            // not over 3000, so it is ignored silently. lastSubmitTime changes only when a request
            // is actually sent.
            if (System.currentTimeMillis() - lastSubmitTime > 3000L) {
                presenter.commitSignUp(edtSignNameOrderAnnotation.getText().toString(), edtSignNameStudentName.getText().toString(), sex, learnType, teachType, orgId,
                        edtUploadIDCard.getText().toString(), formattedValidity, edtPermanentAddress.getText().toString(),
                        positiveImageUrl, negativeImageUrl, edtPhoneNumber.getText().toString());
                lastSubmitTime = System.currentTimeMillis();
            }
        }

    }



    /**
     * Records which side the next image belongs to before opening the picker (1 front, 2 back);
     * onActivityResult routes every later step by this value.
     */
    @OnClick(2131493234)
    void takePhotoPositive() {
        if (cameraGranted) {
            photoSide = 1;
            showPhotoDialog();
        } else {
            ToastUtils.showShortToast("无相机权限");
        }
    }

    @OnClick(2131493233)
    void takePhotoNegative() {
        if (cameraGranted) {
            photoSide = 2;
            showPhotoDialog();
        } else {
            ToastUtils.showShortToast("无相机权限");
        }
    }


    /**
     * Toggles agreement and swaps the checkbox drawable to match the new state.
     */
    @OnClick({2131493527})
    void onAgreeClick() {
        if (!agreed) {
            agreed = true;
            imgAgreeNotice.setBackgroundResource(R.drawable.selected);
        } else {
            agreed = false;
            imgAgreeNotice.setBackgroundResource(R.drawable.unselected);
        }
    }

    /**
     * Opens the service notice screen; agreement is still given only through onAgreeClick.
     */
    @OnClick(2131493768)
    void gotoNotice() {
        startActivity(new Intent(this, ServiceConsultActivity.class));
    }

    @OnClick(2131493734)
    void showBottomDialog() {
        // Hides the soft keyboard first so it does not cover the date dialog.
        if (InputUtils.isShowing(getApplicationContext())) {
            InputUtils.hide(getApplicationContext(), this);
        }
        datePicker.show();
    }

    private void showPhotoDialog() {
        photoDialog.show();
    }

    /**
     * ACTION_GET_CONTENT returns a Uri whose form depends on the source app; handleDocumentResult
     * and handleAlbumResult turn it into a file path.
     */
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * resolveActivity checks that a camera app exists; if none does or the file cannot be created,
     * nothing is launched.
     */
    private void takePhoto() {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (i.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            photoFile = createImageFile();
            // Continue only if the File was successfully created
            if (photoFile != null) {
                photoFileUri = Uri.fromFile(photoFile);
                // From Android N, exposing a file Uri to another app throws
                // FileUriExposedException, so the camera gets a FileProvider Uri instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoUri = FileProvider.getUriForFile(this, providerAuthority, photoFile);
                } else {
                    photoUri = Uri.fromFile(photoFile);
                }
                i.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                if (i.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(i, REQUEST_CAPTURE);
                }
            }
        }

    }

    /**
     * createTempFile adds a random part after the timestamp prefix, so two captures in the same
     * second still get distinct names. Returns null if creation fails.
     */
    private File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStorageDirectory().getPath() + "/examplevendor/ExampleApp/image");
        File image = null;
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        try {
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Asks the media scanner to index the file so that MediaStore lookups by path, as in
     * getImageContentUri, can find it.
     */
    private void scanMediaFile(Uri photoUri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(photoUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Each request code leads to the next step: capture and gallery results go to cropImage, and
     * the crop result shows the image and starts its upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAPTURE: {
                if (resultCode == RESULT_OK) {
                    try {
                        // Decoding through photoUri confirms the capture can be read before
                        // cropping. A read failure is swallowed, so no crop or upload follows.
                        InputStream photoStream = getContentResolver().openInputStream(photoUri);
                        positiveBitmap = BitmapFactory.decodeStream(photoStream);
                        photoStream.close();
                        scanMediaFile(photoFileUri);
                        // Crops the captured file in place to a square as wide as the screen.
                        cropImage(photoFile.getAbsolutePath(), ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth(), REQUEST_CROP);
                    } catch (FileNotFoundException e) {
                        // 读取失败时忽略
                    } catch (IOException e) {
                        // 读取失败时忽略
                    }
                }
                break;
            }
            case REQUEST_PICK_IMAGE: {
                if (data != null && resultCode == RESULT_OK) {
                    // From KitKat the picker may return a document Uri that needs per-provider
                    // resolution; older versions go through the plain media query.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // Any side other than 1, including the unset 0, is treated as the back.
                        if (photoSide == 1) {
                            handleDocumentResult(imgSignNameUploadIDCardPositive, data);
                        } else {
                            handleDocumentResult(imgSignNameUploadIDCardNegative, data);
                        }
                    } else {
                        if (photoSide == 1) {
                            handleAlbumResult(imgSignNameUploadIDCardPositive, data);
                        } else {
                            handleAlbumResult(imgSignNameUploadIDCardNegative, data);
                        }
                    }
                }
                break;
            }
            case REQUEST_CROP: {
                if (resultCode == RESULT_OK) {
                    // The dialog records whether the album or the camera was used. Album crops are
                    // read from the stored local path, and camera crops from photoFile.
                    if (photoDialog.getSelectType() == photoDialog.TYPE_ALBUM) {
                        if (photoSide == 1) {
                            showImage(imgSignNameUploadIDCardPositive, positiveLocalPath);
                            imgUploadIDCardPositive.setVisibility(View.GONE);
                            File selectedFile = new File(positiveLocalPath);
                            // An upload starts only if the cropped file exists; if it is missing,
                            // the label keeps its text and commit stays enabled.
                            if (selectedFile.exists()) {
                                // Commit stays disabled while an upload is in flight.
                                // onUploadResult or onUploadError enables it again.
                                btnSignNameCommit.setEnabled(false);
                                presenter.uploadImage(selectedFile, 1);
                                tvSignNameUploadIDCardPositiveLabel.setText("正在上传中");
                                ToastUtils.showShortToast("正在上传照片，请稍等");
                            }
                        } else {
                            showImage(imgSignNameUploadIDCardNegative, negativeLocalPath);
                            imgUploadIDCardNegative.setVisibility(View.GONE);
                            File selectedFile = new File(negativeLocalPath);
                            if (selectedFile.exists()) {
                                btnSignNameCommit.setEnabled(false);
                                presenter.uploadImage(selectedFile, 2);
                                tvSignNameUploadIDCardNegativeLabel.setText("正在上传中");
                                ToastUtils.showShortToast("正在上传照片，请稍等");
                            }
                        }
                    } else {
                        if (photoSide == 1) {
                            imgSignNameUploadIDCardPositive.setVisibility(View.VISIBLE);
                            // Decodes a sampled-down bitmap for the preview and keeps the path so
                            // onCommitResult can remove its media entry later.
                            positiveBitmap = BitmapUtil.getInstance().compressSampling(photoFile.getPath());
                            positiveLocalPath = photoFile.getPath();
                            btnSignNameCommit.setEnabled(false);
                            presenter.uploadImage(photoFile, 1);
                            tvSignNameUploadIDCardPositiveLabel.setText("正在上传中");
                            ToastUtils.showShortToast("正在上传照片，请稍等");
                            imgSignNameUploadIDCardPositive.setImageBitmap(positiveBitmap);
                        } else if (photoSide == 2) {
                            imgSignNameUploadIDCardNegative.setVisibility(View.VISIBLE);
                            negativeBitmap = BitmapUtil.getInstance().compressSampling(photoFile.getPath());
                            negativeLocalPath = photoFile.getPath();
                            btnSignNameCommit.setEnabled(false);
                            presenter.uploadImage(photoFile, 2);
                            tvSignNameUploadIDCardNegativeLabel.setText("正在上传中");
                            ToastUtils.showShortToast("正在上传照片，请稍等");
                            imgSignNameUploadIDCardNegative.setImageBitmap(negativeBitmap);
                        }
                    }
                }
            }
            default:
                break;
        }
    }

    /**
     * Returns the DATA column of the first row, or null when the query gives no cursor or no rows.
     * selection narrows the query when the Uri names a whole table.
     */
    private String queryImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * A null path shows a failure toast and leaves the view unchanged; otherwise the view is made
     * visible and shows a sampled-down bitmap.
     */
    private void showImage(ImageView imageView, String path) {
        if (path != null) {
            if (imageView.getVisibility() == View.GONE) {
                imageView.setVisibility(View.VISIBLE);
            }
            negativeBitmap = BitmapUtil.getInstance().compressSampling(path);
            imageView.setImageBitmap(negativeBitmap);
        } else {
            Toast.makeText(this, "failed to get image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the resolved path for the current side, then crops it to a screen-wide square.
     */
    private void handleAlbumResult(ImageView imageView, Intent data) {
        Uri uri = data.getData();
        String path = queryImagePath(uri, null);
        if (photoSide == 1) {
            positiveLocalPath = path;
        } else {
            negativeLocalPath = path;
        }
        cropImage(path, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth(), REQUEST_CROP);
    }

    /**
     * Resolves the picked Uri to a file path by provider: media documents by row id, download
     * documents by numeric id, other content Uris by direct query, and file Uris by their path.
     */
    @TargetApi(19)
    private void handleDocumentResult(ImageView imageView, Intent data) {
        pickedImagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form type:number, such as image:42, so the part
                // after the colon is the row id and the selection becomes _id=42.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                pickedImagePath = queryImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Download document ids are parsed as a number and appended to the public
                // downloads Uri; a non-numeric id throws NumberFormatException.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                pickedImagePath = queryImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            pickedImagePath = queryImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            pickedImagePath = uri.getPath();
        }
        if (photoSide == 1) {
            positiveLocalPath = pickedImagePath;
        } else {
            negativeLocalPath = pickedImagePath;
        }
        // The path is stored before this check, so a failed lookup leaves that side's local path
        // null.
        if (pickedImagePath == null) {
            Toast.makeText(this, "failed to get image", Toast.LENGTH_SHORT).show();
            return;
        }
        cropImage(pickedImagePath, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth(), REQUEST_CROP);
    }

    /**
     * Asks a crop activity for a 1:1 crop scaled to width by height, for example 1080 by 1080 on a
     * 1080-pixel-wide screen. The output is the source file itself, and return-data false means
     * the result carries no bitmap, so the crop step reads the file by path.
     */
    private void cropImage(String path, int width, int height, int requestCode) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        // The crop activity receives a content Uri from getImageContentUri; the file Uri is used
        // only as the output target.
        intent.setDataAndType(getImageContentUri(new File(path)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, requestCode);

    }

    public Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Deletes the MediaStore rows whose DATA column equals the given path.
     */
    public static void deleteImageByPath(Context context, String filePath) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        context.getContentResolver().delete(uri, MediaStore.Images.Media.DATA + "=?", new String[]{filePath});
    }

    /**
     * Accepts null and skips missing files; the result of delete is not checked.
     */
    private void deleteFile(File file) {
        if (file != null) {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * On success, the screen closes only when both sides are uploaded or an ID number was typed.
     * It then removes the local images' media entries and the camera file, clears the paths, opens
     * the status screen and finishes. A failed commit only shows the server message.
     */
    @Override
    public void onCommitResult(boolean success, String msg) {
        if (success) {
            if (positiveUploaded && negativeUploaded || !TextUtils.isEmpty(edtUploadIDCard.getText().toString())) {
                if (!TextUtils.isEmpty(positiveLocalPath)) {
                    deleteImageByPath(this, positiveLocalPath);
                    deleteFile(photoFile);
                    positiveLocalPath = "";
                }
                if (!TextUtils.isEmpty(negativeLocalPath)) {
                    deleteImageByPath(this, negativeLocalPath);
                    deleteFile(photoFile);
                    negativeLocalPath = "";
                }
                ToastUtils.showShortToast(msg);
                startActivity(new Intent(SignUpNameActivity.this, AcceptStatusActivity.class));
                SignUpNameActivity.this.finish();
            } else if ((TextUtils.isEmpty(edtUploadIDCard.getText().toString())) && (!positiveUploaded || !negativeUploaded)) {
                ToastUtils.showShortToast("正在上传照片，请稍等");
            }
        } else {
            ToastUtils.showShortToast(msg);
        }

    }

    @Override
    public void onUploadError(Exception e) {
        // Re-enables the commit button that was disabled when the upload started. The side's
        // uploaded flag keeps its value, and its label keeps the uploading text.
        btnSignNameCommit.setEnabled(true);
        ToastUtils.showShortToast(e.getMessage());
    }

    @Override
    public void onUploadResult(HttpResult result, int type) {
        // Marks the side as uploaded and keeps its server path for commitSignUp. A result that is
        // not successful only enables commit again.
        btnSignNameCommit.setEnabled(true);
        if (result.isSuccess()) {
            if (type == 1) {
                positiveImageUrl = result.getFilePath();
                positiveUploaded = true;
                tvSignNameUploadIDCardPositiveLabel.setText("上传成功");
            } else if (type == 2) {
                negativeImageUrl = result.getFilePath();
                negativeUploaded = true;
                tvSignNameUploadIDCardNegativeLabel.setText("上传成功");
            }
        }

    }

    /**
     * No data is loaded here; the form is filled from the Hawk cache and the intent in initViews.
     */
    @Override
    protected void getData() {

    }

    /**
     * 获取服务页面的响应 button 请求失败
     */
    @Override
    public void onCommitError(Exception e) {
        ToastUtils.showShortToast(e.getMessage());
    }

    /**
     * Recycles both preview bitmaps if they are still live; isRecycled prevents recycling a bitmap
     * twice. It then releases the photo dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (positiveBitmap != null && !positiveBitmap.isRecycled()) {
            positiveBitmap.recycle();
        }
        if (negativeBitmap != null && !negativeBitmap.isRecycled()) {
            negativeBitmap.recycle();
        }
        photoDialog.release();
    }

    /**
     * Only a newly checked button updates the text, and the other group's current choice completes
     * the pair. For example, checking C2 while the normal class is checked shows the C2
     * normal-class text.
     */
    @OnCheckedChanged({2131493464, 2131493465, 2131493469, 2131493468})
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            switch (button.getId()) {
                case R.id.rbTeachTypeNormal:
                    if (rbLearnTypeC1.isChecked()) {
                        classExplain.setText("C1普通班便宜");
                    } else if (rbLearnTypeC2.isChecked()) {
                        classExplain.setText("C2普通班便宜");
                    }
                    break;
                case R.id.rbTeachTypeVIP:
                    if (rbLearnTypeC1.isChecked()) {
                        classExplain.setText("C1贵宾班包过");
                    } else if (rbLearnTypeC2.isChecked()) {
                        classExplain.setText("C2贵宾班包过");
                    }
                    break;
                case R.id.rbLearnTypeC1:
                    if (rbTeachTypeNormal.isChecked()) {
                        classExplain.setText("C1普通班便宜");
                    } else if (rbTeachTypeVIP.isChecked()) {
                        classExplain.setText("C1贵宾班包过");
                    }
                    break;
                case R.id.rbLearnTypeC2:
                    if (rbTeachTypeNormal.isChecked()) {
                        classExplain.setText("C2普通班便宜");
                    } else if (rbTeachTypeVIP.isChecked()) {
                        classExplain.setText("C2贵宾班包过");
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
