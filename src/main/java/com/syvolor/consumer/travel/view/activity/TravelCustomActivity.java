/*
 * Collects a custom travel request (destination, departure place, head count, a yes/no choice and
 * a contact number) and hands it to OrganSelectPresenter for submission. initViews reads the
 * starting count from the count label, the org id and consult phone from the launching Intent, and
 * prefills the contact field from a stored login. The add and subtract buttons keep personCount
 * and the label in step, and the two radio buttons are kept mutually exclusive by hand.
 * IWantToCustom validates the fields in a fixed order before it submits. onSubmitSuccess shows a
 * toast and closes the screen, while the other view callbacks are empty.
 */
package com.syvolor.consumer.travel.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.LoginBean;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.drivingtraining.model.AdvInfoModel;
import com.syvolor.consumer.travel.presenter.OrganSelectPresenter;
import com.syvolor.consumer.travel.presenter.view.OrganSelectView;
import com.syvolor.consumer.travel.model.OrganSelectModel;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 旅游定制需求
 */
public class TravelCustomActivity extends BaseActivity implements OrganSelectView {
    private final String className = getClass().getSimpleName();

    /**
     * Mirrors the number shown in tvPersonCountNum. It is seeded from that label in initViews and
     * cannot go below zero, because subtract stops at zero.
     */
    private int personCount = 0;
    private OrganSelectPresenter presenter;
    private String orgId = "";
    private String linkPhone = "";
    private LoginBean loginBean;
    /**
     * Anchored match of zero to ten characters in the range U+4E00 to U+9FA5. A two-character city
     * name passes, but Latin letters, digits or an eleventh character fail. Zero characters also
     * match, so the emptiness checks in IWantToCustom must run before this pattern is used.
     */
    private String cityRegex = "^[\\u4E00-\\u9FA5]{0,10}$";
    private Pattern cityPattern;
    private Matcher startMatcher;
    private Matcher destMatcher;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_custom_travel;
    }

    @Override
    protected void initViews() {
        setupToolbar();
        // The label's initial text from the layout must be a plain integer, otherwise parseInt
        // throws NumberFormatException and initViews fails.
        personCount = Integer.parseInt(tvPersonCountNum.getText().toString());
        // Either extra may be absent, which leaves orgId or linkPhone null. consule tests
        // linkPhone with TextUtils.isEmpty, which treats null as empty.
        orgId = getIntent().getStringExtra("orgId");
        presenter = new OrganSelectPresenter(this, this);
        linkPhone = getIntent().getStringExtra("travelLinkPhone");
        // A login stored under this key prefills the contact field with its mobile number, and
        // the user can still edit it.
        loginBean = Hawk.get("com.syvolor.consumer.login");
        if (loginBean != null) edtLinkPhone.setText(loginBean.getMobile());
        // Compiled once here and reused for both place checks on every submit.
        cityPattern = Pattern.compile(cityRegex);
    }

    @Override
    protected void initToolBar(Toolbar mToolbar, boolean isBack, String title) {
        mToolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_banner_toolbar));
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(isBack);
            if (isBack) {
                mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
    }

    @Override
    protected void getData() {
    }

    @Override
    public void onOrgListLoaded(List<OrganSelectModel> list) {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.showShortToast("提交成功");
        finish();
    }

    @Override
    public void onAdvListLoaded(List<AdvInfoModel> list) {

    }

    /**
     * Skips all toolbar setup when the toolbar view is null.
     */
    private void setupToolbar() {
        if (toolbar!=null){
            initToolBar(toolbar, true, "");
            setTitleString(getResources().getString(R.string.titleCustomTravel));
            setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }


    @OnClick(R.id.tvTravelCustomIWantToCustom)
    void IWantToCustom() {

        if (TextUtils.isEmpty(edtDestCity.getText().toString())) {
            ToastUtils.showShortToast("目的地不能为空");
        } else if (TextUtils.isEmpty(edtStartCity.getText().toString())) {
            ToastUtils.showShortToast("出发地不能为空");
        } else if (TextUtils.isEmpty(edtLinkPhone.getText().toString())) {
            ToastUtils.showShortToast("联系方式不能为空");
        } else {
            destMatcher = cityPattern.matcher(edtDestCity.getText().toString());
            if (!destMatcher.matches()) {
                ToastUtils.showShortToast("请输入正确的目的地");
            } else {
                startMatcher = cityPattern.matcher(edtStartCity.getText().toString());
                if (!startMatcher.matches()) {
                    ToastUtils.showShortToast("请输入正确的出发地");
                } else {
                    // gift is 1 only when the "need" radio is checked. It stays 0 when "unneed" is
                    // checked or when neither is.
                    long gift = 0;
                    if (radioTravelCustomNeed.isChecked()) {
                        gift = 1;
                    }
                    // The count is parsed again from the label rather than taken from personCount;
                    // the two agree because add and subtract always update both. The last argument
                    // is always an empty string.
                    presenter.submitCustomTravel(orgId, edtStartCity.getText().toString(), edtDestCity.getText().toString(), Long.parseLong(tvPersonCountNum.getText().toString()),
                            gift, edtLinkPhone.getText().toString(), "");
                }
            }
        }
    }

    @BindView(R.id.tvTravelCustomRadioNeed)
    TextView tvTravelCustomRadioNeed;
    @BindView(R.id.tvTravelCustomRadioUnneed)
    TextView tvTravelCustomRadioUnneed;
    @BindView(R.id.radioTravelCustomNeed)
    RadioButton radioTravelCustomNeed;
    @BindView(R.id.radioTravelCustomUnneed)
    RadioButton radioTravelCustomUnneed;
    @BindView(R.id.tvPersonCountNum)
    TextView tvPersonCountNum;

    @OnCheckedChanged({R.id.radioTravelCustomNeed, R.id.radioTravelCustomUnneed})
    void onChecked(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.radioTravelCustomNeed:
                if (checked) {
                    radioTravelCustomUnneed.setChecked(false);
                }
                break;
            case R.id.radioTravelCustomUnneed:
                if (checked) {
                    radioTravelCustomNeed.setChecked(false);
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.llRadioNeed)
    void onNeed() {
        radioTravelCustomNeed.setChecked(true);
        radioTravelCustomUnneed.setChecked(false);
    }

    @OnClick(R.id.llRadioNotNeed)
    void onUnneed() {
        radioTravelCustomUnneed.setChecked(true);
        radioTravelCustomNeed.setChecked(false);

    }


    @BindView(R.id.edtDestCity)
    EditText edtDestCity;
    @BindView(R.id.edtStartCity)
    EditText edtStartCity;
    @BindView(R.id.edtLinkPhone)
    EditText edtLinkPhone;

    @OnClick(R.id.rlTravelPhoneConsult)
    void consule() {
        if (!TextUtils.isEmpty(linkPhone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + linkPhone));
            startActivity(intent);
        }
    }

    @OnClick(R.id.imgPersonCountSubtract)
    void subtract() {
        // Floor at zero: at 0 a tap does nothing, and at 3 the count becomes 2 and the label shows
        // "2".
        if (personCount > 0) {
            personCount--;
            tvPersonCountNum.setText(personCount + "");
        }
    }

    @OnClick(R.id.imgPersonCountAdd)
    void add() {
        // There is no upper bound, and the label text is rebuilt from personCount each time.
        personCount++;
        tvPersonCountNum.setText(personCount + "");
    }
}
