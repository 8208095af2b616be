package com.torvivo.bus.ykt;

import com.iBookStar.views.NativeAdUtil;
import com.netease.youliao.newsfeeds.core.NNewsFeedsSDK;
import com.orhanobut.hawk.Hawk;

import cn.galnevan.app.GalneVanApp;

public class YKApp extends GalneVanApp {

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        NNewsFeedsSDK.init(this);
        NativeAdUtil.getsInstance().init(this);
    }
}
