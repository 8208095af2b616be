// Stand-in for the NetEase Youliao news feed SDK (not available here): NNewsFeedsUI, makes the feed fragment and keeps the share callback.
package com.netease.youliao.newsfeeds.ui.core;

import com.netease.youliao.newsfeeds.ui.core.callbacks.NNFOnFeedsCallback;
import com.netease.youliao.newsfeeds.ui.core.callbacks.NNFOnShareCallback;

public class NNewsFeedsUI {

    private static NNFOnShareCallback shareCallback;

    public static void setShareCallback(NNFOnShareCallback callback) {
        shareCallback = callback;
    }

    /** The callback of the share buttons of news pages, or null. */
    public static NNFOnShareCallback getShareCallback() {
        return shareCallback;
    }

    public static NNFeedsFragment createFeedsFragment(NNFOnFeedsCallback callback, Object extra) {
        NNFeedsFragment fragment = new NNFeedsFragment();
        fragment.setCallback(callback);
        return fragment;
    }
}
