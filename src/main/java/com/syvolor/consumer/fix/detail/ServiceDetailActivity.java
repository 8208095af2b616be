/*
 * Displays one repair service and its store, read from a ServiceBean passed in the launching
 * intent, and opens AppointInfoActivity when the user books it. initViews copies each bean
 * property into its text view. The show-location flag from the intent is forwarded unchanged to
 * the appointment screen.
 */
package com.syvolor.consumer.fix.detail;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.fix.bean.ServiceBean;

public class ServiceDetailActivity extends BaseActivity {


    @BindView(R.id.maintainInstructions)
    TextView maintainInstructions;
    @BindView(R.id.serviceNameTxt)
    TextView serviceNameTxt;
    @BindView(R.id.servicePrize)
    TextView servicePrize;
    @BindView(R.id.productDescribe)
    TextView productDescribe;

    @BindView(R.id.dotNameTxt)
    TextView dotNameTxt;
    @BindView(R.id.dotAddrTxt)
    TextView dotAddrTxt;
    @BindView(R.id.dotHotlineTxt)
    TextView dotHotlineTxt;


    private ServiceBean serviceBean;
    private boolean showLocation;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_fix_service_detail;
    }

    @Override
    protected void initViews() {
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            setTitleString("服务详情");
        }
        // Defaults to false when the launching intent omits the flag.
        showLocation = getIntent().getBooleanExtra("com.syvolor.consumer.fix.service.isshowlocation", false);
        // The bean must be present in the intent, because the lines below call its getters with no
        // null check.
        serviceBean = (ServiceBean) getIntent().getSerializableExtra("com.syvolor.consumer.fix.serviceInfo");
        maintainInstructions.setText(serviceBean.getProductDetail());
        serviceNameTxt.setText(serviceBean.getProductName());
        // The price is joined to a fixed suffix as text: a price of 199 shows as "199元起".
        servicePrize.setText(serviceBean.getProductPrice() + "元起");
        productDescribe.setText(serviceBean.getProductFeature());
        dotNameTxt.setText(serviceBean.getStoreName());
        dotAddrTxt.setText(serviceBean.getStoreAddress());
        dotHotlineTxt.setText(serviceBean.getTelephone());
    }

    @Override
    protected void getData() {

    }

    @OnClick(R.id.btnAppointmentService)
    void appointService() {
        Intent appointIntent = new Intent(this, AppointInfoActivity.class);
        // Only the location flag is passed on; the service bean itself is not sent to the
        // appointment screen.
        appointIntent.putExtra("com.syvolor.consumer.fix.service.isshowlocation", showLocation);
        startActivity(appointIntent);
    }


    @Override
    protected void initToolBar(Toolbar toolbar, boolean backDefault, String statusBarColor) {
        toolbar.setTitle("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDrawable(R.drawable.icon_back);
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            //显示返回键
            getSupportActionBar().setDisplayHomeAsUpEnabled(backDefault);
            // The navigation click finishes the activity only when backDefault is true, which
            // initViews passes.
            if (backDefault) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
    }

}
