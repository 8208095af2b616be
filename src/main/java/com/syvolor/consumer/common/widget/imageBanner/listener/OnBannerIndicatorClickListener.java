package com.syvolor.consumer.common.widget.imageBanner.listener;

import com.youth.banner.listener.OnIndicatorClickListener;

/**
 * 点击轮播指示点，position 从 0 开始
 */
public interface OnBannerIndicatorClickListener extends OnIndicatorClickListener {
}
