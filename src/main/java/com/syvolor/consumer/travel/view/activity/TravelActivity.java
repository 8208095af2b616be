/*
 * Shows the travel home screen: an auto-playing banner, a four-column grid of eight locally built
 * event entries and a list of recommended tours, with a toolbar menu for choosing an organisation.
 * initViews builds the adapters and widgets, then getData asks OrganSelectPresenter for
 * organisations and ads, whose results come back through the OrganSelectView callbacks that fill
 * the banner, the tour list and the current selection. The selected org id and phone come from the
 * first loaded organisation or from the TravelOrganSelectActivity result, and are forwarded when
 * the custom-trip item is tapped. The organisation list sits in a static field so the static
 * postOrganList can publish it on the default EventBus.
 */
package com.syvolor.consumer.travel.view.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewOutlineProvider;

import butterknife.BindView;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.widget.imageBanner.Banner;
import com.syvolor.consumer.common.widget.imageBanner.BannerIndicator;
import com.syvolor.consumer.common.widget.imageBanner.listener.OnBannerClickListener;
import com.syvolor.consumer.drivingtraining.model.AdvInfoModel;
import com.syvolor.consumer.travel.adapter.EventGridAdapter;
import com.syvolor.consumer.travel.adapter.TourListAdapter;
import com.syvolor.consumer.travel.event.OrganSelectEvent;
import com.syvolor.consumer.travel.presenter.contract.OrganSelectView;
import com.syvolor.consumer.travel.presenter.OrganSelectPresenter;
import com.syvolor.consumer.travel.loader.BannerImageLoader;
import com.syvolor.consumer.travel.model.OrganSelectModel;
import com.syvolor.consumer.travel.model.TravelEventModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TravelActivity extends BaseActivity implements OrganSelectView {

    private String className = getClass().getSimpleName();

    @BindView(R.id.imgBannerTravel)
    Banner imgBannerTravel;
    @BindView(R.id.travelGridRecycler)
    RecyclerView travelGridRecycler;
    @BindView(R.id.travelTourRecycler)
    RecyclerView travelTourRecycler;

    //城市列表选择回调
    private int organRequestCode = 30001;
    /**
     * Only this result code is checked in onActivityResult; the request code 30001 is what opens
     * the organisation picker.
     */
    private int organResultCode = 30002;
    /**
     * Empty until an organisation is loaded or picked; sent as extras when grid position 5 is
     * tapped.
     */
    private String selectedOrgId = "";
    private String selectedPhone = "";

    /**
     * Kept parallel to bannerAdvList: both are filled in the same loop, so banner index i refers
     * to the same ad in each.
     */
    private List<String> bannerUrls;
    //banner图片
    private List<AdvInfoModel> bannerAdvList;

    private OrganSelectPresenter organPresenter;
    /**
     * Static so postOrganList can reach it without an instance; shared by every TravelActivity
     * instance, created anew in initViews and set to null in onDestroy.
     */
    private static List<OrganSelectModel> organList;

    //事件列表
    private EventGridAdapter eventAdapter;
    private List<TravelEventModel> eventList;
    private List<String> eventNames;
    private List<Integer> eventIcons;
    //底部推荐列表
    private TourListAdapter tourAdapter;
    /**
     * Holds ads of resource type "62"; cleared and refilled in place by onAdvListLoaded.
     */
    private List<AdvInfoModel> tourAdvList;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_travel;
    }

    @Override
    protected void initViews() {
        initToolBar(toolbar, true, "");
        setRightMenuVisible(true);
        //设置状态栏背景
        applyStatusBarOnIdle(R.drawable.shape_banner_toolbar_travel);
        // The right toolbar menu opens the organisation picker, passing the currently shown name
        // as currentSelectOrgan; the choice comes back in onActivityResult.
        llToolbar_right_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择城市
                Intent intent = new Intent(TravelActivity.this, TravelOrganSelectActivity.class);
                intent.putExtra("currentSelectOrgan", tvToolbarRightMenu.getText().toString());
                startActivityForResult(intent, organRequestCode);
            }
        });

        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.endGradienBlue));
        //模拟数据设置标题
        eventNames = new ArrayList<>();
        eventNames.add(getResources().getString(R.string.eventTypeOne));
        eventNames.add(getResources().getString(R.string.eventTypeTwo));
        eventNames.add(getResources().getString(R.string.eventTypeThree));
        eventNames.add(getResources().getString(R.string.eventTypeFour));
        eventNames.add(getResources().getString(R.string.eventTypeFive));
        eventNames.add(getResources().getString(R.string.eventTypeSix));
        eventNames.add(getResources().getString(R.string.eventTypeSeven));
        eventNames.add(getResources().getString(R.string.eventTypeEight));

        //模拟数据设置图标
        eventIcons = new ArrayList<>();
        eventIcons.add(R.drawable.icon_travel_event_one);
        eventIcons.add(R.drawable.icon_travel_event_two);
        eventIcons.add(R.drawable.icon_travel_event_three);
        eventIcons.add(R.drawable.icon_travel_event_four);
        eventIcons.add(R.drawable.icon_travel_event_five);
        eventIcons.add(R.drawable.icon_travel_event_six);
        eventIcons.add(R.drawable.icon_travel_event_seven);
        eventIcons.add(R.drawable.icon_travel_event_eight);

        eventList = new ArrayList<>();
        eventList.clear();
        // Pairs name i with icon i, so both lists need at least eight entries or get throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < 8; i++) {
            TravelEventModel em = new TravelEventModel();
            em.setTravelName(eventNames.get(i));
            em.setImgDrawable(eventIcons.get(i));
            eventList.add(em);
        }

        eventAdapter = new EventGridAdapter(R.layout.travel_event_item, eventList);
        tourAdapter = new TourListAdapter(R.layout.travel_tour_item, tourAdvList, getApplicationContext());
        tourAdapter.setOnItemClickListener(new TourListAdapter.TourItemClickListener() {
            @Override
            public void onItemClick(String url) {
                Intent intent = new Intent(TravelActivity.this, TravelWebViewActivity.class);
                intent.putExtra("travelTourAdvUrl", url);
                startActivity(intent);
            }
        });

        eventAdapter.setNewData(eventList);
        // These lists must exist before the presenter callbacks run, because onAdvListLoaded
        // clears and refills them instead of replacing them.
        tourAdvList = new ArrayList<>();
        bannerAdvList = new ArrayList<>();
        // initBanner creates bannerUrls, and the grid and tour setup attach the adapters built
        // above, so these calls must follow adapter creation.
        initBanner();
        initGridMenu();
        initTourList();

        // getData uses organPresenter, so it has to run after initViews has created it.
        organPresenter = new OrganSelectPresenter(this, this);
        organList = new ArrayList<>();

        imgBannerTravel.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                //跳转浏览页面
                Intent intent = new Intent(TravelActivity.this, TravelWebViewActivity.class);
                // position indexes bannerAdvList, which follows the same order as the images given
                // to setImages; for example ads of types [62, 61, 61] give two banner images, and
                // position 0 opens the second ad's link and title.
                intent.putExtra("travelTourAdvUrl", bannerAdvList.get(position).getLinkUrl());
                intent.putExtra("travelTourTitle", bannerAdvList.get(position).getResTitle());
                startActivity(intent);
            }
        });
    }

    /**
     * Defers status bar styling until the main message queue goes idle, then reapplies it on every
     * later layout change of the decor view.
     */
    private void applyStatusBarOnIdle(final int statusBarColor) {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // Only when isStatusBar() is true; otherwise nothing is applied and no listener is
                // registered.
                if (isStatusBar()) {
                    initStatusBar(statusBarColor);
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar(statusBarColor);
                        }
                    });
                }
                // Returning false removes this idle handler, so the styling and the layout
                // listener are set up once.
                return false;
            }
        });
    }

    //初始化
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initBanner() {

        bannerUrls = new ArrayList<>();
        // getOutline reads the view's size each time it is called, so the rounded rectangle, with
        // a corner radius of 20 pixels, tracks the banner's current bounds.
        ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
            }
        };

        //设置图片加载器
        imgBannerTravel.setImageLoader(new BannerImageLoader());
        //设置banner样式
        imgBannerTravel.setBannerStyle(1);
        imgBannerTravel.setBannerIndicator(BannerIndicator.DEFAULT);
        imgBannerTravel.setAutoPlay(true);
        imgBannerTravel.setDelayTime(3000);
        imgBannerTravel.setIndicatorGravity(6);
        // Clipping uses the outline provider above; these outline calls belong to API 21, the
        // level named in @TargetApi.
        imgBannerTravel.setClipToOutline(true);
        imgBannerTravel.setOutlineProvider(outlineProvider);
    }

    //菜单初始化
    private void initGridMenu() {
        // Four columns, so the eight events fill two rows of four.
        travelGridRecycler.setLayoutManager(new GridLayoutManager(TravelActivity.this, 4));
        // Nested scrolling is off, so this list does not scroll on its own inside a scrolling
        // parent.
        travelGridRecycler.setNestedScrollingEnabled(false);
        travelGridRecycler.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new EventGridAdapter.EventItemClickListener() {
            @Override
            public void onItemClick(TravelEventModel eventModel, int position) {
                // Position 5 is the sixth entry (eventTypeSix) and opens TravelCustomActivity with
                // the current org id and phone, which are empty strings if nothing has loaded or
                // been picked yet; every other position opens the web view without a URL extra.
                switch (position) {
                    case 5:
                        //跳转定制行程
                        Intent intent = new Intent(TravelActivity.this, TravelCustomActivity.class);
                        intent.putExtra("orgId", selectedOrgId);
                        intent.putExtra("travelLinkPhone", selectedPhone);
                        startActivity(intent);
                        break;
                    default:
                        startActivity(new Intent(TravelActivity.this, TravelWebViewActivity.class));
                        break;
                }
            }
        });
    }

    private void initTourList() {
        travelTourRecycler.setLayoutManager(new LinearLayoutManager(this));
        travelTourRecycler.setNestedScrollingEnabled(false);
        travelTourRecycler.setAdapter(tourAdapter);
    }

    /**
     * Starts both loads; their results are handled in onOrgListLoaded and onAdvListLoaded.
     */
    @Override
    protected void getData() {
        //城市初始化
        organPresenter.loadOrganList();
        //广告
        organPresenter.loadAdvList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity with result code 30002 counts as an organisation choice; its
        // three extras replace the selected id, the toolbar title and the phone.
        if (resultCode == organResultCode) {
            selectedOrgId = data.getStringExtra("com.syvolor.consumer.travel.city.select.result.orgid");
            setRightTitleString(data.getStringExtra("com.syvolor.consumer.travel.city.select.result.name"));
            selectedPhone = data.getStringExtra("com.syvolor.consumer.travel.city.select.result.phone");
        }
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onOrgListLoaded(List<OrganSelectModel> list) {
        // The contents are replaced in place so the same static list object is kept; the first
        // entry becomes the default selection, and an empty list leaves the previous selection as
        // it was.
        organList.clear();
        organList.addAll(list);
        //默认设置为第一个
        if (!list.isEmpty()) {
            selectedOrgId = list.get(0).getId();
            setRightTitleString(list.get(0).getSupplierName());
            selectedPhone = list.get(0).getSupplierPhone();
        }
    }

    /**
     * Publishes whatever organList holds at call time on the default EventBus; since it reads the
     * static field, it reflects the last list loaded by any instance.
     */
    public static void postOrganList() {
        OrganSelectEvent organSelectEvent = new OrganSelectEvent();
        organSelectEvent.setOrganList(organList);
        EventBus.getDefault().post(organSelectEvent);
    }

    @Override
    public void onSubmitSuccess() {

    }

    @Override
    public void onAdvListLoaded(List<AdvInfoModel> list) {
        // Both banner lists are cleared and refilled together so their indexes stay aligned for
        // onBannerClick; only resource type "61" is kept, and other types are skipped here.
        bannerUrls.clear();
        bannerAdvList.clear();

        for (AdvInfoModel ai : list) {
            if (ai.getResType().equals("61")) {
                bannerUrls.add(ai.getResPicUrl());
                bannerAdvList.add(ai);
            }
        }

        // Hands the new URL list to the banner and starts it.
        imgBannerTravel.setImages(bannerUrls);
        imgBannerTravel.start();

        // A second pass over the same list collects resource type "62" for the tour list; no ad
        // lands in both places, since the two types differ.
        tourAdvList.clear();
        for (AdvInfoModel ai : list) {
            if (ai.getResType().equals("62")) {
                tourAdvList.add(ai);
            }
        }

        tourAdapter.setNewData(tourAdvList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清空城市列表
        if (organList != null) {
            organList = null;
        }
    }
}
