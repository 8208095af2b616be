/*
 * Shows a map and a list of service points with their phone numbers, all read from Hawk storage.
 * The list holds either every driving-school point, or one driving-school or exam point picked
 * through select. initData sets up the RecyclerView and its ConsultDotAdapter, then initDotsAndMap
 * loads both point lists, asks for location permissions, places the map marker through the shared
 * MapHelper and fills the list. Each point becomes two items: the point itself (type 1) followed
 * by its phone (type 2). A main-thread EventBus subscriber later swaps the list for one exam point
 * and marks it on the map. The MapView gets this fragment's create, save and destroy calls, and
 * onDestroy also releases MapHelper and unregisters from EventBus.
 */
package com.syvolor.consumer.drivingtraining.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.drivingtraining.common.adapter.ConsultDotAdapter;
import com.syvolor.consumer.drivingtraining.common.event.LocationDataEvent;
import com.syvolor.consumer.drivingtraining.common.base.BaseFragment;
import com.syvolor.consumer.drivingtraining.common.map.MapHelper;
import com.syvolor.consumer.drivingtraining.model.Network1ListBean;
import com.syvolor.consumer.drivingtraining.model.Network2ListBean;
import com.syvolor.consumer.drivingtraining.view.widgets.MaxHeightRecyclerView;
import com.syvolor.consumer.fix.map.listener.GeocodeCallback;
import com.syvolor.consumer.rental.main.listener.CameraChangeCallback;
import com.syvolor.consumer.rental.trip.entity.ConsultItem;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Function:在线咨询fragment
 */
public class ConsultServiceFragment extends BaseFragment implements GeocodeCallback,CameraChangeCallback {


    //驾校网点列表
    private static List<Network1ListBean> networkDots;
    //考试点网点列表
    private List<Network2ListBean> examDots;

    /**
     * Bound by ButterKnife; its onCreate runs in initMap, and its onSaveInstanceState and
     * onDestroy are passed on from this fragment's own callbacks.
     */
    @BindView(R.id.drivingServiceConsultMapView)
    MapView drivingServiceConsultMapView;

    @BindView(R.id.recyclerConsultServiceDot)
    MaxHeightRecyclerView recyclerConsultServiceDot;

    //不低于该sdk版本时请求定位权限
    private int permissionSdk = android.os.Build.VERSION_CODES.M;

    private RxPermissions rxPermissions;

    private ConsultDotAdapter consultAdapter;

    /**
     * Backing list for consultAdapter; initDotsAndMap and getLocationData both clear it and refill
     * it with a point item of type 1 followed by its phone item of type 2.
     */
    private List<ConsultItem> items;

    /**
     * When non-null, initMap marks this point and ignores selectedIndex and selectFirst for the
     * marker.
     */
    private Network2ListBean selectedNetwork = null;

    /**
     * -1 means no selection, so the list shows every driving-school point; 0 or more picks one
     * entry, and the list then shows only that point and its phone.
     */
    private int selectedIndex = -1;

    /**
     * Chooses the list selectedIndex refers to: true for examDots, false for networkDots.
     * initDotsAndMap resets it to false after building an exam-point list.
     */
    private boolean selectFirst;

    /**
     * Must be called before initData runs, because initDotsAndMap reads selectedIndex and selectFirst
     * only once, while it builds the list. When selectFirst is true the position indexes examDots,
     * otherwise networkDots.
     */
    public void select(int position,boolean selectFirst) {
        this.selectFirst = selectFirst;
        this.selectedIndex = position;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driving_service_consult_consult_service;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The guard keeps a second initData on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        recyclerConsultServiceDot.setLayoutManager(new LinearLayoutManager(getHostActivity()));

        items = new ArrayList<>();

        // The adapter is built on the same items list that initDotsAndMap later clears and fills.
        consultAdapter = new ConsultDotAdapter(items);

        recyclerConsultServiceDot.setAdapter(consultAdapter);

        // Runs only after the adapter exists, because initDotsAndMap sets its items and click
        // listeners.
        initDotsAndMap(savedInstanceState);

    }

    /**
     * Loads both cached point lists, requests location permissions on API 23 and above, sets up
     * the map, then builds the item list from selectedIndex and selectFirst and wires the address
     * and phone clicks. Example: with selectedIndex 2 and selectFirst false the list holds exactly
     * two items, networkDots[2] as type 1 and its phone as type 2.
     */
    private void initDotsAndMap(Bundle savedInstanceState) {

        // networkDots is static, so every instance shares it and each call overwrites it. Hawk
        // returns null for a missing key, and the loop below then lists nothing.
        networkDots = (List<Network1ListBean>) Hawk.get("com.syvolor.consumer.driving.dot.list");
        // Exam points come from their own cache key; selectedIndex indexes this list when
        // selectFirst is true.
        examDots = (List<Network2ListBean>) Hawk.get("com.syvolor.consumer.driving.exam.dot.list");

        rxPermissions = new RxPermissions(getActivity());

        // With ">=" and M, API 23 and above request the permissions.
        if (android.os.Build.VERSION.SDK_INT>=permissionSdk){
            /**
             * 得到基本的权限
             */
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS).subscribe(
                    new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            // Only a denial has an effect, a toast; initMap and the list below are
                            // set up whether or not the permissions are granted.
                            onPermissionResult(granted);
                        }
                    }
            );
        }

        // initMap reads selectFirst but leaves it set, so the list below still sees it.
        initMap(savedInstanceState);

        // Cleared first so a second run replaces the earlier rows instead of appending to them.
        items.clear();

        // A negative index falls through to the full driving-school list, which is skipped when
        // that cache is missing.
        if(selectedIndex>=0) {
            if(selectFirst){
                items.add(new ConsultItem(
                        examDots.get(selectedIndex), 1));
                items.add(new ConsultItem(
                        examDots.get(selectedIndex).getLinkPhone(),2));
                // Reset so later reads of selectFirst treat selectedIndex as a networkDots index
                // again.
                selectFirst = false;
            }else{
                items.add(new ConsultItem(
                        networkDots.get(selectedIndex), 1));
                items.add(new ConsultItem(
                        networkDots.get(selectedIndex).getLinkPhone(),2));
            }
        }else if (networkDots != null)
        for (Network1ListBean network : networkDots) {
            // Two rows per point; for example, three cached points make six items.
            items.add(new ConsultItem(network, 1));
            items.add(new ConsultItem(network.getLinkPhone(), 2));
        }

        consultAdapter.setItems(items);

        consultAdapter.setOnAddressItemClickListener(new ConsultDotAdapter.OnAddressClickListener() {
            @Override
            public void onAddressClick(double lat, double lon, String address) {
                // Tapping an address moves the shared MapHelper map to that point and labels it
                // with the address.
                MapHelper.getInstance().showLocation(lat, lon, address);
            }
        });

        consultAdapter.setOnPhoneClickListener(new ConsultDotAdapter.OnPhoneClickListener() {
            @Override
            public void onPhoneClick(String phoneNum) {

                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // has to press call.
                Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + phoneNum));

                startActivity(intent);

            }
        });
    }

    /**
     * Hands the MapView to the shared MapHelper before any marker is shown here. It then marks at
     * most one point, chosen in this order: selectedNetwork, then examDots[selectedIndex] when
     * selectFirst is set, then networkDots[selectedIndex]; a point lacking a coordinate or a name
     * gets no marker.
     */
    private void initMap(Bundle savedInstanceState) {
        /**
         * 初始化 mapview
         */
        drivingServiceConsultMapView.onCreate(savedInstanceState);

        MapHelper.getInstance().init(drivingServiceConsultMapView);

        if(selectedNetwork!=null){
            /**
             * 标注该点
             */
            MapHelper.getInstance().showLocation(Double.parseDouble(selectedNetwork.getNetworkXAxial()),
                    Double.parseDouble(selectedNetwork.getNetworkYAxial()),selectedNetwork.getNetworkName());

        }else if(selectFirst){
            // TextUtils.isEmpty covers both null and "". Here selectedIndex indexes examDots.
            if(selectedIndex>=0
                    &&!TextUtils.isEmpty(examDots.get(selectedIndex).getNetworkXAxial())
                    &&!TextUtils.isEmpty(examDots.get(selectedIndex).getNetworkYAxial())
                    &&!TextUtils.isEmpty(examDots.get(selectedIndex).getNetworkName()))
            MapHelper.getInstance().showLocation(Double.parseDouble(examDots.get(selectedIndex).getNetworkXAxial()),
                    Double.parseDouble(examDots.get(selectedIndex).getNetworkYAxial()),examDots.get(selectedIndex).getNetworkName());
            // Left set so the list build in initDotsAndMap also reads examDots.

        }else if(networkDots!=null
                && selectedIndex>=0
                && !TextUtils.isEmpty(networkDots.get(selectedIndex).getNetworkXAxial())
                && !TextUtils.isEmpty(networkDots.get(selectedIndex).getNetworkYAxial())
                && !TextUtils.isEmpty(networkDots.get(selectedIndex).getNetworkName()))
            MapHelper.getInstance().showLocation(Double.parseDouble(networkDots.get(selectedIndex).getNetworkXAxial()),
                    Double.parseDouble(networkDots.get(selectedIndex).getNetworkYAxial()),networkDots.get(selectedIndex).getNetworkName());


    }

    /**
     * RxPermissions emits one combined result for the whole request, true only if every permission
     * was granted; a denial shows a long toast saying some features may not work, and nothing else
     * changes.
     */
    private void onPermissionResult(Boolean granted) {

        if(!granted){

            ToastUtils.showLongToast("您拒绝了该权限，会导致部分功能无法正常使用");

        }
    }

    /**
     * Left empty: everything this page shows is loaded in initData.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only hiding is passed on to MapHelper; becoming visible again calls nothing here.
        if(hidden) {
            MapHelper.getInstance().onHidden();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Destroys the MapView created in initMap, then releases the shared MapHelper that initMap
        // pointed at it.
        drivingServiceConsultMapView.onDestroy();

        MapHelper.release();

        // Mirrors the guarded register in initData.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the bundle that initMap later passes back to its
        // onCreate.
        drivingServiceConsultMapView.onSaveInstanceState(outState);
    }

    /**
     * Runs on the main thread whichever thread posted the event. It re-reads the exam cache, looks
     * up the point at event.getPosition() and replaces the whole list with that point and its
     * phone. The marker, though, comes from event.getNetwork() and is drawn only when both of its
     * coordinates are non-empty. A missing cache leaves both list and map unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocationData(LocationDataEvent event){

        List<Network2ListBean> examList= (List<Network2ListBean>) Hawk.get("com.syvolor.consumer.driving.exam.dot.list");

        if(examList!=null){
            // The position must lie inside examList, or get throws IndexOutOfBoundsException.
            Network2ListBean examLocation = examList.get(event.getPosition());

            items.clear();

            items.add(new ConsultItem(examLocation, 1));
            items.add(new ConsultItem(examLocation.getLinkPhone(), 2));

            consultAdapter.setItems(items);

            /**
             * 标注该点
             */
            if(!TextUtils.isEmpty(event.getNetwork().getNetworkXAxial())
                    &&!TextUtils.isEmpty(event.getNetwork().getNetworkYAxial()))
            MapHelper.getInstance().showLocation(Double.parseDouble(event.getNetwork().getNetworkXAxial()),
                    Double.parseDouble(event.getNetwork().getNetworkYAxial()),event.getNetwork().getNetworkName());
        }
    }

    /**
     * Left empty: geocode results are not used on this page.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, LatLonPoint latLonPoint) {

    }

    /**
     * Left empty: camera moves are not acted on here.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

}
