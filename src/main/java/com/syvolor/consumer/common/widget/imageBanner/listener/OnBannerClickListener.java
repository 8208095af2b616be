/*
 * Single-method callback interface for taps on a banner page.
 */
package com.syvolor.consumer.common.widget.imageBanner.listener;

/**
 * 点击轮播图，position 从 0 开始
 */
public interface OnBannerClickListener {
    void onBannerClick(int position);
}
