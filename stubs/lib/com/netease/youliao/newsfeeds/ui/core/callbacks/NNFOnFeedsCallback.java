// Stand-in for the NetEase Youliao news feed SDK (not available here): NNFOnFeedsCallback, taps in the news feed.
package com.netease.youliao.newsfeeds.ui.core.callbacks;

import android.content.Context;

import com.netease.youliao.newsfeeds.model.NNFNewsInfo;

public abstract class NNFOnFeedsCallback {

    public abstract void onNewsClick(Context context, NNFNewsInfo newsInfo, Object extra);
}
