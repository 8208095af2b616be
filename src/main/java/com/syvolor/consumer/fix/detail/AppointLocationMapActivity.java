/*
 * Lets the user pick a service location on a map and returns it to the screen that opened this
 * one. initViews asks for location permissions on API 23 and above. It then loads the stored
 * service item from Hawk and selects its additional-list entry by the position passed in the
 * intent. It builds a MapController from the map view, the activity and that entry. Each
 * reverse-geocode result stores a place name and point, and the confirm button sends them back
 * with result code 60006. Every lifecycle method forwards to the MapView.
 */
package com.syvolor.consumer.fix.detail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.utils.StringUtils;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.fix.bean.AdditionalListBean;
import com.syvolor.consumer.fix.bean.ServiceBean;
import com.syvolor.consumer.fix.view.AppointLocationView;
import com.syvolor.consumer.rental.main.view.RegeocodeCallback;
import com.syvolor.consumer.rental.widget.map.MapController;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class AppointLocationMapActivity extends BaseActivity implements AppointLocationView, RegeocodeCallback {


    @BindView(R.id.appoint_location_map_mapview)
    MapView appoint_location_map_mapview;
    private MapController mapHelper;
    /**
     * Cleared by onCameraChanged and set back to true by each reverse-geocode result, so it marks
     * whether a camera change has happened since the last result.
     */
    private boolean addressPending = true;
    /**
     * Stays empty until the first reverse-geocode result arrives; confirmLocation only attaches
     * result extras once this is non-empty.
     */
    private String locationName = "";
    /**
     * Null until the first reverse-geocode result; it is set in the same callback as locationName,
     * so confirmLocation reads it only when it is set.
     */
    private LatLonPoint pickedPoint;
    /**
     * Holds -1 only until initViews reads the intent extra, which falls back to 0 when absent.
     */
    private int itemPosition = -1;
    private ServiceBean serviceItem;
    private AdditionalListBean additionalItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must receive the saved state in onCreate. This call relies on super.onCreate
        // having bound the field, so it has to stay after that call.
        appoint_location_map_mapview.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_appoint_location_map;
    }

    @Override
    protected void initViews() {
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            setTitleString("绍兴市");
        }
        permissions = new RxPermissions(this);
        // The permission request runs only on API levels at or above permissionSdkLevel, so
        // level M itself is included.
        if (Build.VERSION.SDK_INT >= permissionSdkLevel) {
            permissions.request("android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS").subscribe(new Action1<Object>() {
                @Override
                public void call(Object aBoolean) {
                    // The subscriber receives the grant flag as Object, so it is cast to Boolean
                    // before it is checked; the toast shows only on denial.
                    onPermissionResult((Boolean) aBoolean);
                }

                public void onPermissionResult(Boolean isSuccess) {
                    if (!isSuccess) {
                        ToastUtils.showLongToast("您拒绝了该权限，会导致部分功能无法正常使用");
                    }
                }
            });
        }
        // This expects a ServiceBean to have been stored under this key before launch. If nothing
        // was stored, Hawk returns null and the next lines fail.
        serviceItem = Hawk.get("com.syvolor.consumer.fix.serviceitem");
         itemPosition = getIntent().getIntExtra("itemPosition", 0);
        // The intent position picks the entry; with no extra it is 0, the first entry, and a
        // position past the list end throws.
        additionalItem = serviceItem.getAdditionalList().get(itemPosition);
        // The activity itself fills three argument slots, next to the map view and the chosen
        // additional item.
        mapHelper = new MapController(appoint_location_map_mapview, this, this,this,additionalItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        appoint_location_map_mapview.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        appoint_location_map_mapview.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        appoint_location_map_mapview.onPause();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        appoint_location_map_mapview.onSaveInstanceState(outState);
    }

    @Override
    protected void getData() {

    }

    private RxPermissions permissions;
    /**
     * Build.VERSION_CODES.M is API 23, the lowest level at which initViews runs the permission
     * request.
     */
    private int permissionSdkLevel = Build.VERSION_CODES.M;

    @Override
    public void onCameraChanged(CameraPosition cameraPosition) {

        if (addressPending) {
            addressPending = false;

        }
    }

    @Override
    public void onRegeocodeSearched(final RegeocodeResult regeocodeResult, final LatLonPoint latLonPoint) {
        addressPending = true;
        // The name is chosen in order: the first POI title if any POI exists, else the township if
        // it is non-empty, else the fixed fallback label. Example: with zero POIs and a township
        // of "X", the name becomes "X".
        locationName = regeocodeResult.getRegeocodeAddress().getPois().size() > 0 ? regeocodeResult.getRegeocodeAddress().getPois().get(0).getTitle() : !regeocodeResult.getRegeocodeAddress().getTownship().equals("") ? regeocodeResult.getRegeocodeAddress().getTownship() : "当前位置";
        pickedPoint = latLonPoint;
    }

    @Override
    public void onGeocodeSearched(final GeocodeResult geocodeResult, final int i) {
    }

    @OnClick(R.id.btnConfirmLocation)
    void confirmLocation() {
        Intent intent = new Intent();
        // Before any geocode result the name is empty, so the intent goes back without extras but
        // still with code 60006, and the caller must cope with missing extras.
        if (!StringUtils.isEmpty(locationName)) {
            // The picked name is written into the item before the item is sent back under the key
            // mLocationName.
            additionalItem.setLocationName(locationName);

            intent.putExtra("mLocationName", additionalItem);
            intent.putExtra("mItemPosition", itemPosition);
            // Coordinates are sent as strings, not doubles, so the receiver has to parse them.
            intent.putExtra("mLatitude",String.valueOf(pickedPoint.getLatitude()));
            intent.putExtra("mLongitude",String.valueOf(pickedPoint.getLongitude()));
        }

        setResult(60006, intent);
        //finish掉当前的Activity
        finish();
    }


}
