/*
 * Application start-up: after the base setup runs, initialises Hawk storage, the news-feed and
 * native-ad SDKs, and starts the shared location service.
 */
package com.torvivo.bus.ykt;

import com.iBookStar.views.NativeAdUtil;
import com.netease.youliao.newsfeeds.core.NNewsFeedsSDK;
import com.orhanobut.hawk.Hawk;

import cn.galnevan.app.GalneVanApp;
import cn.galnevan.app.cordova.location.AMapLocationService;

import network.service.HttpService;
import network.service.RxService;

public class YKApp extends GalneVanApp {

    @Override
    public void onCreate() {
        super.onCreate();
        // Hawk must be built before any Hawk get or put elsewhere in the app.
        Hawk.init(this).build();
        NNewsFeedsSDK.init(this);
        NativeAdUtil.getsInstance().init(this);
        AMapLocationService.getInstance().start(this);
    }

    /**
     * 宿主的 HTTP 服务：RxService 的 GService
     */
    public HttpService getHttpService() {
        return RxService.getInstance().getGsService();
    }
}
