package com.torvivo.bus.ykt;

import com.orhanobut.hawk.Hawk;

import cn.galnevan.app.GalneVanApp;

import network.service.HttpService;
import network.service.RxService;

public class YKApp extends GalneVanApp {

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
    }

    /**
     * 宿主的 HTTP 服务：RxService 的 GService
     */
    public HttpService getHttpService() {
        return RxService.getInstance().getGsService();
    }
}
