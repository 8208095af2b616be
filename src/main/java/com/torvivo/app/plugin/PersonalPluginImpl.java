/*
 * Exposes native screens of the app to the hybrid web layer as plugin actions. personalPlugin
 * hands each of the five action names, with a method name, to registerMethod. Each open method
 * builds an Intent to a fixed activity and starts it inside runOnUiThread on the Cordova host
 * activity. openYKTSDKView is a single entry point that picks one of those screens by a name
 * string. It is the only path in this class to the repair and order list screens, which are not
 * registered as actions of their own.
 */
package com.torvivo.app.plugin;

import android.content.Intent;
import android.util.Log;

import com.syvolor.consumer.bussell.ui.station.BusStationActivity;
import com.syvolor.consumer.common.utils.LoginUtil;
import com.syvolor.consumer.fix.main.FixActivity;
import com.syvolor.consumer.rental.main.RentalMainActivity;
import com.syvolor.consumer.rental.main.ShuttleActivity;
import com.syvolor.consumer.rental.trip.OrderListActivity;
import com.torvivo.busapp.framework.cordova.GalneVanCordovaPlugin;
import com.torvivo.busapp.framework.cordova.PersonalPlugin;

import org.apache.cordova.CallbackContext;

public class PersonalPluginImpl extends GalneVanCordovaPlugin implements PersonalPlugin {

    public static final String ACT_OPEN_BUS_SELL = "openBusSell";
    public static final String ACT_BUS_SELL_LOGOUT = "busSellLogout";
    public static final String  ACT_OPEN_BUS_CAR_RENTAL ="openCarRental";
    public static final String ACT_OPEN_AIRPORT_CHARTERD = "openAirportChartered";
    public static final String  ACT_OPEN_YKTSDK_VIEW ="openYKTSDKView";


    @Override
    public void personalPlugin() {
        // Each action constant is paired with a method of this class whose name is the same
        // string.
        registerMethod(ACT_OPEN_BUS_SELL, "openBusSell", PersonalPluginImpl.class);
        registerMethod(ACT_BUS_SELL_LOGOUT, "busSellLogout", PersonalPluginImpl.class);
        registerMethod(ACT_OPEN_BUS_CAR_RENTAL,"openCarRental",PersonalPluginImpl.class);
        registerMethod(ACT_OPEN_AIRPORT_CHARTERD,"openAirportChartered",PersonalPluginImpl.class);
        registerMethod(ACT_OPEN_YKTSDK_VIEW,"openYKTSDKView",PersonalPluginImpl.class);

    }

    public void openBusSell(CallbackContext callbackContext) {
        // The Intent is built and started inside runOnUiThread, on the main thread of the Cordova
        // host activity.
        this.cordova.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Intent intent = new Intent(PersonalPluginImpl.this.cordova.getActivity(), BusStationActivity.class);
                PersonalPluginImpl.this.cordova.getActivity().startActivity(intent);
            }
        });
    }

    /**
     * 机场包车接口
     */
    public void openAirportChartered(CallbackContext callbackContext){
        this.cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(PersonalPluginImpl.this.cordova.getActivity(), ShuttleActivity.class);
                PersonalPluginImpl.this.cordova.getActivity().startActivity(intent);
            }
        });
    }


    /**
     * 车辆检修模块
     */
    public void openFixView(){
        this.cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(PersonalPluginImpl.this.cordova.getActivity(), FixActivity.class);
                PersonalPluginImpl.this.cordova.getActivity().startActivity(intent);
            }
        });
    }

    /**
     * 订单列表
     */
    public void openOrderList(){
        this.cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(PersonalPluginImpl.this.cordova.getActivity(), OrderListActivity.class);
                PersonalPluginImpl.this.cordova.getActivity().startActivity(intent);
            }
        });
    }


    /**
     * busSell退出登陆
     */
    public void busSellLogout(CallbackContext callbackContext) {
        // Logs only when the logout reports success; a failed logout produces no output here.
        LoginUtil.loginOut(new LoginUtil.LoginOutCallBack() {
            @Override
            public void onComplted(Boolean isLoginOut) {
                if (isLoginOut) {
                    Log.d(TAG, "busSell退出登陆成功");
                }
            }
        });
    }


    /**
     * 汽车租赁
     */
    public void openCarRental(CallbackContext callbackContext) {
        this.cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(PersonalPluginImpl.this.cordova.getActivity(), RentalMainActivity.class);
                PersonalPluginImpl.this.cordova.getActivity().startActivity(intent);
            }
        });
    }

    /**
     * 按sdk名称打开对应的模块
     */
    public void openYKTSDKView(String sdkName, CallbackContext callbackContext) {
        // The names are matched exactly and case-sensitively. An unknown name does nothing, and a
        // null name throws because switching on a null String throws a NullPointerException.
        switch (sdkName) {
            case "busSell":
                openBusSell(callbackContext);
                break;
            case "carRental":
                openCarRental(callbackContext);
                break;
            case "airportChartered":
                openAirportChartered(callbackContext);
                break;
            case "orderList":
                // The order list and repair screens take no callback, so none is passed on to
                // them.
                openOrderList();
                break;
            case "fix":
                openFixView();
                break;
        }
    }

}
