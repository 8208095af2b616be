package com.syvolor.consumer.common.widget.imageBanner;

/**
 * 指示器样式
 */
public enum BannerIndicator {
    /** 圆点 */
    DEFAULT
}
