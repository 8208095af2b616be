/*
 * Runs the driving-training home screen: it loads a list of school records, shows one of them, and
 * fills a banner and an information list from ad records. getData asks MainPagePresenter for the
 * schools; onMainPageLoaded stores them and calls bindMainPage, which copies the chosen record's
 * URLs, name, orgId and three sub-lists into fields and Hawk, then asks AdvInfoPresenter for ads.
 * onAdvLoaded splits the ads by resType into banner and information entries and ends any
 * pull-to-refresh. selectedIndex and mainPageList are shared by the button handlers and by
 * onActivityResult, which rebinds the school picked in ReplaceSchoolActivity.
 */
package com.syvolor.consumer.drivingtraining.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.LoginBean;
import com.syvolor.consumer.common.utils.SizeUtils;
import com.syvolor.consumer.common.widget.imageBanner.Banner;
import com.syvolor.consumer.common.widget.imageBanner.BannerIndicator;
import com.syvolor.consumer.common.widget.imageBanner.listener.OnBannerClickListener;
import com.syvolor.consumer.common.widget.imageBanner.listener.OnBannerIndicatorClickListener;
import com.syvolor.consumer.drivingtraining.presenter.AdvInfoPresenter;
import com.syvolor.consumer.drivingtraining.presenter.MainPagePresenter;
import com.syvolor.consumer.drivingtraining.presenter.callback.AdvInfoCallback;
import com.syvolor.consumer.drivingtraining.presenter.callback.MainPageCallback;
import com.syvolor.consumer.drivingtraining.common.adapter.DotListAdapter;
import com.syvolor.consumer.drivingtraining.common.adapter.InformationListAdapter;
import com.syvolor.consumer.drivingtraining.common.loader.BannerImageLoader;
import com.syvolor.consumer.drivingtraining.model.AdvInfoModel;
import com.syvolor.consumer.drivingtraining.model.CourseListBean;
import com.syvolor.consumer.drivingtraining.model.MainPageInfoModel;
import com.syvolor.consumer.drivingtraining.model.Network1ListBean;
import com.syvolor.consumer.drivingtraining.model.Network2ListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sxu.shadowdrawable.ShadowDrawable;

import java.util.ArrayList;
import java.util.List;

public class DrivingTrainingActivity extends BaseActivity implements AdvInfoCallback, MainPageCallback {

    @BindView(R.id.driveTrainLearnPointRecycler)
    RecyclerView driveTrainLearnPointRecycler;

    @BindView(R.id.driveTrainInformationRecycler)
    RecyclerView driveTrainInformationRecycler;

    @BindView(R.id.tvDriverTrainMainDotName)
    TextView tvDriverTrainMainDotName;

    //轮播器
    @BindView(R.id.bannerDriveTrain)
    Banner bannerDriveTrain;

    //驾校list
    @BindView(R.id.rlDriveTrainLearnPointContainer)
    RelativeLayout rlDriveTrainLearnPointContainer;
    //资讯list
    @BindView(R.id.rlInformation)
    RelativeLayout rlInformation;

    @BindView(R.id.llInformation)
    LinearLayout llInformation;

    @BindView(R.id.drivingTrainingRefreshLayout)
    SmartRefreshLayout drivingTrainingRefreshLayout;

    //驾校数据拉完之后，需要拉广告数据

    private final String logTag = getClass().getSimpleName();

    private MainPagePresenter mainPagePresenter;
    private AdvInfoPresenter advPresenter;
    private LoginBean loginBean;

    //驾校列表
    private DotListAdapter dotAdapter;
    /**
     * Backs dotAdapter; bindMainPage clears and refills this same instance rather than creating a
     * new list.
     */
    private List<Network1ListBean> network1List;

    /**
     * Filled from the selected school but only written to Hawk; no view on this screen shows it.
     */
    private List<Network2ListBean> network2List;
    //资讯
    private InformationListAdapter informationAdapter;
    /**
     * Holds only the ad records whose resType is "52"; it is the list the information adapter was
     * built with.
     */
    private List<AdvInfoModel> informationList;

    //轮播器的图片集
    private List<String> bannerImageUrls;
    /**
     * Kept parallel to bannerImageUrls: both are filled in the same loop, so a banner click
     * position is also an index into this list.
     */
    private List<AdvInfoModel> bannerAdvList;

    //主页的信息
    private List<MainPageInfoModel> mainPageList;

    //课程
    private List<CourseListBean> courseList;

    /**
     * Rebuilt on each location click and only read while building that click's intent.
     */
    private Bundle dotBundle;

    //送往报名页面的orgId
    private String orgId = "";

    //驾校选中的index
    private int selectedIndex = 0;

    //预约考试的url
    private String subscribeUrl = "";

    //理论模拟考试url
    private String theoryMockExamUrl = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_drive_train;
    }

    @Override
    protected void initViews() {
        initToolBar(toolbar, true, "");
        setTitleString("学车");
        setTitleTextColor(ContextCompat.getColor(this, R.color.white));

        // Gives both containers a white background drawn with a translucent black shadow.
        ShadowDrawable.setShadowDrawable(rlDriveTrainLearnPointContainer, Color.parseColor("#FFFFFF"), SizeUtils.dp2px(0.0F), Color.parseColor("#22000000"),
                SizeUtils.dp2px(5.0F), 0, 0);

        ShadowDrawable.setShadowDrawable(rlInformation, Color.parseColor("#FFFFFF"), SizeUtils.dp2px(0.0F), Color.parseColor("#22000000"),
                SizeUtils.dp2px(5.0F), 0, 0);

        // Each presenter gets this activity both as its context and as its callback, so results
        // come back through onMainPageLoaded, onAdvLoaded and their error methods below.
        mainPagePresenter = new MainPagePresenter(this, this);
        advPresenter = new AdvInfoPresenter(this, this);


        loginBean = (LoginBean) Hawk.get("com.syvolor.consumer.login");


        driveTrainLearnPointRecycler.setLayoutManager(new LinearLayoutManager(this));
        driveTrainLearnPointRecycler.setNestedScrollingEnabled(false);

        driveTrainInformationRecycler.setLayoutManager(new LinearLayoutManager(this));
        driveTrainInformationRecycler.setNestedScrollingEnabled(false);

        network1List = new ArrayList<>();
        network2List = new ArrayList<>();

        informationList = new ArrayList<>();

        bannerImageUrls = new ArrayList<>();

        bannerAdvList = new ArrayList<>();

        mainPageList = new ArrayList<>();

        courseList = new ArrayList<>();


        // The adapters are built over the same list objects that bindMainPage and bindInformation
        // later clear and refill.
        dotAdapter = new DotListAdapter(R.layout.item_driver_train_mainpage_dot, network1List);
        informationAdapter = new InformationListAdapter(this, R.layout.item_driver_train_mainpage_information, informationList);

        driveTrainLearnPointRecycler.setAdapter(dotAdapter);
        driveTrainInformationRecycler.setAdapter(informationAdapter);

        //设置轮播图
        setupBanner();

        //设置点击事件
        setupListeners();


        // finishRefresh(3000) ends any refresh state after a 3000 ms delay; later refreshes are
        // ended by bindInformation or the error callbacks.
        drivingTrainingRefreshLayout.finishRefresh(3000);
        drivingTrainingRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull restarts the whole chain: schools first, then ads.
                getData();
            }
        });
    }

    private void setupBanner() {
        bannerDriveTrain.setBannerStyle(8);
        bannerDriveTrain.setImageLoader(new BannerImageLoader());

        bannerDriveTrain.setIndicatorGravity(1);
        bannerDriveTrain.setIndicatorType(BannerIndicator.DEFAULT);

        //设置是否是无线轮播
        bannerDriveTrain.setInfiniteLoop(true);
        //设置轮播间隔
        bannerDriveTrain.setDelayTime(3000);

        bannerDriveTrain.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                Intent intent = new Intent(DrivingTrainingActivity.this, DrivingWebViewActivity.class);
                // position indexes bannerAdvList, which bindBanner fills in the same order as the
                // image URLs the banner shows.
                intent.putExtra("com.syvolor.consumer.driving.web.url", bannerAdvList.get(position).getLinkUrl());
                startActivity(intent);
            }
        });

    }


    private void setupListeners() {
        dotAdapter.setOnLocationClickListener(new DotListAdapter.OnDotLocationClickListener() {
            @Override
            public void onLocationClick(Network1ListBean networkBean, int position) {
                Intent intent = new Intent(DrivingTrainingActivity.this, ServiceConsultActivity.class);
                dotBundle = new Bundle();
                // The target screen receives the dot's two axial coordinates, its name, its list
                // position and isexam set to false, all wrapped in one bundle extra.
                dotBundle.putString("com.syvolor.consumer.driving.dot.bundle.xaxial", networkBean.getNetworkXAxial());
                dotBundle.putString("com.syvolor.consumer.driving.dot.bundle.yaxial", networkBean.getNetworkYAxial());
                dotBundle.putString("com.syvolor.consumer.driving.dot.bundle.title", networkBean.getNetworkName());
                dotBundle.putInt("com.syvolor.consumer.driving.dot.list.position", position);
                dotBundle.putBoolean("com.syvolor.consumer.driving.isexam", false);
                intent.putExtra("com.syvolor.consumer.driving.dot.bundle.extra", dotBundle);
                startActivity(intent);
            }
        });

        dotAdapter.setOnPhoneClickListener(new DotListAdapter.OnDotPhoneClickListener() {
            @Override
            public void onPhoneClick(String phone) {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });


        bannerDriveTrain.setOnIndicatorClickListener(new OnBannerIndicatorClickListener() {
            @Override
            public void onIndicatorClick(int position) {
                // Tapping an indicator jumps the banner straight to that page.
                bannerDriveTrain.setCurrentPage(position);
            }
        });


        informationAdapter.setOnItemClickListener(new InformationListAdapter.OnInformationItemClickListener() {
            @Override
            public void onItemClick(String url) {
                // Items without a URL are ignored instead of opening a web page with nothing to
                // load.
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(DrivingTrainingActivity.this, DrivingWebViewActivity.class);
                    intent.putExtra("com.syvolor.consumer.driving.web.url", url);
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    protected void initToolBar(Toolbar toolbar, boolean visibilityBack, String subTitle) {

        toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_banner_toolbar));

        toolbar.setTitle("");//抹除标题文字
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(visibilityBack);
            if (visibilityBack) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DrivingTrainingActivity.this.finish();
                    }
                });
            }
        }
    }

    //报名Btn
    @OnClick(R.id.rlSignUpName)
    void toSignUpName() {
        Intent intent = new Intent(this, SignUpNameActivity.class);
        // orgId keeps its initial value until bindMainPage has run, so a tap before the first load
        // sends that initial value.
        intent.putExtra("com.syvolor.consumer.driving.orgId", orgId);
        startActivity(intent);
    }

    //理论模拟考试
    @OnClick(R.id.rlTheoryMockExam)
    void toTheoryMockExam() {
        // theoryMockExamUrl is set by bindMainPage; before that, or when the school has none, the
        // tap does nothing.
        if (!TextUtils.isEmpty(theoryMockExamUrl)) {
            Intent intent = new Intent(this, DrivingWebViewActivity.class);
            intent.putExtra("com.syvolor.consumer.driving.web.url", theoryMockExamUrl);
            startActivity(intent);
        }
    }

    //业务咨询Btn
    @OnClick(R.id.rlServiceConsult)
    void toServiceConsult() {
        //驾校数据尚未加载时不跳转
        if (selectedIndex >= mainPageList.size()) {
            // Example: before any load mainPageList is empty and selectedIndex is 0, so 0 >= 0
            // returns here instead of throwing from get.
            return;
        }
        Intent intent = new Intent(this, ServiceConsultActivity.class);
        // Passes the selected school's getXclcZyx value as the only extra.
        intent.putExtra("com.syvolor.consumer.driving.xclczyx", mainPageList.get(selectedIndex).getXclcZyx());
        startActivity(intent);
    }

    //预约考试Btn
    @OnClick(R.id.rlTestSubscribe)
    void toSubscribe() {
        if (!TextUtils.isEmpty(subscribeUrl)) {
            Intent intent = new Intent(this, DrivingWebViewActivity.class);
            intent.putExtra("com.syvolor.consumer.driving.web.url", subscribeUrl);
            startActivity(intent);
        }
    }

    //切换驾校
    @OnClick(R.id.tvDrivingTrainReplaceSchool)
    void replaceSchool()
    {
        Intent intent = new Intent(this, ReplaceSchoolActivity.class);
        // The picker gets the name currently shown and reads the full school list from Hawk; on
        // return only the result code is checked, not request code 10001.
        intent.putExtra("com.syvolor.consumer.driving.school.current.organ.name", tvDriverTrainMainDotName.getText().toString());
        Hawk.put("com.syvolor.consumer.driving.school.list", mainPageList);
        startActivityForResult(intent, 10001);
    }

    @Override
    protected void getData() {
        // Only the school load starts here; the ad load follows from bindMainPage.
        mainPagePresenter.loadMainPage();
    }

    //mainpage
    @Override
    public void onMainPageLoaded(List<MainPageInfoModel> models) {
        // Contents are replaced in place, and the selection goes back to the first school on every
        // load, including a pull-to-refresh.
        mainPageList.clear();
        mainPageList.addAll(models);
        selectedIndex = 0;
        bindMainPage(models, 0);
    }

    private void bindMainPage(List<MainPageInfoModel> models, int index) {
        // A null or empty result leaves the URLs, name, orgId and lists as they were and skips the
        // ad request; otherwise index must be below models.size().
        if (models == null || models.size() == 0) {
            return;
        }

        subscribeUrl = models.get(index).getYyksUrl();
        theoryMockExamUrl = models.get(index).getLlmkUrl();

        tvDriverTrainMainDotName.setText(models.get(index).getOrganName());
        // Cleared before refilling so no entries from the previously shown school remain.
        network1List.clear();
        network2List.clear();
        courseList.clear();

        //network赋值
        for (Network1ListBean networkListBean : models.get(index).getNetwork1List()) {
            network1List.add(networkListBean);
        }

        for (Network2ListBean exam2ListBean : models.get(index).getNetwork2List()) {
            network2List.add(exam2ListBean);
        }

        for (CourseListBean courseListBean : models.get(index).getCourseList()) {
            courseList.add(courseListBean);
        }

        // Stored under fixed Hawk keys; onDestroy removes the dot list key, while the exam dot and
        // lesson entries stay stored.
        Hawk.put("com.syvolor.consumer.driving.dot.list", network1List);
        Hawk.put("com.syvolor.consumer.driving.exam.dot.list", network2List);
        Hawk.put("com.syvolor.consumer.driving.lesson.list", courseList);

        orgId = models.get(index).getOrgId();
        dotAdapter.setNewData(network1List);

        // Every bind, including a school switch, reloads the ads, and their callback is what ends
        // a pull-to-refresh on success.
        advPresenter.loadAdvInfo();
    }

    @Override
    public void onMainPageError(Exception e) {
        // Failures are logged and any refresh is ended; the screen keeps its previous content.
        Log.d(logTag, "onError: " + e.getMessage());
        if (drivingTrainingRefreshLayout.isRefreshing()) {
            drivingTrainingRefreshLayout.finishRefresh();
        }
    }


    //adv
    @Override
    public void onAdvLoaded(List<AdvInfoModel> models) {
        // Both binders read the same list; bindInformation, called second, is the one that ends
        // the refresh.
        bindBanner(models);
        bindInformation(models);
    }

    private void bindInformation(List<AdvInfoModel> models) {
        informationList.clear();
        for (AdvInfoModel advInfoModel : models) {
            // Keeps resType "52" only; equals is called on resType, so a record with a null
            // resType would throw.
            if (advInfoModel.getResType().equals("52")) {
                informationList.add(advInfoModel);
            }
        }

        informationAdapter.setNewData(informationList);

        if (drivingTrainingRefreshLayout.isRefreshing()) {
            drivingTrainingRefreshLayout.finishRefresh();
        }
    }

    private void bindBanner(List<AdvInfoModel> advInfoModelList) {
        bannerImageUrls.clear();
        bannerAdvList.clear();

        for (AdvInfoModel model : advInfoModelList) {
            // Only resType "51" records become banner pages, with the URL and the record added
            // together so their indexes stay aligned.
            if (model.getResType().equals("51")) {
                bannerImageUrls.add(model.getResPicUrl());
                bannerAdvList.add(model);
            }
        }

        bannerDriveTrain.setImages(bannerImageUrls);
        // start is called after setImages so the banner shows the new image set.
        bannerDriveTrain.start();
    }

    @Override
    public void onAdvError(Exception e) {
        // A failed ad load leaves the banner and information list showing their previous entries.
        Log.d(logTag, "onAdvError: " + e.getMessage());
        if (drivingTrainingRefreshLayout.isRefreshing()) {
            drivingTrainingRefreshLayout.finishRefresh();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the school list saved by replaceSchool and the dot list saved by bindMainPage;
        // each key is checked with contains before it is deleted.
        if (Hawk.contains("com.syvolor.consumer.driving.school.list")) {
            Hawk.delete("com.syvolor.consumer.driving.school.list");
        }
        if (Hawk.contains("com.syvolor.consumer.driving.dot.list")) {
            Hawk.delete("com.syvolor.consumer.driving.dot.list");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any result of 10002 triggers a rebind; data must
        // then be non-null.
        if (resultCode == 10002) {
            //重新加载一下界面
            //从data中接收选中的驾校下标,给中心显示点赋值。
            selectedIndex = data.getIntExtra("com.syvolor.consumer.driving.school.current.organ", 0);
            // Example: the picker returns 2, so selectedIndex becomes 2 and the third school is
            // bound; a missing extra falls back to 0. The index must be below mainPageList.size().
            bindMainPage(mainPageList, selectedIndex);
        }
    }
}
