package com.syvolor.consumer.travel.loader;

/**
 * 旅游首页轮播图的图片加载：与学车的是同一个加载器
 */
public class BannerImageLoader extends com.syvolor.consumer.drivingtraining.common.loader.BannerImageLoader {
}
